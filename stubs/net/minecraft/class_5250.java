// Stand-in for Minecraft's MutableText.
package net.minecraft;

public record class_5250(String key, String literal, class_124 formatting) implements class_2561 {
	/**
	 * Returns a copy; Minecraft's version mutates and returns this.
	 */
	public class_5250 method_27692(class_124 f) { return new class_5250(key, literal, f); }
	@Override public String toString() { return (key != null ? key : "\"" + literal + "\"") + " (" + formatting + ")"; }
}
