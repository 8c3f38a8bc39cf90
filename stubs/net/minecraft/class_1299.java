// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Function;

public record class_1299<T extends class_1297>(Function<class_1937, T> factory) {
	public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);

	/**
	 * Never calls afterCreate, which the game's create does.
	 */
	public T method_5888(class_3218 world, Consumer<T> afterCreate, class_2338 pos, class_3730 reason, boolean align, boolean invertY) {
		T entity = factory.apply(world);
		entity.x = pos.x() + 0.5;
		entity.y = pos.y();
		entity.z = pos.z() + 0.5;
		return entity;
	}
}
