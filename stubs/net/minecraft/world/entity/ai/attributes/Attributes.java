// Stand-in for Minecraft's Attributes: the two that the mod freezes, with a player's start values.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.1);
    public static final Attribute JUMP_STRENGTH = new Attribute(0.42);
}
