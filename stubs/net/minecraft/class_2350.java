// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
	/**
	 * Lacks Minecraft's DOWN and UP directions.
	 */
	SOUTH(class_2351.Z), WEST(class_2351.field_11048), NORTH(class_2351.Z), EAST(class_2351.field_11048);

	private final class_2351 axis;

	class_2350(class_2351 axis) { this.axis = axis; }
	public class_2351 method_10166() { return axis; }

	public enum class_2351 { field_11048, Z }
}
