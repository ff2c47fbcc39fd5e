// Stand-in for Epic Fight's combo attack animation (the host mod, served by no registry here); not its code.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.model.armature.HumanoidArmature;

/** An attack that is one hit of a light-attack chain. */
public class ComboAttackAnimation extends AttackAnimation {
    public ComboAttackAnimation(AnimationAccessor<?> accessor, HumanoidArmature armature, float convertTime, float antic,
                                float preDelay, float contact, float recovery, float end, float damage, Hand hand) {
        super(accessor, armature, convertTime, antic, preDelay, contact, recovery, end, damage, hand);
    }
}
