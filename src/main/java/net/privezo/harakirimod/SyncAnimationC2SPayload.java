/*
 * Client-to-server message carrying one animation name, or the "STOP" sentinel, as a single UTF
 * string; the server validates it and relays it to other clients as SyncAnimationS2CPayload.
 */
package net.privezo.harakirimod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncAnimationC2SPayload(String animationName) implements CustomPacketPayload {
    public static final Type<SyncAnimationC2SPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "sync_anim_c2s"));

    public static final StreamCodec<FriendlyByteBuf, SyncAnimationC2SPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeUtf(payload.animationName()),
            buf -> new SyncAnimationC2SPayload(buf.readUtf())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
