package com.er.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * A heavy attack that a charge can lead into; it has no anticipation phase.
 */
public class ChargedHeavyAttackAnimation extends AttackAnimation {
    /** The damage when the attack is charged. */
    public final float chargedDamage;
    /**
     * Where the light-attack chain goes on after this heavy: a hit's index, 0 for the first, or
     * {@link GreatswordAnimations#ENTER_COMBO_BY_STANCE}.
     */
    public final int comboEntry;

    public ChargedHeavyAttackAnimation(AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> a,
                                       HumanoidArmature arm, float convertTime, float preDelay, float contact,
                                       float recovery, float end, float damage, Hand hand, float chargedDamage,
                                       int comboEntry) {
        super(a, arm, convertTime, 0f, preDelay, contact, recovery, end, damage, hand);
        this.chargedDamage = chargedDamage;
        this.comboEntry = comboEntry;
    }

    @Override
    public String toString() {
        return super.toString() + " chargedDamage=" + chargedDamage + " comboEntry=" + comboEntry;
    }
}
