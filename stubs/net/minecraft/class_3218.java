// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
	public final Map<class_2394, Integer> particles = new LinkedHashMap<>();

	public class_3218() { super(false); }

	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.merge(particle, count, Integer::sum);
		// Returns the count, not, as in Minecraft, how many players were sent the particles.
		return count;
	}

	/** TNT-type: breaks the blocks within power, and hurts by power less the distance. */
	public void method_8437(class_1297 source, double x, double y, double z, float power, class_1937.class_7867 type) {
		class_243 centre = new class_243(x, y, z);
		blocks.keySet().removeIf(pos -> class_243.method_24953(pos).method_1022(centre) <= power);
		for (class_1297 entity : List.copyOf(entities)) {
			double distance = entity.method_19538().method_1022(centre);
			if (entity instanceof class_1309 living && distance < power) living.method_64397(this, new class_1282("explosion"), power - (float) distance);
		}
	}
}
