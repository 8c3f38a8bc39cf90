// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.*;

public class class_1796 {
	/**
	 * Keyed by item; the game keys cooldowns by the stack's cooldown group.
	 */
	public final Map<class_1792, Integer> ticksLeft = new HashMap<>();

	public boolean method_7904(class_1799 stack) { return ticksLeft.containsKey(stack.item); }
	public void method_62835(class_1799 stack, int ticks) { ticksLeft.put(stack.item, ticks); }

	void tick() {
		ticksLeft.replaceAll((item, ticks) -> ticks - 1);
		ticksLeft.values().removeIf(ticks -> ticks <= 0);
	}
}
