// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
	public final int maxCount, maxDamage;

	public class_1792(class_1793 settings) { maxCount = settings.maxCount; maxDamage = settings.maxDamage; }
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.PASS; }
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }
	public boolean method_7886(class_1799 stack) { return false; }
	public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type) {}

	public static class class_1793 {
		private int maxCount = 64, maxDamage;

		public class_1793 method_7889(int count) { maxCount = count; return this; }
		/**
		 * Sets only the damage; the game's version also caps the stack at 1.
		 */
		public class_1793 method_7895(int damage) { maxDamage = damage; return this; }
		public class_1793 method_63686(class_5321<class_1792> key) { return this; }
	}

	public static class class_9635 {}
}
