/*
 * Exercises the staff's use action in Example's strike scene: the standing strike, the sneaking
 * laser, the cooldown and a use on a client world. Each test builds its mobs around the aimed-at
 * floor block 0 0 12 and then checks health, fire, lightning, blocks, cooldown and stack damage.
 */
package aldara;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Uses in Example's strike scene. */
class UseTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own world, player and staff
	 * stack.
	 */
	private final class_3222 player = Example.strikeScene();
	private final class_3218 world = (class_3218) player.method_37908();

	private class_1269 use() {
		return Example.STAFF.method_7836(world, player, class_1268.MAIN_HAND);
	}

	@Test
	void strikeExplodesBurnsAndStrikesLightningAtTheTarget() {
		class_1309 near = Example.mob(world, 2.5, 12.5, 40), weak = Example.mob(world, 0.5, 14.5, 4);
		assertEquals(class_1269.field_5812, use());
		assertFalse(world.blocks.containsKey(new class_2338(0, 0, 12)));
		assertTrue(near.health < 40 && near.fireSeconds == 5);
		assertFalse(weak.method_5805());
		// Lightning lands at the weak mob's block centre, 0.5 1 14.5.
		assertTrue(world.entities.stream().anyMatch(e -> e instanceof class_1538 && e.method_19538().method_1022(new class_243(0.5, 1, 14.5)) == 0));
		assertEquals(20, player.health);
		assertTrue(player.method_7357().method_7904(player.mainHand));
		assertEquals(1, player.mainHand.damage);
	}

	@Test
	void strikeDamageFallsOffWithTheSquaredDistanceToAFloor() {
		class_1309 near = Example.mob(world, 2.5, 12.5, 40), far = Example.mob(world, 0.5, 22.1, 20), outside = Example.mob(world, 0.5, 23.3, 20);
		use();
		// 24 scaled by 1 - 4.25 / 100 = 0.9575 gives 22.98, leaving 17.02 of 40.
		assertEquals(40 - 24 * (1 - 4.25 / 100), near.health, 0.01);
		// far loses 2.4, a tenth of 24; outside, 1.2 blocks farther, loses nothing.
		assertEquals(20 - 2.4, far.health, 0.01);
		assertEquals(20, outside.health);
	}

	@Test
	void laserHurtsWhatIsInTheBeamUpToTheFirstBlock() {
		class_1309 inBeam = Example.mob(world, 0.5, -5, 20), behindBlock = Example.mob(world, 0.5, -10, 20);
		player.sneaking = true;
		player.pitch = 0;
		player.yaw = 180;
		assertEquals(class_1269.field_5812, use());
		// The beam takes 14 health and sets 3 seconds of fire; the block at 0 2 -8 shields the mob
		// at z -10 entirely.
		assertEquals(List.of(6f, 3f, 20f, 0f), List.of(inBeam.health, inBeam.fireSeconds, behindBlock.health, behindBlock.fireSeconds));
		assertEquals(1, player.mainHand.damage);
	}

	@Test
	void aUseWithinTheCooldownFailsWithTheMessage() {
		use();
		class_1309 mob = Example.mob(world, 2.5, 12.5, 40);
		assertEquals(class_1269.field_5814, use());
		assertEquals(List.of("action bar: item.orbital-sunstrike-staff-n4rjlkhs.aldara.cooldown (red)"), player.messages);
		assertEquals(List.of(40f, 1), List.of(mob.health, player.mainHand.damage));
		// After the first use, 99 ticks still leave the cooldown running, and the 100th tick ends
		// it.
		for (int i = 0; i < 99; i++) world.tick();
		assertEquals(class_1269.field_5814, use());
		world.tick();
		assertEquals(class_1269.field_5812, use());
	}

	@Test
	void onAClientWorldAUseOnlyPlaysTheSound() {
		class_1657 client = new class_1657(new class_1937(true));
		client.mainHand = new class_1799(Example.STAFF);
		assertEquals(class_1269.field_5812, Example.STAFF.method_7836(client.method_37908(), client, class_1268.MAIN_HAND));
		// The sound plays at the client player's position, which was never set and so is 0 0 0.
		assertEquals(List.of("field_14896 at 0.0 0.0 0.0"), client.method_37908().sounds);
		assertFalse(client.method_7357().method_7904(client.mainHand));
		assertEquals(0, client.mainHand.damage);
	}
}
