// Stand-in for Minecraft's Inventory: the hotbar and its selected slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    public final ItemStack[] items = new ItemStack[9];
    public int selected;

    public Inventory() {
        Arrays.fill(items, new ItemStack(Items.AIR));
    }
}
