// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public record class_3225(class_3222 player) {
	public boolean method_14266(class_2338 pos) { return player.method_37908().blocks.remove(pos) != null; }
}
