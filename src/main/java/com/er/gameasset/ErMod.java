package com.er.gameasset;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * The mod's entry class; NeoForge's loader constructs it with the mod event bus.
 */
@Mod(ErMod.MOD_ID)
public final class ErMod {

    /** The namespace of every registry name. */
    public static final String MOD_ID = "er";

    public ErMod(IEventBus modBus) {
        modBus.addListener(AnimationManager.AnimationRegistryEvent.class, ErMod::registerAnimations);
    }

    private static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        event.newBuilder(MOD_ID, builder -> ColossalGreatswordAnimations.build(builder, HumanoidArmature.BIPED));
    }
}
