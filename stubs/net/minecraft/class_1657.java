// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	private final class_1796 cooldowns = new class_1796();
	public final List<String> messages = new ArrayList<>();

	public class_1657(class_1937 world) { super(world); }
	/**
	 * The eyes stay 1.62 up even when sneaking; the game lowers them to 1.27.
	 */
	public class_243 method_33571() { return new class_243(x, y + 1.62, z); }
	public class_1796 method_7357() { return cooldowns; }
	public void method_7353(class_2561 message, boolean actionBar) { messages.add((actionBar ? "action bar: " : "chat: ") + message); }

	@Override
	public void method_5773() {
		super.method_5773();
		cooldowns.tick();
	}
}
