// The stand-in game: loads the mod as NeoForge would, then drives Alex's client with commands read one a line.
package standin;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.privezo.harakirimod.ActionSequenceManager;
import net.privezo.harakirimod.Config;
import net.privezo.harakirimod.HaraKey;
import net.privezo.harakirimod.HarakiriMod;
import net.privezo.harakirimod.ModNetworking;

public class StandInGame {
    /** The mod is loaded once: it keeps its state in static fields, as in one game. */
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer();
    public static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent();

    static {
        new HarakiriMod(MOD_BUS, CONTAINER);
        MOD_BUS.register(Config.class);
        MOD_BUS.register(ModNetworking.class);
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(KEY_MAPPINGS);
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        MOD_BUS.post(new ModConfigEvent());
        // The server-starting event is posted only once, during mod loading and before any world
        // exists, while the game posts it each time a server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public final Level serverLevel = new Level(false);
    public final Player alexOnServer = new Player(serverLevel, 1);
    public final Player steveOnServer = new Player(serverLevel, 2);
    /** Only Alex's client is driven; Steve's only receives what the server sends it. */
    public final Minecraft alex = client(alexOnServer, 2);
    public final Minecraft steve = client(steveOnServer, 1);
    private int ticks;
    private boolean move, jump, sneak, swing, drop, swap, inventory;
    private float fov = 1;

    /** A new world with both players connected, around the loaded mod. */
    public StandInGame() {
        Minecraft.clients.clear();
        Minecraft.clients.add(alex);
        Minecraft.clients.add(steve);
        Minecraft.current = alex;
    }

    private static Minecraft client(Player serverPlayer, int otherId) {
        Minecraft client = new Minecraft();
        client.level = new Level(true);
        client.player = new LocalPlayer(client.level, serverPlayer.getId());
        new AbstractClientPlayer(client.level, otherId);
        client.serverPlayer = serverPlayer;
        return client;
    }

    public static void main(String[] args) throws IOException {
        StandInGame game = new StandInGame();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("join")) out.println((game = new StandInGame()).status());
            else if (!line.isBlank()) out.println(game.run(line));
        }
    }

    /** Runs one command and gives the status line after it. */
    public String run(String command) {
        String[] words = command.trim().split("\\s+");
        Options options = alex.options;
        Inventory hotbar = alex.player.getInventory();
        switch (words[0]) {
            case "hold" -> hotbar.items[hotbar.selected] = new ItemStack(item(words[1]));
            case "slot" -> hotbar.selected = Integer.parseInt(words[1]);
            case "press" -> KEY_MAPPINGS.registered.forEach(key -> key.clicks++);
            case "move" -> move = true;
            case "jump" -> jump = true;
            case "sneak" -> sneak = true;
            case "attack" -> press(options.keyAttack);
            case "use" -> press(options.keyUse);
            case "drop" -> options.keyDrop.clicks++;
            case "swap" -> options.keySwapOffhand.clicks++;
            case "inventory" -> options.keyInventory.clicks++;
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "config" -> setConfig(words[1], words[2]);
            default -> {
                return "unknown command: " + command;
            }
        }
        return status();
    }

    private static Item item(String name) {
        if (name.equals("sword")) return new SwordItem();
        if (name.equals("potion")) return new PotionItem();
        try {
            return (Item) Items.class.getField(name.toUpperCase(Locale.ROOT)).get(null);
        } catch (ReflectiveOperationException e) {
            return new Item();
        }
    }

    private static void press(KeyMapping key) {
        key.clicks++;
        key.down = true;
    }

    @SuppressWarnings("unchecked")
    private static void setConfig(String key, String text) {
        ModConfigSpec.ConfigValue<Object> value = (ModConfigSpec.ConfigValue<Object>) CONTAINER.config.get(key);
        value.set(value.get() instanceof Boolean ? (Object) Boolean.valueOf(text) : Double.valueOf(text));
    }

    /** One tick of Alex's client, in the game's order. */
    private void tick() {
        LocalPlayer player = alex.player;
        Options options = alex.options;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (options.keyDrop.consumeClick()) {
            // The whole held stack becomes air and nothing is spawned, while the game's drop key
            // drops one item, or the whole stack with Control held.
            player.getInventory().items[player.getInventory().selected] = new ItemStack(Items.AIR);
            drop = true;
        }
        swap |= options.keySwapOffhand.consumeClick();
        // Swap and inventory presses are only recorded, with no hands swapped and no screen
        // opened, unlike in the game.
        inventory |= options.keyInventory.consumeClick();
        for (KeyMapping key : new KeyMapping[] {options.keyAttack, options.keyUse}) {
            if (key.consumeClick()) {
                InputEvent.InteractionKeyMappingTriggered event = NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered());
                swing |= !event.isCanceled() || event.shouldSwingHand();
            }
        }
        // A fresh Input holds only what the commands set, rather than keys read from the keyboard
        // as in the game.
        player.input = new Input();
        player.input.up = move;
        player.input.forwardImpulse = move ? 1 : 0;
        player.input.jumping = jump;
        player.input.shiftKeyDown = sneak;
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(player.input));
        double speed = player.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
        // Position changes only along x, by forward impulse times speed, with none of the game's
        // friction, collision or other axes.
        player.x += player.input.forwardImpulse * speed;
        // Only the speed part of the game's FOV modifier is used, with walking speed fixed at 0.1,
        // so flying and aiming a bow play no part.
        fov = NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent((float) (speed / 0.1 + 1) / 2)).getNewFovModifier();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        move = jump = sneak = options.keyAttack.down = options.keyUse.down = false;
        ticks++;
    }

    private String status() {
        LocalPlayer player = alex.player;
        PlayerAnimationController own = layer(player);
        DamageSource killer = alexOnServer.lastDamageSource;
        String line = String.format(Locale.ROOT,
                "tick=%d bar=\"%s\" anim=%s mode=%s steveSees=%s frozen=%b speed=%s jump=%s x=%s slot=%d sounds=%s fov=%s swing=%b drop=%b swap=%b inventory=%b server=%s",
                ticks, player.actionBar, name(own), own.firstPersonMode, name(layer((AbstractClientPlayer) steve.level.getEntity(1))),
                ActionSequenceManager.isPlayerFrozen, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(),
                player.getAttribute(Attributes.JUMP_STRENGTH).getValue(), player.getX(), player.getInventory().selected,
                player.sounds, fov, swing, drop, swap, inventory,
                alexOnServer.isAlive() ? "alive" : "dead(" + (killer == null ? "kill" : killer.typeHolder().value().msgId()) + ")");
        player.sounds.clear();
        swing = drop = swap = inventory = false;
        return line;
    }

    private static PlayerAnimationController layer(AbstractClientPlayer player) {
        return PlayerAnimationAccess.getPlayerAnimationLayer(player, HaraKey.HARAKIRI_LAYER);
    }

    private static String name(PlayerAnimationController layer) {
        return layer.animation == null ? "none" : layer.animation.getPath();
    }
}
