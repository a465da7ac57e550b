// Stand-in for Minecraft's LocalPlayer: the client's own player and its movement input.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public Input input = new Input();

    public LocalPlayer(Level level, int id) {
        super(level, id);
    }
}
