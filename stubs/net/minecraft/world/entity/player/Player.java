// Stand-in for Minecraft's Player: hotbar, health and attributes; keeps its messages and sounds for the stand-in game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /** While set, hurt changes nothing. */
    public boolean invulnerable;
    public float health = 20;
    /** The source of the last damage taken. */
    public DamageSource lastDamageSource;
    /** The last action-bar text. */
    public String actionBar = "";
    /** Each sound played, as "sound@volume". */
    public final List<String> sounds = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public Player(Level level, int id) {
        super(level, id);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.items[inventory.selected];
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.defaultValue));
    }

    public boolean hurt(DamageSource source, float amount) {
        // Blocks every source, while Minecraft lets sources tagged as bypassing invulnerability
        // through.
        if (invulnerable) return false;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }

    public void kill() {
        health = 0;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Keeps the text whatever the flag says, while Minecraft shows a false flag in chat
        // instead of the action bar.
        this.actionBar = message.getString();
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound.location() + "@" + volume);
    }
}
