package aldara;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import aldara.item.OrbitalSunstrikeStaffItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrbitalSunstrikeStaff implements ModInitializer {
	/**
	 * Used as the logger name and as the identifier namespace; the translation keys in the item
	 * class spell this same string out literally, so they must change with it.
	 */
	public static final String MOD_ID = "orbital-sunstrike-staff-n4rjlkhs";

	// Logger for mod messages
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Declare the staff item
	public static class_1792 OrbitalSunstrikeStaff_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Sunstrike Staff Mod!");

		// Create identifier for the item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "aldara");

		// Create registry key
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the staff item with explicit non-stackable configuration
		OrbitalSunstrikeStaff_ITEM = registerItem(
				itemKey,
				settings -> new OrbitalSunstrikeStaffItem(settings.method_7889(1)), // FORCE MAX COUNT TO 1 FOR THE ITEM
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(1) // FORCE MAX COUNT TO 1
						.method_7895(384)
		);

		// Add to creative tabs
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> {
					// Runs when the tab's entries are built, after onInitialize has assigned the
					// static field, so the item is set by then.
					entries.method_45421(OrbitalSunstrikeStaff_ITEM);
				});
	}

	// Helper method for item registration
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		// Apply the registry key to settings before creating the item
		settings = settings.method_63686(key);
		// The factory gets the settings only once they are complete, so every setting has to be
		// applied before this call; the factory itself sets the stack limit of 1 again.
		T item = factory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
