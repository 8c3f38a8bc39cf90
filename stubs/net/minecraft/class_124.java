// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1065("gold"), field_1080("gray"), field_1054("yellow"), field_1061("red"), field_1075("aqua"), field_1063("dark gray"), field_1064("dark purple");

	private final String colour;

	class_124(String colour) { this.colour = colour; }
	/**
	 * Gives the colour word; the game's Formatting gives its § code.
	 */
	@Override public String toString() { return colour; }
}
