// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	public double x, y, z;
	public float yaw, pitch, fireSeconds;
	public boolean sneaking;

	public class_1297(class_1937 world) { this.world = world; }
	public class_1937 method_37908() { return world; }
	/**
	 * Empty here, unlike the game's Entity tick.
	 */
	public void method_5773() {}
	public UUID method_5667() { return uuid; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36455() { return pitch; }
	public boolean method_5715() { return sneaking; }
	public boolean method_5805() { return true; }
	public void method_5639(float seconds) { fireSeconds = seconds; }
	public class_8109 method_48923() { return new class_8109(); }
	public double method_5707(class_243 to) { return Math.pow(method_19538().method_1022(to), 2); }
	public class_2350 method_5735() { return class_2350.values()[(int) Math.floor(yaw / 90.0 + 0.5) & 3]; }
	/**
	 * A fixed 0.6 by 1.8 box for every entity; the game sizes boxes per entity type.
	 */
	public class_238 box() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

	public class_243 method_5828(float tickDelta) {
		double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}
}
