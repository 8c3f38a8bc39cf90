// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public interface class_1291 {}
