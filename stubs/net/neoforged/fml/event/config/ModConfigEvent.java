// Stand-in for NeoForge's ModConfigEvent: a config was loaded.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {}
