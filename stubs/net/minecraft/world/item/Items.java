// Stand-in for Minecraft's Items: an empty hand and the items that the mod compares with.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item WATER_BUCKET = new Item();
    public static final Item MILK_BUCKET = new Item();
    public static final Item HONEY_BOTTLE = new Item();
    public static final Item OMINOUS_BOTTLE = new Item();
    public static final Item IRON_INGOT = new Item();
    public static final Item GOLD_INGOT = new Item();
    public static final Item COPPER_INGOT = new Item();
    public static final Item NETHERITE_INGOT = new Item();
    public static final Item NETHER_BRICK = new Item();
    public static final Item BRICK = new Item();
}
