// Stand-in for Epic Fight's animation events (the host mod, served by no registry here); not its code.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public final class AnimationEvent {
    private AnimationEvent() {}

    /** Fired while an animation plays, given the wielder. */
    @FunctionalInterface
    public interface E0 {
        void fire(LivingEntityPatch wielder);
    }
}
