package net.privezo.harakirimod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Holds and registers the key mapping that triggers the action.
 */
public class ModKeybinds {
    // Tecla de tipo KEYSYM (código de teclado GLFW)
    // El número 93 representa la tecla ] (corchete derecho)
    public static final KeyMapping HARAKIRI_KEY = new KeyMapping(
            "key.seppukumod.seppuku_action",
            InputConstants.Type.KEYSYM,
            93,
            "category.seppukumod.keys"
    );

    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Must run on the mod bus during RegisterKeyMappingsEvent, or the key never appears in
        // controls.
        event.register(HARAKIRI_KEY);
    }
}
