// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public enum class_1294 implements class_1291 { field_5912 }
