package com.er.gameasset;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation.Hand;
import yesman.epicfight.api.animation.types.ComboAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * Greatsword attack factories, the wrappers that add to an attack, and the ground-shatter events.
 *
 * <p>Each factory builds one attack phase; the hit lands between preDelay and contact. Each
 * wrapper records its values on the animation it is given and returns that same animation.
 * Shatter offsets are in the wielder's own frame and turn with its facing; cracked blocks lie in
 * the ground under the wielder's feet.
 */
public final class GreatswordAnimations {

    private GreatswordAnimations() {}

    /**
     * A combo entry that no chain has as a hit: the stance in use picks where its light-attack
     * chain goes on after the heavy.
     */
    public static final int ENTER_COMBO_BY_STANCE = -1;

    /**
     * Cracks the 2×2 ground blocks that meet at the block corner nearest the wielder's feet.
     */
    public static final AnimationEvent.E0 GROUND_SHATTER_2X2 = wielder -> {
        LivingEntity entity = wielder.getOriginal();
        int cornerX = (int) Math.round(entity.getX()), cornerZ = (int) Math.round(entity.getZ());
        for (int i = -1; i <= 0; i++) {
            for (int j = -1; j <= 0; j++) {
                crack(entity, cornerX + i, cornerZ + j);
            }
        }
    };

    /** Cracks the one ground block at (dx, dz) from the wielder. */
    public static AnimationEvent.E0 shatterFromWielder(double dx, double dz) {
        return shatterAround(dx, dz, 1);
    }

    /** Cracks the 3×3 ground blocks centred on the block at (dx, dz) from the wielder. */
    public static AnimationEvent.E0 shatter3x3At(double dx, double dz) {
        return shatterAround(dx, dz, 3);
    }

    private static AnimationEvent.E0 shatterAround(double dx, double dz, int size) {
        return wielder -> {
            LivingEntity entity = wielder.getOriginal();
            double yaw = Math.toRadians(entity.getYRot()), cos = Math.cos(yaw), sin = Math.sin(yaw);
            // sin and cos of a quarter turn are not exact, so the turned offset is rounded to a millionth
            int x = (int) Math.floor(entity.getX() + Math.rint((dx * cos - dz * sin) * 1e6) / 1e6);
            int z = (int) Math.floor(entity.getZ() + Math.rint((dx * sin + dz * cos) * 1e6) / 1e6);
            for (int i = -size / 2; i <= size / 2; i++) {
                for (int j = -size / 2; j <= size / 2; j++) {
                    crack(entity, x + i, z + j);
                }
            }
        };
    }

    private static void crack(LivingEntity entity, int x, int z) {
        entity.level().crackBlock(new BlockPos(x, (int) Math.floor(entity.getY()) - 1, z));
    }

    public static ComboAttackAnimation attack(AnimationManager.AnimationAccessor<ComboAttackAnimation> a,
                                              HumanoidArmature arm, float convertTime, float antic, float preDelay,
                                              float contact, float recovery, float end, float damage,
                                              boolean offHand) {
        return new ComboAttackAnimation(a, arm, convertTime, antic, preDelay, contact, recovery, end, damage,
                offHand ? Hand.OFF_HAND : Hand.MAIN_HAND);
    }

    /** A Power-Stance light attack, striking with both weapons. */
    public static ComboAttackAnimation psAttack(AnimationManager.AnimationAccessor<ComboAttackAnimation> a,
                                                HumanoidArmature arm, float convertTime, float antic,
                                                float preDelay, float contact, float recovery, float end,
                                                float damage) {
        return new ComboAttackAnimation(a, arm, convertTime, antic, preDelay, contact, recovery, end, damage,
                Hand.BOTH_HANDS);
    }

    /** An attack outside the light-attack chain. */
    public static AttackAnimation sneakAttack(AnimationManager.AnimationAccessor<AttackAnimation> a,
                                              HumanoidArmature arm, float convertTime, float antic, float preDelay,
                                              float contact, float recovery, float end, float damage) {
        return new AttackAnimation(a, arm, convertTime, antic, preDelay, contact, recovery, end, damage,
                Hand.MAIN_HAND);
    }

    public static ChargedHeavyAttackAnimation heavyAttack(
            AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> a, HumanoidArmature arm,
            float convertTime, float preDelay, float contact, float recovery, float end, float damage,
            int comboEntry, float chargedDamage) {
        return new ChargedHeavyAttackAnimation(a, arm, convertTime, preDelay, contact, recovery, end, damage,
                Hand.MAIN_HAND, chargedDamage, comboEntry);
    }

    /**
     * A Power-Stance heavy, striking with both weapons; a charge adds nothing to its damage, and
     * the light-attack chain starts over after it.
     */
    public static ChargedHeavyAttackAnimation psHeavyAttack(
            AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> a, HumanoidArmature arm,
            float convertTime, float preDelay, float contact, float recovery, float end, float damage) {
        return new ChargedHeavyAttackAnimation(a, arm, convertTime, preDelay, contact, recovery, end, damage,
                Hand.BOTH_HANDS, damage, 0);
    }

    /** An air heavy; it starts from the jump at once and has no anticipation phase. */
    public static AttackAnimation jumpHeavy(AnimationManager.AnimationAccessor<AttackAnimation> a, HumanoidArmature arm,
                                            float preDelay, float contact, float recovery, float end, float damage) {
        return new AttackAnimation(a, arm, 0f, 0f, preDelay, contact, recovery, end, damage, Hand.MAIN_HAND);
    }

    /** The Power-Stance air heavy, striking with both weapons; {@code landing} fires at contact. */
    public static AttackAnimation psJumpHeavy(AnimationManager.AnimationAccessor<AttackAnimation> a,
                                              HumanoidArmature arm, float preDelay, float contact, float recovery,
                                              float end, float damage, AnimationEvent.E0 landing) {
        return shatter(new AttackAnimation(a, arm, 0f, 0f, preDelay, contact, recovery, end, damage,
                Hand.BOTH_HANDS), contact, landing);
    }

    /** {@code event} fires when playback passes {@code time}. */
    public static <T extends StaticAnimation> T shatter(T anim, float time, AnimationEvent.E0 event) {
        anim.addEvent(time, event);
        return anim;
    }

    /** From {@code time} on, the next light attack goes on at the chain's second hit. */
    public static <T extends StaticAnimation> T enterAtAuto2(T anim, float time) {
        anim.addProperty("enter_at_auto2_from", time);
        return anim;
    }

    /** The wielder can steer the dash toward its look until {@code until}. */
    public static <T extends StaticAnimation> T dashTurn(T anim, float until) {
        anim.addProperty("dash_turn_until", until);
        return anim;
    }

    /** The attack starts in the air. */
    public static <T extends StaticAnimation> T airborne(T anim) {
        anim.addProperty("airborne", true);
        return anim;
    }

    /** The attack is played with a one-handed grip. */
    public static <T extends StaticAnimation> T oneHand(T anim) {
        anim.addProperty("one_hand", true);
        return anim;
    }

    /** The weapon trail shows from {@code sooner} before {@code start} to {@code end}. */
    public static <T extends StaticAnimation> T trailSooner(T anim, float start, float end, float sooner,
                                                            boolean bothHands) {
        anim.addProperty("trail_from", start - sooner);
        anim.addProperty("trail_until", end);
        anim.addProperty("trail_both_hands", bothHands);
        return anim;
    }

    /** The wielder's turning is locked from {@code from} until {@code to}. */
    public static <T extends StaticAnimation> T turnFrom(T anim, float from, float to) {
        anim.addProperty("turn_locked_from", from);
        anim.addProperty("turn_locked_until", to);
        return anim;
    }
}
