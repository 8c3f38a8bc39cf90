// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public enum class_3417 implements class_3414 { field_14896, field_14865, field_14880 }
