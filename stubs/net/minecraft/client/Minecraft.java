// Stand-in for Minecraft's client: its player, level and options, and the server player it is connected as.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    /** The client whose code runs now. */
    public static Minecraft current;
    /** Every client connected to the server. */
    public static final List<Minecraft> clients = new ArrayList<>();

    public LocalPlayer player;
    public Level level;
    public final Options options = new Options();
    /** This client's player on the server. */
    public Player serverPlayer;

    /**
     * Can change between calls, unlike Minecraft's singleton.
     */
    public static Minecraft getInstance() {
        return current;
    }
}
