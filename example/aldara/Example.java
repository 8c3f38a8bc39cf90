// The README's start: plays the game's part with the stand-ins in stubs/ and prints what the mod did.
package aldara;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.GameClassLoader;
import net.minecraft.*;

public class Example {
	/**
	 * The one block state the scenes place; mine also hands it to the staff as the state of
	 * whatever block it removed.
	 */
	static final class_2680 STONE = new class_2680("stone");
	/**
	 * Declared after STONE, so the static initializer runs start(), and with it the mod's
	 * entrypoints, before any scene or test reads STAFF.
	 */
	static final class_1792 STAFF = start();

	private static class_1792 start() {
		GameClassLoader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		GameClassLoader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		// Fetches the item from the registry under the mod's namespace and the path aldara, so
		// main and StartTest can compare it with the mod's own field.
		return class_7923.field_41178.get(class_2960.method_60655(OrbitalSunstrikeStaff.MOD_ID, "aldara"));
	}

	/**
	 * Places a living entity with its feet at y 1, on the y 0 floor, and adds it to the world's
	 * entity list so world ticks and entity searches find it.
	 */
	static class_1309 mob(class_3218 world, double x, double z, float health) {
		class_1309 mob = new class_1309(world);
		mob.x = x;
		mob.y = 1;
		mob.z = z;
		mob.health = health;
		world.method_8649(mob);
		return mob;
	}

	/** A stone floor at y 0, a block at 0 2 -8, and a server player at 0.5 1 0 who looks at the floor block 0 0 12. */
	static class_3222 strikeScene() {
		class_3218 world = new class_3218();
		// The floor covers x -12 to 12 and z -12 to 28, enough for the target at z 12 and for
		// every mob the tests place, from z -10 to 23.3.
		for (int x = -12; x <= 12; x++) for (int z = -12; z <= 28; z++) world.blocks.put(new class_2338(x, 0, z), STONE);
		// Two above the floor, this block stands in the laser's path north: a mob at z -5 is
		// before it and one at z -10 is behind it.
		world.blocks.put(new class_2338(0, 2, -8), STONE);
		class_3222 player = new class_3222(world);
		world.method_8649(player);
		player.x = 0.5;
		player.y = 1;
		// The eyes sit 1.62 above the feet, at y 2.62; dropping 1.62 over 12.5 blocks south, about
		// 7.4 degrees down, the gaze meets the floor's top at y 1 in the centre of block 0 0 12.
		player.pitch = (float) Math.toDegrees(Math.atan(1.62 / 12.5));
		player.mainHand = new class_1799(STAFF);
		return player;
	}

	/** Walls of 5 x 5 around 0 2 5 and 5 2 0, and a floor around 0 -1 0 without 1 -1 0. */
	static class_3222 miningScene() {
		class_3218 world = new class_3218();
		for (int a = -2; a <= 2; a++) {
			for (int b = -2; b <= 2; b++) {
				world.blocks.put(new class_2338(a, b + 2, 5), STONE);
				world.blocks.put(new class_2338(5, b + 2, a), STONE);
				world.blocks.put(new class_2338(a, -1, b), STONE);
			}
		}
		// With this gap, the 3 by 3 around 0 -1 0 has 7 other blocks left, the count
		// MineAndTooltipTest expects.
		world.blocks.remove(new class_2338(1, -1, 0));
		// Not added to the world's entities, so world ticks skip it; yaw and pitch start at 0.
		class_3222 player = new class_3222(world);
		player.mainHand = new class_1799(STAFF);
		return player;
	}

	/** Breaks the block, as the game does before postMine, and answers what else broke. */
	static Set<class_2338> mine(class_1309 miner, class_2338 pos) {
		// Copied, because keySet is a live view that would shrink along with the world.
		Set<class_2338> broken = new HashSet<>(miner.method_37908().blocks.keySet());
		miner.method_37908().blocks.remove(pos);
		STAFF.method_7879(miner.mainHand, miner.method_37908(), STONE, pos, miner);
		// What was there before and is gone now; pos is then dropped, since this method removed
		// it, not the staff.
		broken.removeAll(miner.method_37908().blocks.keySet());
		broken.remove(pos);
		return broken;
	}

	private static boolean glows(class_1309 entity) {
		return entity.effects.containsKey(class_1294.field_5912);
	}

	public static void main(String[] args) {
		System.out.printf("Registry: the staff is OrbitalSunstrikeStaff_ITEM %b, stacks to %d, durability %d; Combat tab lists it %b%n",
				STAFF == OrbitalSunstrikeStaff.OrbitalSunstrikeStaff_ITEM, STAFF.maxCount, STAFF.maxDamage,
				ItemGroupEvents.buildEntries(class_7706.field_40202).items.contains(STAFF));
		new class_310().tick();
		System.out.println("Client tick ran listeners: " + ClientTickEvents.END_CLIENT_TICK.listeners);

		class_3222 player = strikeScene();
		class_3218 world = (class_3218) player.method_37908();
		class_1799 stack = player.mainHand;
		// The glow comes from the player's tick, and strikeScene added the player to the world, so
		// one world tick is needed before asking.
		world.tick();
		System.out.println("Holding the staff, the player glows: " + glows(player));
		// Around the target centre 0.5 12.5: near is 2 east with 40 health, weak 2 south with 4,
		// far 9.6 south with 20.
		class_1309 near = mob(world, 2.5, 12.5, 40), weak = mob(world, 0.5, 14.5, 4), far = mob(world, 0.5, 22.1, 20);
		int blocks = world.blocks.size();
		System.out.println("Strike at the floor block 0 0 12: " + STAFF.method_7836(world, player, class_1268.MAIN_HAND));
		System.out.printf("  health of mobs 2 east (of 40), 2 south (of 4), 9.6 south (of 20), user: %.2f %.2f %.2f %.0f; fire %.0f s%n",
				near.health, weak.health, far.health, player.health, near.fireSeconds);
		System.out.println("  lightning at " + world.entities.stream().filter(e -> e instanceof class_1538).map(class_1297::method_19538).toList()
				+ "; blocks removed " + (blocks - world.blocks.size()) + "; " + world.sounds + "; particles " + world.particles);
		System.out.println("  cooling down " + player.method_7357().method_7904(stack) + ", staff damage " + stack.damage);
		System.out.println("Use again at once: " + STAFF.method_7836(world, player, class_1268.MAIN_HAND) + ", " + player.messages);

		// UseTest shows that the strike's cooldown ends on the 100th tick, so the laser use below
		// can succeed.
		for (int i = 0; i < 100; i++) world.tick();
		class_1309 inBeam = mob(world, 0.5, -5, 20), behindBlock = mob(world, 0.5, -10, 20);
		player.sneaking = true;
		player.pitch = 0;
		// Sneaking chooses the laser; yaw 180 and pitch 0 aim north, level with the eyes at y
		// 2.62, through the block at 0 2 -8.
		player.yaw = 180;
		System.out.println("100 ticks on, laser north: " + STAFF.method_7836(world, player, class_1268.MAIN_HAND));
		System.out.printf("  mob in the beam %.0f health, fire %.0f s; mob behind a block %.0f health; staff damage %d%n",
				inBeam.health, inBeam.fireSeconds, behindBlock.health, stack.damage);
		player.mainHand = class_1799.EMPTY;
		for (int i = 0; i < 5; i++) world.tick();
		System.out.println("Staff put away 5 ticks ago, the player glows: " + glows(player));

		class_1657 client = new class_1657(new class_1937(true));
		client.mainHand = new class_1799(STAFF);
		System.out.println("Use on a client world: " + STAFF.method_7836(client.method_37908(), client, class_1268.MAIN_HAND)
				+ ", " + client.method_37908().sounds + ", cooling down " + client.method_7357().method_7904(client.mainHand));

		class_3222 miner = miningScene();
		// Facing north, then east, then looking down; MineAndTooltipTest expects the extra blocks
		// in the planes z 5, x 5 and y -1.
		miner.yaw = 180;
		System.out.println("Mining 0 2 5 facing north also broke " + mine(miner, new class_2338(0, 2, 5)));
		miner.yaw = -90;
		System.out.println("Mining 5 2 0 facing east also broke " + mine(miner, new class_2338(5, 2, 0)));
		miner.pitch = 60;
		System.out.println("Mining 0 -1 0 looking down also broke " + mine(miner, new class_2338(0, -1, 0)) + "; staff damage " + miner.mainHand.damage);
		for (class_1836 type : class_1836.values()) {
			System.out.println(type + " tooltip:");
			STAFF.method_67187(miner.mainHand, null, null, line -> System.out.println("  " + line), type);
		}
		System.out.println("Glint: " + STAFF.method_7886(miner.mainHand));
	}
}
