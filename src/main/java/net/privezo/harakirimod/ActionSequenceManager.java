/*
 * Runs a client-side, two-press sequence: the first press shows a confirm message, plays a pose
 * animation and pins the player's position and hotbar slot. A second press of the same action
 * plays the execute animation and freezes movement, then tick counts down and asks the server to
 * kill the player. All state is static and shared by handleInput, tick and the private helpers, so
 * only one sequence exists at a time. Config can skip the pose or the countdown, and animation
 * names go to the server so other clients see them.
 */
package net.privezo.harakirimod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.network.PacketDistributor;

public class ActionSequenceManager {

    // 0 = inactivo, 1 = pose de espera, 2 = ejecutando
    private static int currentState = 0;
    /**
     * Position recorded when the pose starts; any change on an axis in tick cancels the pose.
     */
    private static double startX = 0, startY = 0, startZ = 0;
    /**
     * Hotbar slot held during the sequence, -1 when none; tick keeps writing it back.
     */
    private static int lockedSlot = -1;
    /**
     * Action that started the sequence; a press with a different id while posing restarts the pose
     * with the new action instead of executing.
     */
    private static String currentActionId = "";
    /**
     * Player object the sequence belongs to; tick treats a different client player as leaving the
     * world, and unfreezePlayer clears it.
     */
    private static AbstractClientPlayer activePlayer = null;

    public static boolean isPlayerFrozen = false;
    private static int currentTicksToDie = 40;
    private static SoundEvent currentSound = null;
    /**
     * True plays the sound when the kill request is sent, false plays it as execution starts.
     */
    private static boolean playSoundAtEnd = true;
    private static int executionTicks = 0;

    /**
     * ADD_MULTIPLIED_TOTAL multiplies the final value by 1 + amount, so -1.0 gives 0: a walk speed
     * of 0.1 becomes 0. FREEZE_JUMP does the same to jump strength.
     */
    private static final AttributeModifier FREEZE_SPEED = new AttributeModifier(
            ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "freeze_speed"),
            -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    private static final AttributeModifier FREEZE_JUMP = new AttributeModifier(
            ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "freeze_jump"),
            -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    public static void handleInput(String actionId, String poseAnim, String executeAnim, String confirmMsg, int ticksToDie, SoundEvent sound, boolean soundAtEnd) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // Presses during execution are ignored so the countdown cannot restart.
        if (currentState == 2) return;

        activePlayer = mc.player;

        boolean skipConfirm = Config.INSTANT_EXECUTION.get();
        // Example: ticksToDie 40 stays 40, or becomes 0 with instant death on.
        int finalTicksToDie = Config.INSTANT_DEATH.get() ? 0 : ticksToDie;
        float volume = Config.SOUND_VOLUME.get().floatValue();

        // Idle, or a different action than the pending one: start fresh. The same action while
        // posing falls to the else branch and confirms.
        if (currentState == 0 || !currentActionId.equals(actionId)) {
            if (skipConfirm) {
                currentState = 2;
                currentActionId = actionId;
                executionTicks = 0;
                currentTicksToDie = finalTicksToDie;
                currentSound = sound;
                playSoundAtEnd = soundAtEnd;

                lockedSlot = mc.player.getInventory().selected;
                mc.player.displayClientMessage(Component.literal(""), true);
                AnimationHelper.playAnimation(mc.player, executeAnim);
                PacketDistributor.sendToServer(new SyncAnimationC2SPayload(executeAnim));
                freezePlayer(mc.player);

                // Only the start-of-execution sound plays here; the end sound is left to tick.
                if (currentSound != null && !playSoundAtEnd) {
                    mc.player.playSound(currentSound, volume, 1.0f); // Aplicar Volumen
                }
                return;
            }

            currentState = 1;
            currentActionId = actionId;
            startX = mc.player.getX();
            startY = mc.player.getY();
            startZ = mc.player.getZ();

            lockedSlot = mc.player.getInventory().selected;
            mc.player.displayClientMessage(Component.literal(confirmMsg), true);
            AnimationHelper.playAnimation(mc.player, poseAnim);
            PacketDistributor.sendToServer(new SyncAnimationC2SPayload(poseAnim));

        } else if (currentState == 1) {
            // Second press of the same action while posing: execute with the same steps as the
            // instant path, reusing the slot locked when the pose began.
            currentState = 2;
            executionTicks = 0;
            currentTicksToDie = finalTicksToDie;
            currentSound = sound;
            playSoundAtEnd = soundAtEnd;

            mc.player.displayClientMessage(Component.literal(""), true);
            AnimationHelper.playAnimation(mc.player, executeAnim);
            PacketDistributor.sendToServer(new SyncAnimationC2SPayload(executeAnim));
            freezePlayer(mc.player);

            if (currentSound != null && !playSoundAtEnd) {
                mc.player.playSound(currentSound, volume, 1.0f); // Aplicar Volumen
            }
        }
    }

    public static void tick(Minecraft mc) {
        if (mc.player == null) return;
        // A new player object means the world was left; the sequence of the old one ends there.
        if (activePlayer != null && activePlayer != mc.player) {
            unfreezePlayer(activePlayer);
            lockedSlot = -1;
            currentState = 0;
            currentActionId = "";
            executionTicks = 0;
        }

        // While posing or executing, the hotbar selection is reset each tick to the slot from the
        // first press.
        if ((currentState == 1 || currentState == 2) && lockedSlot != -1) {
            if (mc.player.getInventory().selected != lockedSlot) {
                mc.player.getInventory().selected = lockedSlot;
            }
        }

        if (currentState == 1) {
            // Exact double comparison, so any movement at all, or pressing jump, sneak, attack or
            // use, cancels the pose.
            if (mc.player.getX() != startX || mc.player.getZ() != startZ || mc.player.getY() != startY || mc.player.input.jumping || mc.player.input.shiftKeyDown || mc.options.keyAttack.isDown() || mc.options.keyUse.isDown()) {
                cancelSequence(mc.player);
            }
        }
        else if (currentState == 2) {
            executionTicks++;

            // Example: with 40 the kill request goes out on the 40th state-2 tick; with 0, on the
            // first, since executionTicks is already 1.
            if (executionTicks >= currentTicksToDie) {
                if (currentSound != null && playSoundAtEnd) {
                    float volume = Config.SOUND_VOLUME.get().floatValue();
                    mc.player.playSound(currentSound, volume, 1.0f); // Aplicar Volumen
                }

                PacketDistributor.sendToServer(new HarakiriKillPayload());

                unfreezePlayer(mc.player);
                lockedSlot = -1;
                currentState = 0;
                currentActionId = "";
                executionTicks = 0;
            }
        }
    }

    /**
     * Returns to idle, shows a cancel message, stops the pose locally and sends the "STOP" name
     * that the server relays to others.
     */
    private static void cancelSequence(AbstractClientPlayer player) {
        currentState = 0;
        currentActionId = "";
        lockedSlot = -1;
        player.displayClientMessage(Component.literal("Acción cancelada."), true);

        AnimationHelper.stopAnimation(player);
        PacketDistributor.sendToServer(new SyncAnimationC2SPayload("STOP"));
        unfreezePlayer(player);
    }

    private static void freezePlayer(AbstractClientPlayer player) {
        isPlayerFrozen = true;
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        // The id check keeps a repeated freeze from adding the same modifier twice.
        if (speed != null && !speed.hasModifier(FREEZE_SPEED.id())) {
            speed.addTransientModifier(FREEZE_SPEED);
        }
        AttributeInstance jump = player.getAttribute(Attributes.JUMP_STRENGTH);
        if (jump != null && !jump.hasModifier(FREEZE_JUMP.id())) {
            jump.addTransientModifier(FREEZE_JUMP);
        }
    }

    /**
     * Removes both modifiers by id and clears activePlayer, which ends tick's check for a replaced
     * player.
     */
    private static void unfreezePlayer(AbstractClientPlayer player) {
        isPlayerFrozen = false;
        activePlayer = null;
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) speed.removeModifier(FREEZE_SPEED.id());
        AttributeInstance jump = player.getAttribute(Attributes.JUMP_STRENGTH);
        if (jump != null) jump.removeModifier(FREEZE_JUMP.id());
    }
}
