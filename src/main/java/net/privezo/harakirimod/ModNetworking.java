/*
 * Registers the three payloads and their handlers. A kill request goes from client to server; an
 * animation name goes from client to server, is checked, and is relayed with the sender's entity
 * id to players tracking that sender, whose clients then play or stop it on that entity. Every
 * handler defers its work with enqueueWork so it runs on the main game thread rather than the
 * network thread.
 */
package net.privezo.harakirimod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = HarakiriMod.MOD_ID)
public class ModNetworking {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(HarakiriMod.MOD_ID);

        // The kill handler resolves the mod's damage type from the server registry and deals
        // Float.MAX_VALUE with it; any exception falls back to a plain kill().
        registrar.playToServer(
                HarakiriKillPayload.TYPE,
                HarakiriKillPayload.CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        // context.player() is the sender of the request.
                        Player player = context.player();

                        // Verificamos que el jugador exista y que estemos en el lado del Servidor
                        if (player != null && !player.level().isClientSide()) {
                            try {
                                // 1. Obtenemos el registro de tipos de daño del servidor
                                Registry<DamageType> damageRegistry = player.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);

                                // 2. Extraemos el holder de NUESTRO tipo personalizado
                                Holder.Reference<DamageType> customDamageType =
                                        damageRegistry.getHolderOrThrow(HarakiriMod.HARAKIRI_DAMAGE);

                                // 3. Construimos la fuente de daño con nuestro Holder
                                DamageSource customSource = new DamageSource(customDamageType);

                                // 4. Aplicamos el daño desde el servidor
                                player.hurt(customSource, Float.MAX_VALUE);

                                // If the damage did not kill the player, kill() finishes the job.
                                if (player.isAlive()) {
                                    player.kill();
                                }
                            } catch (Exception e) {
                                player.kill(); // Resguardo en caso de error en el registro
                                System.out.println("[HARAKIRI MOD] Error cargando daño personalizado: " + e.getMessage());
                            }
                        }
                    });
                }
        );

        registrar.playToServer(
                SyncAnimationC2SPayload.TYPE,
                SyncAnimationC2SPayload.CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        String animationName = payload.animationName();
                        // Only the "STOP" sentinel or a valid resource path is relayed; a name
                        // with uppercase letters or spaces is dropped, so every other relayed name
                        // can be built into a ResourceLocation by receivers.
                        boolean validName = "STOP".equals(animationName) || ResourceLocation.isValidPath(animationName);
                        if (context.player() != null && validName) {
                            // Sends to players tracking the sender but not to the sender, who
                            // already played the animation locally.
                            PacketDistributor.sendToPlayersTrackingEntity(
                                    context.player(),
                                    new SyncAnimationS2CPayload(context.player().getId(), payload.animationName())
                            );
                        }
                    });
                }
        );

        registrar.playToClient(
                SyncAnimationS2CPayload.TYPE,
                SyncAnimationS2CPayload.CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        Minecraft mc = Minecraft.getInstance();
                        // No level means no world is loaded, so there is no entity to animate.
                        if (mc.level == null) return;

                        // An id the client does not know yields null, which fails the instanceof
                        // check and is ignored.
                        Entity entity = mc.level.getEntity(payload.entityId());

                        if (entity instanceof AbstractClientPlayer otherPlayer) {
                            // "STOP" matches the name cancelSequence sends.
                            if (payload.animationName().equals("STOP")) {
                                AnimationHelper.stopAnimation(otherPlayer);
                            } else {
                                AnimationHelper.playAnimation(otherPlayer, payload.animationName());
                            }
                        }
                    });
                }
        );
    }
}
