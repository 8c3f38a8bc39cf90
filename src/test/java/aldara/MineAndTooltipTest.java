/*
 * Tests the staff's passive side through Example's helpers: what breaking a block with it in hand
 * also breaks, the tooltip lines it writes, and its glint. The mining test reuses one scene and
 * one stack for three breaks, so the staff damage adds up across them. The tooltip test collects a
 * basic pass and an advanced pass in one list. It then checks every key it found against the
 * English lang file loaded from the class path.
 */
package aldara;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MineAndTooltipTest {
	@Test
	void miningBreaksTheRingAcrossTheViewForServerPlayersOnly() {
		class_3222 miner = Example.miningScene();
		miner.yaw = 180;
		Set<class_2338> broken = Example.mine(miner, new class_2338(0, 2, 5));
		// 8 is the 3 by 3 square in the wall's plane minus the mined block; all of them at z 5
		// shows that the square lies across the view.
		assertTrue(broken.size() == 8 && broken.stream().allMatch(pos -> pos.z() == 5));
		miner.yaw = -90;
		broken = Example.mine(miner, new class_2338(5, 2, 0));
		assertTrue(broken.size() == 8 && broken.stream().allMatch(pos -> pos.x() == 5));
		miner.pitch = 60;
		broken = Example.mine(miner, new class_2338(0, -1, 0));
		// Only 7 this time, because miningScene removed 1 -1 0 from this square.
		assertTrue(broken.size() == 7 && broken.stream().allMatch(pos -> pos.y() == -1));
		// 23 equals the 8 + 8 + 7 extra blocks broken by the three calls on this one stack.
		assertEquals(23, miner.mainHand.damage);

		// A plain mob and then a client-side player hold the same stack, and neither breaks
		// anything beyond pos.
		class_1309 mob = new class_1309(miner.method_37908());
		mob.mainHand = miner.mainHand;
		assertEquals(Set.of(), Example.mine(mob, new class_2338(0, 3, 5)));
		class_1657 client = new class_1657(new class_1937(true));
		// Copies the wall so the client world has blocks around 0 3 5 that could break.
		client.method_37908().blocks.putAll(miner.method_37908().blocks);
		client.mainHand = miner.mainHand;
		assertEquals(Set.of(), Example.mine(client, new class_2338(0, 3, 5)));
	}

	@Test
	void tooltipListsItsLinesAndTheLangFileNamesEachKey() {
		List<class_2561> lines = new ArrayList<>();
		Example.STAFF.method_67187(new class_1799(Example.STAFF), null, null, lines::add, class_1836.BASIC);
		String tooltip = "item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip";
		List<String> keys = List.of(tooltip, tooltip + ".usage", tooltip + ".detail1", tooltip + ".detail2", tooltip + ".detail3", tooltip + ".detail4");
		// Each line is cast to class_5250 to read its translation key; the basic pass gives
		// exactly these 6.
		assertEquals(keys, lines.stream().map(line -> ((class_5250) line).key()).toList());
		Example.STAFF.method_67187(new class_1799(Example.STAFF), null, null, lines::add, class_1836.ADVANCED);
		// lines still holds the basic pass, so indices 12 to 15 are the advanced pass's seventh to
		// tenth lines, which are literal text rather than keys.
		assertEquals(List.of("Range: 32 blocks", "Explosion Power: 8.0", "Max Damage: 24.0", "Cooldown: 5 seconds"),
				lines.subList(12, 16).stream().map(line -> ((class_5250) line).literal()).toList());

		JsonObject lang = new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(
				"assets/orbital-sunstrike-staff-n4rjlkhs/lang/en_us.json")), JsonObject.class);
		keys.forEach(key -> assertTrue(lang.has(key), key));
		assertTrue(lang.has("item.orbital-sunstrike-staff-n4rjlkhs.aldara") && lang.has("item.orbital-sunstrike-staff-n4rjlkhs.aldara.cooldown"));
	}

	@Test
	void staffAlwaysGlints() {
		assertTrue(Example.STAFF.method_7886(new class_1799(Example.STAFF)));
	}
}
