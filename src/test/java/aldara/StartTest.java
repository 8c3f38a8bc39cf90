/*
 * Tests what the mod's entrypoints set up once Example's static initializer has run them. It
 * covers the registered item and its stack and durability limits, the Combat tab entry, the client
 * end-tick listener, and the glow a server player gets each tick while holding the staff in either
 * hand.
 */
package aldara;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void mainRegistersTheStaff() {
		class_1792 staff = Example.STAFF;
		assertSame(OrbitalSunstrikeStaff.OrbitalSunstrikeStaff_ITEM, staff);
		// One per stack, 384 uses.
		assertEquals(List.of(1, 384), List.of(staff.maxCount, staff.maxDamage));
	}

	@Test
	void combatTabListsTheStaff() {
		assertEquals(List.of(Example.STAFF), ItemGroupEvents.buildEntries(class_7706.field_40202).items);
	}

	@Test
	void clientTickRunsTheModsListener() {
		assertTrue(ClientTickEvents.END_CLIENT_TICK.listeners.get(0).getClass().getName().startsWith("aldara.OrbitalSunstrikeStaffClient"));
		new class_310().tick();
	}

	@Test
	void holdingTheStaffGlowsOnTheServerOnly() {
		class_3222 player = new class_3222(new class_3218());
		player.offHand = new class_1799(Example.STAFF);
		// A single tick with the staff in the off hand is enough for the glow, set to 5 ticks with
		// particles and icon hidden.
		player.method_5773();
		class_1293 glowing = player.effects.get(class_1294.field_5912);
		assertEquals(5, glowing.duration);
		assertFalse(glowing.showParticles || glowing.showIcon);
		player.offHand = class_1799.EMPTY;
		// Five ticks without the staff count the 5-tick glow down to nothing.
		for (int i = 0; i < 5; i++) player.method_5773();
		assertTrue(player.effects.isEmpty());

		// On a client world the same tick adds no effect.
		class_1657 client = new class_1657(new class_1937(true));
		client.mainHand = new class_1799(Example.STAFF);
		client.method_5773();
		assertTrue(client.effects.isEmpty());
	}
}
