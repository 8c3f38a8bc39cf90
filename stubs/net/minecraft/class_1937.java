// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final class_5819 field_9229 = new class_5819(0);
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public void tick() { List.copyOf(entities).forEach(class_1297::method_5773); }

	public void method_60511(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(String.format("%s at %.1f %.1f %.1f", sound, x, y, z));
	}

	public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_60511(player, x, y, z, sound, category, volume, pitch);
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.box().intersects(box) && predicate.test(e)).toList();
	}

	/** Walks the ray in small steps to the first block; on a miss, the ray's end. */
	public class_3965 method_17742(class_3959 context) {
		// Every stored block stops the ray as a full cube, and a miss still returns a hit at the
		// end's block; the game's raycast follows the context's shapes and returns a miss type.
		class_243 start = context.start(), delta = context.end().method_1019(start.method_1021(-1));
		double step = 0.01 / start.method_1022(context.end());
		for (double f = 0; f <= 1; f += step) {
			class_243 point = start.method_1019(delta.method_1021(f));
			class_2338 pos = class_2338.method_49638(point);
			if (blocks.containsKey(pos)) return new class_3965(point, pos);
		}
		return new class_3965(context.end(), class_2338.method_49638(context.end()));
	}

	public enum class_7867 { field_40891 }
}
