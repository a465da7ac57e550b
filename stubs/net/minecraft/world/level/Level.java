// Stand-in for Minecraft's Level: one side's world, its entities by id and its registries.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;

public class Level {
    public final Map<Integer, Entity> entities = new HashMap<>();
    private final boolean clientSide;
    private final RegistryAccess registryAccess = new RegistryAccess();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
