package com.er.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * The Thrust bank: the charge holds and the thrusts a charge leads into.
 */
public final class ThrustAnimations {

    private ThrustAnimations() {}

    /**
     * The hold while the thrust is charged, on the biped armature; it loops until the charge is
     * let go.
     */
    public static StaticAnimation chargeLoop(AnimationManager.AnimationAccessor<StaticAnimation> a) {
        return new StaticAnimation(a, HumanoidArmature.BIPED, 0f, true);
    }

    /**
     * The thrust a charge leads into; it starts from the hold at once, and the light-attack chain
     * starts over after it.
     */
    public static ChargedHeavyAttackAnimation thrust(AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> a,
                                                     HumanoidArmature arm, float preDelay, float contact,
                                                     float recovery, float end, float damage, float chargedDamage) {
        return new ChargedHeavyAttackAnimation(a, arm, 0f, preDelay, contact, recovery, end, damage,
                AttackAnimation.Hand.MAIN_HAND, chargedDamage, 0);
    }
}
