/*
 * Declares two sound events in a deferred register that HarakiriMod attaches to the mod bus; the
 * holders yield their SoundEvent only after registration runs. Each event uses variable range, and
 * its id matches its registry name in the mod namespace.
 */
package net.privezo.harakirimod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, HarakiriMod.MOD_ID);

    public static final DeferredHolder<SoundEvent, SoundEvent> HARAKIRI_SOUND =
            SOUND_EVENTS.register("harakiribrutah", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "harakiribrutah")
            ));

    public static final DeferredHolder<SoundEvent, SoundEvent> CORTE_SOUND =
            SOUND_EVENTS.register("sonido_corte", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath(HarakiriMod.MOD_ID, "sonido_corte")
            ));
}
