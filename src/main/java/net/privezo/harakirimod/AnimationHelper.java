/*
 * Drives the mod's animation layer on a player, looked up with HaraKey.HARAKIRI_LAYER:
 * playAnimation triggers a named animation in the mod's namespace and stopAnimation halts the
 * layer. Both are used for the local player and, through the network handler, for other players; a
 * player whose layer lookup returns null is skipped.
 */
package net.privezo.harakirimod;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class AnimationHelper {

    public static void playAnimation(AbstractClientPlayer player, String animationName) {
        if (player == null) return;

        PlayerAnimationController controller = (PlayerAnimationController)
                PlayerAnimationAccess.getPlayerAnimationLayer(player, HaraKey.HARAKIRI_LAYER);

        if (controller != null) {
            // tryBuild returns null for a name that is not a valid path, so such a name plays
            // nothing.
            ResourceLocation animationID = ResourceLocation.tryBuild(HarakiriMod.MOD_ID, animationName);
            if (animationID == null) return;

            // Modo de primera persona según la configuración
            if (player == Minecraft.getInstance().player) {
                if (Config.RENDER_FIRST_PERSON.get()) {
                    controller.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);
                    controller.setFirstPersonConfiguration(new FirstPersonConfiguration()
                            .setShowRightArm(true)
                            .setShowLeftArm(true)
                            .setShowArmor(true));
                } else {
                    // Si está desactivado, usamos Vanilla para que no choque con mods de First Person Model
                    controller.setFirstPersonMode(FirstPersonMode.VANILLA);
                }
            }
            controller.triggerAnimation(animationID);
        }
    }

    public static void stopAnimation(AbstractClientPlayer player) {
        if (player == null) return;

        PlayerAnimationController controller = (PlayerAnimationController)
                PlayerAnimationAccess.getPlayerAnimationLayer(player, HaraKey.HARAKIRI_LAYER);

        if (controller != null) {
            controller.stop();
        }
    }
}
