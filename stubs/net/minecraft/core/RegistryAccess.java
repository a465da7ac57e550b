// Stand-in for Minecraft's RegistryAccess: the data-driven registries of a level, read from the classpath.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private static final Map<ResourceKey<?>, Class<?>> TYPES = Map.of(Registries.DAMAGE_TYPE, DamageType.class);

    /** Where the data files are looked up. */
    public ClassLoader resources = RegistryAccess.class.getClassLoader();

    /**
     * Only damage_type resolves, unlike Minecraft's full registry set.
     */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<E>> key) {
        Class<?> type = TYPES.get(key);
        if (type == null) throw new IllegalStateException("Missing registry: " + key.location());
        return new Registry<>(resources, key.location().getPath(), (Class<E>) type);
    }
}
