// Stand-in for Minecraft's Options: the key mappings that the mod reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping keyAttack = key("key.attack");
    public final KeyMapping keyUse = key("key.use");
    public final KeyMapping keyDrop = key("key.drop");
    public final KeyMapping keySwapOffhand = key("key.swapOffhand");
    public final KeyMapping keyInventory = key("key.inventory");

    /** -1 is an unbound key: the stand-in game clicks these by name. */
    private static KeyMapping key(String name) {
        return new KeyMapping(name, InputConstants.Type.KEYSYM, -1, "key.categories.gameplay");
    }
}
