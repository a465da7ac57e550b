/*
 * Mod entry point: the constructor connects the common config, client setup, key-mapping
 * registration and the sound register to the mod bus, and this instance plus HaraKey to the game
 * bus. It also holds the key for the damage type the server uses when handling a kill request.
 */
package net.privezo.harakirimod;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(HarakiriMod.MOD_ID)
public class HarakiriMod {
    public static final String MOD_ID = "harakiri_mod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HarakiriMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(HaraKey::onClientSetup);
        modEventBus.addListener(ModKeybinds::registerKeyMappings); // Registrar teclas en el bus del mod

        ModSounds.SOUND_EVENTS.register(modEventBus);
        NeoForge.EVENT_BUS.register(HaraKey.class);
    }

    /**
     * Only a key; the server looks it up in its damage type registry, and a missing entry makes
     * the handler fall back to kill().
     */
    public static final ResourceKey<DamageType> HARAKIRI_DAMAGE = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath(MOD_ID, "harakiri")
    );

    private void commonSetup(FMLCommonSetupEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}
}
