// Stand-in for Epic Fight's entity patch (the host mod, served by no registry here); not its code.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

/** The host's view of a living entity that fights. */
public class LivingEntityPatch {
    private final LivingEntity original;

    public LivingEntityPatch(LivingEntity original) {
        this.original = original;
    }

    public LivingEntity getOriginal() {
        return original;
    }
}
