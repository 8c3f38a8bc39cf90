// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
	public float health = 20, lastDamage;
	public int hurtTicks;
	public class_1799 mainHand = class_1799.EMPTY, offHand = class_1799.EMPTY;
	public final Map<class_1291, class_1293> effects = new HashMap<>();

	public class_1309(class_1937 world) { super(world); }
	public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.MAIN_HAND ? class_1304.field_6173 : class_1304.OFFHAND; }
	@Override public boolean method_5805() { return health > 0; }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }
	public class_1799 method_6047() { return mainHand; }
	public class_1799 method_6079() { return offHand; }
	public boolean method_6092(class_1293 effect) { effects.put(effect.effect, effect); return true; }

	/** A dead entity takes nothing; within 10 ticks of a hit, only what exceeds that hit. */
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// No armour, resistance or invulnerability lowers the amount here, as it does in the game.
		if (!method_5805() || hurtTicks > 0 && amount <= lastDamage) return false;
		health = Math.max(0, health - (hurtTicks > 0 ? amount - lastDamage : amount));
		if (hurtTicks == 0) hurtTicks = 10;
		lastDamage = amount;
		return true;
	}

	/**
	 * Only counts down hurt ticks and effects, far less than the game's LivingEntity tick.
	 */
	@Override
	public void method_5773() {
		if (hurtTicks > 0) hurtTicks--;
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}
}
