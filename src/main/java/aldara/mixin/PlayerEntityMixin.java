/*
 * Each server-side player tick re-applies a short status effect while either hand holds the staff
 * item, so the effect lasts only as long as the staff is held.
 */
package aldara.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import aldara.OrbitalSunstrikeStaff;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
	/**
	 * Injecting at TAIL runs this once per tick, after the player's own tick logic; the 5-tick
	 * duration below is renewed before it expires, and it lapses within five ticks of letting go.
	 */
	@Inject(method = "tick", at = @At("TAIL"))
	private void orbital_sunstrike_staff$applyGlowingEffect(CallbackInfo ci) {
		// The cast through Object lets the mixin treat itself as the target player class.
		class_1657 player = (class_1657) (Object) this;

		// 仅在服务器端应用效果
		if (player.method_37908().field_9236) return;

		class_1799 mainHand = player.method_6047();
		class_1799 offHand = player.method_6079();

		// 检查是否持有OSS
		if (mainHand.method_31574(OrbitalSunstrikeStaff.OrbitalSunstrikeStaff_ITEM)
				|| offHand.method_31574(OrbitalSunstrikeStaff.OrbitalSunstrikeStaff_ITEM)) {
			// 应用发光效果（每刻刷新持续时间）
			player.method_6092(new class_1293(
					class_1294.field_5912,
					5,   // 持续5刻（保证连续发光）
					0,   // 无等级（标准发光）
					false, // 无环境化效果
					false, // 无粒子效果
					false  // 无效果图标
			));
		}
	}
}
