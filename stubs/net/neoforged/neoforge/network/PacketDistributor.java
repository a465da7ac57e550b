// Stand-in for NeoForge's PacketDistributor: encodes a payload, decodes it and runs its handler on the receiving side.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /** Runs on the server as the current client's player. */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, true, Minecraft.getInstance().serverPlayer);
    }

    /** Runs on every other client whose player is in the entity's level, with that client current. */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        Minecraft sender = Minecraft.current;
        try {
            for (Minecraft client : Minecraft.clients) {
                if (client.serverPlayer != entity && client.serverPlayer.level() == entity.level()) {
                    Minecraft.current = client;
                    deliver(payload, false, client.player);
                }
            }
        } finally {
            Minecraft.current = sender;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
        PayloadRegistrar.Registered<T> registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.REGISTERED.get(payload.type().id());
        if (registered == null || registered.toServer() != toServer) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buffer, (T) payload);
        // The handler runs at once on this thread; in NeoForge the payload reaches the other side
        // later.
        registered.handler().accept(registered.codec().decode(buffer), () -> receiver);
    }
}
