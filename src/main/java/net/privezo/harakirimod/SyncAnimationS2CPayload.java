/*
 * Server-to-client message naming which player entity to animate and which animation to play, or
 * "STOP". The codec writes the int id before the string, and the reader must take them in the same
 * order.
 */
package net.privezo.harakirimod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncAnimationS2CPayload(int entityId, String animationName) implements CustomPacketPayload {
    public static final Type<SyncAnimationS2CPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "sync_anim_s2c"));

    public static final StreamCodec<FriendlyByteBuf, SyncAnimationS2CPayload> CODEC = StreamCodec.of(
            (buf, payload) -> {
                buf.writeInt(payload.entityId());
                buf.writeUtf(payload.animationName());
            },
            buf -> new SyncAnimationS2CPayload(buf.readInt(), buf.readUtf())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
