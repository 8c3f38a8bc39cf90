/*
 * Handles the staff item's use, mining, tooltip and glint. Using it first checks the cooldown,
 * then on the server runs either a sneak-triggered laser along the look direction or an orbital
 * strike on the block the player looks at within 32 blocks, then sets a 100-tick cooldown and
 * takes one durability; the client side only plays a sound. The strike draws particles, records
 * the living entities near the target, explodes, puts lightning where those entities died, and
 * deals distance-scaled damage to the ones still alive. Mining with it also breaks the surrounding
 * 3x3 plane, with an instance flag that stops nested calls from expanding again.
 */
package aldara.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class OrbitalSunstrikeStaffItem extends class_1792 {
    /**
     * Also read by the advanced tooltip, which shows 100 / 20 = 5 seconds.
     */
    private static final int COOLDOWN_TICKS = 100; // 5 seconds
    /**
     * Full damage at the centre; an entity at squared distance d² takes 24 × max(0.10, 1 −
     * d²/100).
     */
    private static final float STRIKE_DAMAGE = 24.0F; // Strong single-hit damage
    private static final float EXPLOSION_POWER = 8.0F; // Powerful explosion
    /**
     * Used as the half-width of both entity search boxes, the squared damage cutoff (100), the ±10
     * spread of the pre-strike particles and the radius of the outer particle ring.
     */
    private static final int STRIKE_RADIUS = 10; // Large destruction area
    /**
     * True only while the 3x3 loop in method_7879 breaks extra blocks, so nested calls made by
     * those breaks skip the expansion; it lives on the item instance, so every stack and player
     * shares it.
     */
    private boolean miningArea;

    public OrbitalSunstrikeStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Check if player is on cooldown
        if (user.method_7357().method_7904(stack)) {
            // The cooldown message is sent only from the server side.
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.cooldown")
                        .method_27692(class_124.field_1061), true);
            }
            // Returns early so no ray, effect, cooldown or durability change happens while on
            // cooldown.
            return class_1269.field_5814;
        }

        // Get target position
        class_243 startPos = user.method_33571();
        // The look vector times 32 sets the strike range; the ray stops at the first block on that
        // line.
        class_243 endPos = startPos.method_1019(user.method_5828(1.0F).method_1021(32.0));
        class_3965 hitResult = world.method_17742(new class_3959(
                startPos, endPos, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, user
        ));

        // No miss check is made, so the strike is centred on whatever block position the result
        // carries, hit or not.
        class_2338 targetPos = hitResult.method_17777();

        // All gameplay effects, the cooldown and durability loss happen only on the server.
        if (!world.field_9236) {
            // Shift = laser, otherwise orbital strike
            if (user.method_5715()) {
                // The laser ignores targetPos and casts its own 48-block ray.
                performLaser(world, user);
            } else {
                performOrbitalStrike(world, user, targetPos);
            }


            // Set cooldown
            user.method_7357().method_62835(stack, COOLDOWN_TICKS);

            // Damage the item
            stack.method_7970(1, user, class_1309.method_56079(hand));
        } else {
            // Client-side effects
            world.method_60511(user, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14896, class_3419.field_15248, 0.8F, 1.2F);
        }

        // Success is returned on both sides once the cooldown check has passed.
        return class_1269.field_5812;
    }

    /**
     * Runs in a fixed order: pre-strike particles, sound and beam, impact rings, entity snapshot,
     * explosion, lightning for the explosion's victims, scaled damage to the living, and the outer
     * ring. Both blocks need a server world, so a client world does nothing.
     */
    private void performOrbitalStrike(class_1937 world, class_1657 user, class_2338 targetPos) {
        // Scattered particles above the target area
        if (world instanceof class_3218 serverWorldPrestrike) {
            // 400 random points over a 20 by 20 area centred on the block, 1 to 5 blocks above it;
            // every fourth point gets a second particle, 100 in all.
            for (int i = 0; i < 400; i++) {
                double ox = targetPos.method_10263() + 0.5 + (serverWorldPrestrike.field_9229.method_43058() - 0.5) * STRIKE_RADIUS * 2.0;
                double oy = targetPos.method_10264() + 1 + serverWorldPrestrike.field_9229.method_43058() * 4.0;
                double oz = targetPos.method_10260() + 0.5 + (serverWorldPrestrike.field_9229.method_43058() - 0.5) * STRIKE_RADIUS * 2.0;
                serverWorldPrestrike.method_65096(class_2398.field_11240, ox, oy, oz, 1, 0, 0, 0, 0);
                if (i % 4 == 0) {
                    serverWorldPrestrike.method_65096(class_2398.field_11207, ox, oy, oz, 1, 0, 0, 0, 0);
                }
            }
        }

        if (world instanceof class_3218 serverWorld) {
            // Strike sound
            serverWorld.method_43128(null, targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(),
                    class_3417.field_14865, class_3419.field_15251, 2.0F, 0.8F);

            // Create dramatic orbital beam
            for (int y = targetPos.method_10264() + 32; y > targetPos.method_10264(); y--) {
                // Core beam
                serverWorld.method_65096(class_2398.field_11207,
                        targetPos.method_10263() + 0.5, y, targetPos.method_10260() + 0.5,
                        6, 0.25, 0.25, 0.25, 0.05);

                // Energy column
                if (y % 2 == 0) {
                    // Only even y levels, so the 32 levels from y+32 down to y+1 get 16 of these.
                    serverWorld.method_65096(class_2398.field_11215,
                            targetPos.method_10263() + 0.5, y, targetPos.method_10260() + 0.5,
                            2, 0.1, 0.1, 0.1, 0.01);
                }
            }

            // Impact rings at the bottom of the beam
            for (int ring = 0; ring < 3; ring++) {
                // Radii are 2, 2 + 10/3 ≈ 5.33 and 2 + 20/3 ≈ 8.67, with 48, 64 and 80 points.
                double ringRadius = 2.0 + ring * (STRIKE_RADIUS / 3.0);
                int points = 48 + ring * 16;
                for (int i = 0; i < points; i++) {
                    // Points are spread evenly around the full circle, so the gap shrinks as the
                    // point count grows.
                    double angle = (2 * Math.PI * i) / points;
                    double x = targetPos.method_10263() + 0.5 + Math.cos(angle) * ringRadius;
                    double z = targetPos.method_10260() + 0.5 + Math.sin(angle) * ringRadius;
                    serverWorld.method_65096(class_2398.field_11215,
                            x, targetPos.method_10264() + 0.1, z, 1, 0.02, 0.02, 0.02, 0);
                }
            }

            // -------------------------------------------------------------
            // Capture entities and their positions before the explosion
            // -------------------------------------------------------------
            List<class_1309> preEntities = serverWorld.method_8390(
                    class_1309.class,
                    class_238.method_29968(class_243.method_24953(targetPos)).method_1014(STRIKE_RADIUS),
                    e -> e != user
            );
            // Keyed by UUID so lightning can land where each entity stood before the explosion
            // moved or killed it.
            Map<UUID, class_243> prePos = new HashMap<>();
            for (class_1309 e : preEntities) {
                prePos.put(e.method_5667(), e.method_19538());
            }

            // Enhanced explosion
            serverWorld.method_8437(null, targetPos.method_10263() + 0.5, targetPos.method_10264() + 1, targetPos.method_10260() + 0.5,
                    EXPLOSION_POWER, class_1937.class_7867.field_40891);

            // Lightning at the pre-explosion positions of entities killed by the explosion
            for (class_1309 e : preEntities) {
                // Entities that survived the explosion are left to the damage pass below.
                if (e.method_5805()) continue;
                // Every listed entity was recorded above, so the stored pre-explosion position is
                // the one used.
                class_243 pos = prePos.getOrDefault(e.method_5667(), e.method_19538());
                // The spawn call can return null, so lightning is added to the world only when an
                // entity comes back.
                class_1538 lightning = class_1299.field_6112.method_5888(serverWorld, null,
                        class_2338.method_49638(pos), class_3730.field_16461, true, false);
                if (lightning != null) serverWorld.method_8649(lightning);
            }

            // Scaled direct damage to nearby entities
            class_238 damageBox = class_238.method_29968(class_243.method_24953(targetPos)).method_1014(STRIKE_RADIUS);
            // Queried again after the explosion, so only entities still alive and near the target
            // are hit; the filter drops box corners beyond the radius.
            List<class_1309> entities = serverWorld.method_8390(
                    class_1309.class, damageBox,
                    e -> e != user && e.method_5805() && e.method_5707(class_243.method_24953(targetPos)) <= (STRIKE_RADIUS * STRIKE_RADIUS));

            for (class_1309 entity : entities) {
                // This is a squared distance, so the falloff is quadratic in real distance.
                double distance = entity.method_5707(class_243.method_24953(targetPos));
                // At 5 blocks, d² = 25 gives 1 − 25/100 = 0.75, so 18 damage; at 9.5 blocks, 90.25
                // gives 0.0975, which is raised to the 0.10 floor, so 2.4 damage.
                double damageMultiplier = Math.max(0.10, 1.0 - (distance / (STRIKE_RADIUS * STRIKE_RADIUS)));
                float finalDamage = (float) (STRIKE_DAMAGE * damageMultiplier);

                entity.method_64397(serverWorld, entity.method_48923().method_48831(), finalDamage);
                entity.method_5639(5.0F);

                // Lightning where the entity was killed
                if (!entity.method_5805()) {
                    // An entity gets lightning here instead of in the loop above only when it
                    // survived the explosion and then died to this hit.
                    class_1538 lightning = class_1299.field_6112.method_5888(
                            serverWorld, null, class_2338.method_49637(entity.method_23317(), entity.method_23318(), entity.method_23321()),
                            class_3730.field_16461, true, false);
                    if (lightning != null) serverWorld.method_8649(lightning);
                }
            }

            // Outer ground ring
            for (int i = 0; i < 80; i++) {
                // 80 evenly spaced points on the circle at exactly STRIKE_RADIUS, one block above
                // the target; every fourth point, 20 in all, gets a second particle slightly
                // higher.
                double angle = (2 * Math.PI * i) / 80.0;
                double x = targetPos.method_10263() + 0.5 + Math.cos(angle) * STRIKE_RADIUS;
                double z = targetPos.method_10260() + 0.5 + Math.sin(angle) * STRIKE_RADIUS;
                serverWorld.method_65096(class_2398.field_11240, x, targetPos.method_10264() + 1, z, 2, 0.1, 0.1, 0.1, 0.05);
                if (i % 4 == 0) {
                    serverWorld.method_65096(class_2398.field_11215, x, targetPos.method_10264() + 1.2, z, 1, 0.02, 0.02, 0.02, 0);
                }
            }
        }
    }

    // Laser mode
    private void performLaser(class_1937 world, class_1657 user) {
        // Casts a 48-block ray from the eyes, apart from the 32-block ray in method_7836, and
        // damages living entities near the beam up to where it meets a block.
        if (world instanceof class_3218 serverWorld) {
            double range = 48.0;
            float damage = 14.0f;
            class_243 start = user.method_33571();
            class_243 dir = user.method_5828(1.0f);
            class_243 end = start.method_1019(dir.method_1021(range));
            // This ray uses a different block shape mode from the strike ray, so the blocks that
            // stop the beam can differ from the ones that place a strike.
            class_3965 blockHit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user));
            // The beam length is the distance from the eyes to this point.
            class_243 hitPoint = blockHit.method_17784();

            // Beam line particles
            double step = 0.5;
            // Samples every 0.5 blocks, so a 10-block beam checks 21 points, from t = 0 to t = 10.
            for (double t = 0; t <= start.method_1022(hitPoint); t += step) {
                double px = start.field_1352 + dir.field_1352 * t;
                double py = start.field_1351 + dir.field_1351 * t;
                double pz = start.field_1350 + dir.field_1350 * t;
                serverWorld.method_65096(class_2398.field_11207, px, py, pz, 2, 0.02, 0.02, 0.02, 0);
                // t × 10 is always a multiple of 5, so the remainder is 0 only when t is a
                // multiple of 2 (t = 0, 2, 4 …), which is every fourth sample.
                if ((int)(t * 10) % 4 == 0) {
                    serverWorld.method_65096(class_2398.field_11240, px, py, pz, 1, 0, 0, 0, 0);
                }
                // Damage check
                class_238 box = new class_238(px - 0.35, py - 0.35, pz - 0.35, px + 0.35, py + 0.35, pz + 0.35);
                // Neighbouring 0.7-wide boxes overlap by 0.2 blocks, so one entity can match at
                // several samples; each match calls the damage method again until the alive filter
                // drops the entity.
                List<class_1309> hits = serverWorld.method_8390(class_1309.class, box, e -> e != user && e.method_5805());
                for (class_1309 e : hits) {
                    e.method_64397(serverWorld, e.method_48923().method_48831(), damage);
                    e.method_5639(3.0F);
                    // Lightning along the laser path if the entity was killed
                    if (!e.method_5805()) {
                        class_1538 lightning = class_1299.field_6112.method_5888(serverWorld, null,
                                class_2338.method_49637(e.method_23317(), e.method_23318(), e.method_23321()), class_3730.field_16461, true, false);
                        if (lightning != null) serverWorld.method_8649(lightning);
                    }
                }
            }
            // The sound and the final particle play at the hit point after the whole beam has been
            // processed.
            serverWorld.method_43128(null, hitPoint.field_1352, hitPoint.field_1351, hitPoint.field_1350, class_3417.field_14880, class_3419.field_15248, 1.0f, 1.6f);
            serverWorld.method_65096(class_2398.field_11236, hitPoint.field_1352, hitPoint.field_1351, hitPoint.field_1350, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Client calls and nested calls made during the 3x3 loop return the parent result unchanged.
     */
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        boolean result = super.method_7879(stack, world, state, pos, miner);

        if (world.field_9236)
            return result;

        // 3x3 mining logic
        if (miner instanceof class_3222 player && !miningArea) {
            // Pitch beyond ±50 degrees (looking steeply up or down) picks the horizontal plane;
            // otherwise the facing axis picks the vertical plane that crosses it.
            float pitch = miner.method_36455();
            class_2350 direction = miner.method_5735();
            int broken = 0;
            // Set before the loop, because the breaks below can call back into this method, and
            // the flag makes those calls skip the expansion.
            miningArea = true;

            // Calculate 3x3 area based on the mined block
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    // The nine offsets include the centre, which equals pos and is skipped below,
                    // so at most 8 extra blocks are broken.
                    class_2338 targetPos = pos;

                    // Determine mining orientation based on player look direction
                    if (Math.abs(pitch) > 50.0F) {
                        // Vertical mining
                        targetPos = pos.method_10069(i, 0, j);
                    } else if (direction.method_10166() == class_2350.class_2351.field_11048) {
                        // Horizontal mining (East/West facing)
                        targetPos = pos.method_10069(0, i, j);
                    } else {
                        // Horizontal mining (North/South facing)
                        targetPos = pos.method_10069(i, j, 0);
                    }

                    // Skip the original block (already mined)
                    if (!targetPos.equals(pos)) {
                        // Break additional blocks
                        class_3225 interactionManager = player.field_13974;
                        // Each extra block is broken through the player's interaction manager, and
                        // only breaks it reports as done are counted.
                        if (interactionManager.method_14266(targetPos)) {
                            broken++;
                        }
                    }
                }
            }
            miningArea = false;

            // Damage tool once per additional block broken
            if (broken > 0) {
                // One durability point per extra block, on top of any damage the parent call
                // applied for the centre block.
                stack.method_7970(broken, miner, class_1304.field_6173);
            }
            // Returns true for any server player outside an extra break, even with no extra block
            // broken and whatever the parent call returned.
            return true;
        }

        return result;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // Six translated lines, each in its own formatting, are always added in this order.
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip.usage").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip.detail1").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip.detail2").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip.detail3").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.orbital-sunstrike-staff-n4rjlkhs.aldara.tooltip.detail4").method_27692(class_124.field_1063));

        // The four literal lines below appear only when the tooltip type reports advanced mode.
        if (type.method_8035()) {
            // The range is written out as text and does not follow the 32.0 used in method_7836.
            textConsumer.accept(class_2561.method_43470("Range: 32 blocks").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Explosion Power: " + EXPLOSION_POWER).method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Max Damage: " + STRIKE_DAMAGE).method_27692(class_124.field_1064));
            // Integer division: 100 / 20 = 5, and a cooldown such as 110 would also show 5.
            textConsumer.accept(class_2561.method_43470("Cooldown: " + (COOLDOWN_TICKS / 20) + " seconds").method_27692(class_124.field_1064));
        }
    }

    // Always show enchantment glint
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
