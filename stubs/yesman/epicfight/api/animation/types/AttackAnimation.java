// Stand-in for Epic Fight's attack animation (the host mod, served by no registry here); not its code.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.model.armature.HumanoidArmature;

/** One attack phase: the hit lands between preDelay and contact. */
public class AttackAnimation extends StaticAnimation {
    public enum Hand { MAIN_HAND, OFF_HAND, BOTH_HANDS }

    public final float antic, preDelay, contact, recovery, end, damage;
    public final Hand hand;

    public AttackAnimation(AnimationAccessor<?> accessor, HumanoidArmature armature, float convertTime, float antic,
                           float preDelay, float contact, float recovery, float end, float damage, Hand hand) {
        super(accessor, armature, convertTime, false);
        this.antic = antic;
        this.preDelay = preDelay;
        this.contact = contact;
        this.recovery = recovery;
        this.end = end;
        this.damage = damage;
        this.hand = hand;
    }

    @Override
    public float getTotalTime() {
        return end;
    }

    @Override
    public String toString() {
        return super.toString() + " antic=" + antic + " preDelay=" + preDelay + " contact=" + contact
                + " recovery=" + recovery + " end=" + end + " damage=" + damage + " hand=" + hand;
    }
}
