// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public record class_3225(class_3222 player) {
	public boolean method_14266(class_2338 pos) {
		// Skips Minecraft's game-mode and tool checks before breaking.
		class_2680 state = player.method_37908().blocks.remove(pos);
		if (state != null) player.mainHand.item.method_7879(player.mainHand, player.method_37908(), state, pos, player);
		return state != null;
	}
}
