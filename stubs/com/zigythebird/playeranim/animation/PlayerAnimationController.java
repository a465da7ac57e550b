// Stand-in for the player animation library's PlayerAnimationController: remembers what it was told to play and how.
package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationController {
    /** The animation triggered last, or null when none plays. */
    public ResourceLocation animation;
    public FirstPersonMode firstPersonMode;
    public FirstPersonConfiguration firstPersonConfiguration;

    /** Nothing is rendered here, so the handler that picks a frame's state is never asked. */
    public PlayerAnimationController(AbstractClientPlayer player, AnimationStateHandler handler) {}

    public interface AnimationStateHandler {
        PlayState handle(PlayerAnimationController controller, Object state, Object animationSetter);
    }

    public void setFirstPersonMode(FirstPersonMode mode) {
        firstPersonMode = mode;
    }

    public void setFirstPersonConfiguration(FirstPersonConfiguration configuration) {
        firstPersonConfiguration = configuration;
    }

    public void triggerAnimation(ResourceLocation id) {
        animation = id;
    }

    public void stop() {
        animation = null;
    }
}
