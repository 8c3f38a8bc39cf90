// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	public final class_1792 item;
	public int count, damage;

	public class_1799(class_1792 item) { this.item = item; count = item == null ? 0 : 1; }
	public boolean method_31574(class_1792 other) { return count > 0 && item == other; }

	/** Breaks the stack (it empties) when the damage reaches the item's max damage. */
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) count = 0;
	}
}
