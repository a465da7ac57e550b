/*
 * Client-side handlers that register an animation layer and lock the player in place while
 * ActionSequenceManager.isPlayerFrozen is set. The movement, interaction, FOV and pre-tick
 * handlers each read that shared flag and cancel or neutralise input while it is true. The
 * post-tick handler advances ActionSequenceManager and turns each HARAKIRI_KEY press into a
 * handleInput call, choosing the action from the main-hand item.
 */
package net.privezo.harakirimod;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranimcore.enums.PlayState;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;

public class HaraKey {
    
    /**
     * Shared identifier for the animation layer registered in onClientSetup, namespaced by
     * HarakiriMod.MOD_ID.
     */
    public static final ResourceLocation HARAKIRI_LAYER = ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "harakiri_layer");

    /**
     * Registers a factory that gives each player a controller on HARAKIRI_LAYER with the value
     * 1000; the controller's state callback always returns STOP, so the layer does not start
     * anything by itself.
     */
    public static void onClientSetup(FMLClientSetupEvent event) {
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
            HARAKIRI_LAYER, 
            1000, 
            player -> new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP)
        );
    }

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // Clears both analog impulses and every directional, jump and sneak flag so a frozen
        // player neither moves nor crouches from held keys.
        if (ActionSequenceManager.isPlayerFrozen) {
            event.getInput().forwardImpulse = 0.0F;
            event.getInput().leftImpulse = 0.0F;
            event.getInput().up = false;
            event.getInput().down = false;
            event.getInput().left = false;
            event.getInput().right = false;
            event.getInput().jumping = false;
            event.getInput().shiftKeyDown = false;
        }
    }

    @SubscribeEvent
    public static void onInteraction(InputEvent.InteractionKeyMappingTriggered event) {
        // Cancels attack, use and pick-block triggers and also suppresses the arm swing, which
        // would otherwise still play.
        if (ActionSequenceManager.isPlayerFrozen) {
            event.setCanceled(true);
            event.setSwingHand(false);
        }
    }

    @SubscribeEvent
    public static void onFovModify(ComputeFovModifierEvent event) {
        if (ActionSequenceManager.isPlayerFrozen) {
            // A fixed modifier of 1.0 stops sprinting or speed effects from zooming the view
            // during the sequence.
            event.setNewFovModifier(1.0F);
        }
    }

    @SubscribeEvent
    public static void onClientTickPre(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        // Runs in the Pre tick so queued presses are drained before the game's own key handling
        // later in the same tick.
        if (mc.player != null && ActionSequenceManager.isPlayerFrozen) {
            // Discard pending presses so they don't fire while the player is frozen
            while (mc.options.keyDrop.consumeClick()) {}
            while (mc.options.keySwapOffhand.consumeClick()) {}
            while (mc.options.keyInventory.consumeClick()) {}
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // The sequence is advanced before new presses are read, so a press acts on state
            // already updated this tick.
            ActionSequenceManager.tick(mc);

            // Draining with a loop handles every queued click; two presses in one tick call
            // handleInput twice, which is how a confirm-then-execute pair can land together.
            while (ModKeybinds.HARAKIRI_KEY.consumeClick()) {
                Item mainItem = mc.player.getMainHandItem().getItem();
                
                // Branches are tested in order and the first match wins; each passes an action
                // key, two further identifiers, a confirmation prompt, a number, a sound and a
                // flag.
                if (mainItem instanceof SwordItem) {
                    ActionSequenceManager.handleInput(
                        "accion_harakiri", 
                        "hakiri_sit", 
                        "hakirideed", 
                        "¿Estás seguro? (Presiona de nuevo para ejecutar)", 
                        90, 
                        ModSounds.HARAKIRI_SOUND.get(), 
                        false
                    );
                } 
                else if (mainItem instanceof PotionItem || mainItem == Items.WATER_BUCKET || mainItem == Items.MILK_BUCKET || mainItem == Items.HONEY_BOTTLE || mainItem == Items.OMINOUS_BOTTLE) {
                    // Any PotionItem matches, plus four specific bucket and bottle items compared
                    // by identity.
                    ActionSequenceManager.handleInput(
                        "accion_ahogarse", 
                        "first_position_drowned", 
                        "drowned", 
                        "¿Beber hasta el final? (Presiona de nuevo para ahogarte)", 
                        69, 
                        SoundEvents.GENERIC_DRINK, 
                        false
                    );
                } 
                else if (mainItem == Items.IRON_INGOT || mainItem == Items.GOLD_INGOT || mainItem == Items.COPPER_INGOT || mainItem == Items.NETHERITE_INGOT || mainItem == Items.NETHER_BRICK || mainItem == Items.BRICK) {
                    // This is the only branch that passes true as the last argument.
                    ActionSequenceManager.handleInput(
                        "accion_hierro", 
                        "hierroinicio", 
                        "hierrogolpe", 
                        "¿Estás seguro? (Presiona de nuevo para golpearte)", 
                        15, 
                        SoundEvents.ANVIL_LAND, 
                        true
                    );
                } 
                else {
                    // The true argument shows this hint on the action bar rather than in chat.
                    mc.player.displayClientMessage(Component.literal("Prueba realizar esta acción con un objeto diferente"), true);
                }
            }
        }
    }
}
