// Stand-in for the player animation library's PlayerAnimationAccess: each player's layers, made once from their factories.
package com.zigythebird.playeranim.api;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.zigythebird.playeranim.animation.PlayerAnimationController;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, Map<ResourceLocation, PlayerAnimationController>> LAYERS = new WeakHashMap<>();

    /** Null when no factory has that id. */
    public static PlayerAnimationController getPlayerAnimationLayer(AbstractClientPlayer player, ResourceLocation id) {
        PlayerAnimationFactory factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.get(id);
        if (factory == null) return null;
        return LAYERS.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(id, i -> factory.invoke(player));
    }
}
