// Stand-in for NeoForge's ModContainer: keeps the config spec that the mod registers.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public ModConfigSpec config;

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Only keeps the last spec; NeoForge also tracks and loads a config file for it.
        config = spec;
    }
}
