// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
	public final class_1291 effect;
	public int duration;
	public final boolean showParticles, showIcon;

	/**
	 * Drops amplifier and ambient, which the game's StatusEffectInstance keeps.
	 */
	public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.showParticles = showParticles;
		this.showIcon = showIcon;
	}
}
