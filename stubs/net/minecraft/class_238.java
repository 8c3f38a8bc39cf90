// Stand-in for Minecraft's Box.
package net.minecraft;

/**
 * Corners are not sorted into min and max, unlike Minecraft's Box.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static class_238 method_29968(class_243 v) { return new class_238(v.field_1352, v.field_1351, v.field_1350, v.field_1352 + 1, v.field_1351 + 1, v.field_1350 + 1); }
	public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
	public boolean intersects(class_238 o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
}
