// Stand-in for the player animation library's PlayerAnimationFactory: makes a player's layer; the holder keeps them by layer id.
package com.zigythebird.playeranim.api;

import java.util.HashMap;
import java.util.Map;

import com.zigythebird.playeranim.animation.PlayerAnimationController;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    PlayerAnimationController invoke(AbstractClientPlayer player);

    class FactoryHolder {
        final Map<ResourceLocation, PlayerAnimationFactory> factories = new HashMap<>();

        /** Priority orders layers when several play; the stand-in renders none. */
        public void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) {
            factories.put(id, factory);
        }
    }
}
