// Stand-in for Minecraft's Entity: an id in a level and a position.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public double x, y, z;
    private final Level level;
    private final int id;

    /** The entity joins its level under its id. */
    public Entity(Level level, int id) {
        this.level = level;
        this.id = id;
        level.entities.put(id, this);
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
