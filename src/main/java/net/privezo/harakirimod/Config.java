/*
 * Builds the mod's common config with an execution section and a visual-compatibility section;
 * callers read each value with get() at the moment of use rather than caching it. SPEC is declared
 * after the static block because static initializers run in text order and build() must see every
 * entry.
 */
package net.privezo.harakirimod;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = HarakiriMod.MOD_ID)
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue INSTANT_EXECUTION;
    public static final ModConfigSpec.BooleanValue INSTANT_DEATH;
    public static final ModConfigSpec.DoubleValue SOUND_VOLUME;
    public static final ModConfigSpec.BooleanValue RENDER_FIRST_PERSON;

    static {
        BUILDER.push("Ajustes de Ejecucion");
        INSTANT_EXECUTION = BUILDER
                .comment("¿Omitir confirmación? Si es true, la acción se ejecuta al primer clic sin hacer la pose de espera.")
                .define("instant_execution", false);
        INSTANT_DEATH = BUILDER
                .comment("¿Muerte instantánea? Si es true, mueres apenas inicia la animación (ignora el tiempo de la animación).")
                .define("instant_death", false);
        SOUND_VOLUME = BUILDER
                .comment("Volumen de los efectos de sonido del mod (0.0 = Silencio, 1.0 = Máximo)")
                .defineInRange("sound_volume", 1.0, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Compatibilidad Visual");
        RENDER_FIRST_PERSON = BUILDER
                .comment("Renderizar animación en primera persona. Desactívalo (false) si usas mods como 'First Person Model' para evitar brazos duplicados.")
                .define("render_first_person", true);
        BUILDER.pop();
    }

    public static final ModConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {}
}
