// Example host: stands in for the game (Minecraft with NeoForge's loader and Epic Fight) loading the mod; not their code.
package host;

import java.util.Arrays;
import java.util.List;

import com.er.gameasset.ErMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * With no arguments, lists every registered animation. With {@code X Y Z YAW NAME...}, stands a
 * wielder at X Y Z facing YAW on flat ground and plays each named animation through, one game
 * tick (1/20 s) at a time, printing its frame data and each ground shatter as it fires.
 */
public final class ExampleHost {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new ErMod(modBus);
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        if (args.length == 0) {
            for (AnimationAccessor<?> a : AnimationManager.animations()) {
                System.out.println(a.registryName() + " " + a.id() + " " + a.get().getClass().getSimpleName());
            }
            return;
        }
        if (args.length < 4) {
            fail("usage: X Y Z YAW NAME...");
        }
        LivingEntityPatch wielder = null;
        try {
            wielder = new LivingEntityPatch(new LivingEntity(new Level(), Double.parseDouble(args[0]),
                    Double.parseDouble(args[1]), Double.parseDouble(args[2]), Float.parseFloat(args[3])));
        } catch (NumberFormatException e) {
            fail("X Y Z YAW must be numbers: " + e.getMessage());
        }
        List<BlockPos> cracked = wielder.getOriginal().level().crackedBlocks();
        for (String name : Arrays.asList(args).subList(4, args.length)) {
            List<AnimationAccessor<?>> found = AnimationManager.animations().stream()
                    .filter(a -> a.registryName().equals(name) || a.registryName().endsWith("_" + name)).toList();
            if (found.size() != 1) {
                fail(name + (found.isEmpty() ? " is not registered" : " names " + found.size() + " animations"));
            }
            StaticAnimation anim = found.get(0).get();
            System.out.println(anim);
            for (int tick = 0; tick / 20f < anim.getTotalTime(); tick++) {
                int before = cracked.size();
                anim.play(wielder, tick / 20f, (tick + 1) / 20f);
                if (cracked.size() > before) {
                    System.out.printf("  %.2fs shatter: %s%n", tick / 20f, cracked.subList(before, cracked.size()));
                }
            }
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
