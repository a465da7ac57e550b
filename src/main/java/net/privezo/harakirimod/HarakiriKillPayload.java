/*
 * Empty message the client sends when the execution countdown ends, asking the server to kill the
 * sender. The unit codec writes no bytes and always decodes to one shared instance.
 */
package net.privezo.harakirimod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record HarakiriKillPayload() implements CustomPacketPayload {
    public static final Type<HarakiriKillPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "seppuku_kill"));
    public static final StreamCodec<FriendlyByteBuf, HarakiriKillPayload> CODEC = StreamCodec.unit(new HarakiriKillPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
