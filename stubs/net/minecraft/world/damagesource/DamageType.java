// Stand-in for Minecraft's DamageType, as read from a damage_type data file.
package net.minecraft.world.damagesource;

import com.google.gson.annotations.SerializedName;

public record DamageType(@SerializedName("message_id") String msgId) {}
