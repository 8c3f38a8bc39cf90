// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public enum class_2398 implements class_2394 { field_11240, field_11207, field_11215, field_11236 }
