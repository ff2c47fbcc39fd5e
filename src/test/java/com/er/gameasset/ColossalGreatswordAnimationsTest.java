/*
 * Registers the mod's animations once through its entry class, then finds the public static
 * accessors of ColossalGreatswordAnimations by reflection and checks their count, names and ids,
 * that each builds the type its field declares, some of their frame data and properties, and where
 * and when ground shatters crack blocks. The name-prefix predicates split the fields into
 * two-hand, one-hand and Power-Stance sets of 11, 14 and 5, which together make up the 30 that the
 * first test counts. Each shatter check plays an animation on a new wielder and reads the cracked
 * blocks of that wielder's own level.
 */
package com.er.gameasset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.AttackAnimation.Hand;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class ColossalGreatswordAnimationsTest {
    /**
     * Each registry name must start with this: the mod id, the colon that nextAccessor puts
     * between namespace and id, then the shared path.
     */
    private static final String PREFIX = "er:biped/greatsword/colossal/biped_colossal_greatsword_";

    // One registration for all tests: the registry keeps what it was given.
    static {
        // Posting the event a second time would throw IllegalStateException, because nextAccessor
        // refuses a registry name that the registry already holds.
        IEventBus modBus = BusBuilder.builder().build();
        new ErMod(modBus);
        modBus.post(new AnimationManager.AnimationRegistryEvent());
    }

    private static List<Field> accessors(Predicate<String> set) {
        // getFields sees only public fields, and the type check keeps only those declared exactly
        // as AnimationAccessor; the predicate tests the field's name.
        return Arrays.stream(ColossalGreatswordAnimations.class.getFields())
                .filter(f -> Modifier.isStatic(f.getModifiers()) && f.getType() == AnimationAccessor.class)
                .filter(f -> set.test(f.getName())).toList();
    }

    private static AnimationAccessor<?> accessor(Field field) {
        try {
            // Null works as the target because the fields are static; an access failure becomes an
            // AssertionError, so the test fails without a checked exception.
            return (AnimationAccessor<?>) field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertEachBuildsItsDeclaredType(Predicate<String> set, int count) {
        List<Field> fields = accessors(set);
        assertEquals(count, fields.size());
        for (Field field : fields) {
            // The type argument of the field's declared type, such as ChargedHeavyAttackAnimation
            // for AnimationAccessor<ChargedHeavyAttackAnimation>. The classes must be equal, so a
            // built subclass fails. The get call builds the animation if it was not built before.
            Object declared = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            assertEquals(declared, accessor(field).get().getClass(), field.getName());
        }
    }

    private static List<BlockPos> cracked(AnimationAccessor<?> accessor, float yaw, float until) {
        // The wielder stands at (0.3, 64, 0.8), so every cracked block has y = floor(64) - 1 = 63.
        // Each call makes a new Level, so blocks from earlier plays never show up in the result.
        LivingEntityPatch wielder = new LivingEntityPatch(new LivingEntity(new Level(), 0.3, 64, 0.8, yaw));
        // Fires only the events whose time lies in [0, until).
        accessor.get().play(wielder, 0f, until);
        return wielder.getOriginal().level().crackedBlocks();
    }

    @Test
    void theModsStartRegistersAllThirtyAccessors() {
        List<AnimationAccessor<?>> all = accessors(name -> true).stream()
                .map(ColossalGreatswordAnimationsTest::accessor).toList();
        assertEquals(30, all.size());
        all.forEach(a -> assertTrue(a.registryName().startsWith(PREFIX), a.registryName()));
        // Names and ids must each be distinct across all 30; each id is the registry's size when
        // that accessor was registered.
        assertEquals(30, all.stream().map(AnimationAccessor::registryName).distinct().count());
        assertEquals(30, all.stream().map(AnimationAccessor::id).distinct().count());
        assertEquals(PREFIX + "twohanded_auto1", ColossalGreatswordAnimations.AUTO1.registryName());
        assertEquals(PREFIX + "onehanded_carian_piercer_charge_second",
                ColossalGreatswordAnimations.CARIAN_PIERCER_SECOND_CHARGE.registryName());
        assertEquals(PREFIX + "powerstance_jump_heavy", ColossalGreatswordAnimations.PS_AIR_HEAVY.registryName());
    }

    @Test
    void twoHandSetCarriesItsFrameData() {
        assertEachBuildsItsDeclaredType(name -> !name.startsWith("OH_") && !name.startsWith("CARIAN_")
                && !name.startsWith("PS_"), 11);
        ChargedHeavyAttackAnimation runHeavy = ColossalGreatswordAnimations.RUN_HEAVY.get();
        assertEquals(List.of(.35f, .60f, 1.35f, 1.45f, 1.05f, 1.20f), List.of(runHeavy.preDelay, runHeavy.contact,
                runHeavy.recovery, runHeavy.end, runHeavy.damage, runHeavy.chargedDamage));
        assertEquals(GreatswordAnimations.ENTER_COMBO_BY_STANCE, runHeavy.comboEntry);
        assertEquals(1.45f, runHeavy.getProperty("dash_turn_until"));
        assertEquals(false, runHeavy.getProperty("trail_both_hands"));

        assertTrue(ColossalGreatswordAnimations.CHARGE.get().looping);
        ChargedHeavyAttackAnimation thrust = ColossalGreatswordAnimations.THRUST.get();
        assertEquals(List.of(.80f, 1.00f), List.of(thrust.damage, thrust.chargedDamage));
        // trail_from is start minus sooner in float arithmetic and can miss .05 by a rounding
        // step, hence the cast and tolerance; trail_until is end as given, so it is compared
        // exactly.
        assertEquals(.05f, (float) thrust.getProperty("trail_from"), 1e-6f);
        assertEquals(.30f, thrust.getProperty("trail_until"));
    }

    @Test
    void oneHandSetCarriesItsFrameData() {
        assertEachBuildsItsDeclaredType(name -> name.startsWith("OH_") || name.startsWith("CARIAN_"), 14);
        var auto2 = ColossalGreatswordAnimations.OH_AUTO2.get();
        assertEquals(List.of(.15f, .25f, .40f, .60f, 1.30f, 1.50f, .90f), List.of(auto2.convertTime, auto2.antic,
                auto2.preDelay, auto2.contact, auto2.recovery, auto2.end, auto2.damage));
        assertEquals(Hand.MAIN_HAND, auto2.hand);
        assertEquals(true, auto2.getProperty("one_hand"));
        assertTrue(ColossalGreatswordAnimations.CARIAN_PIERCER_CHARGE.get().looping);
    }

    @Test
    void powerStanceSetCarriesItsFrameData() {
        assertEachBuildsItsDeclaredType(name -> name.startsWith("PS_"), 5);
        ChargedHeavyAttackAnimation runHeavy = ColossalGreatswordAnimations.PS_RUN_HEAVY.get();
        assertEquals(Hand.BOTH_HANDS, runHeavy.hand);
        assertEquals(List.of(1.10f, 1.10f), List.of(runHeavy.damage, runHeavy.chargedDamage));
        assertEquals(.40f, (float) runHeavy.getProperty("trail_from"), 1e-6f);
        assertEquals(true, runHeavy.getProperty("trail_both_hands"));
        assertEquals(true, ColossalGreatswordAnimations.PS_AIR_HEAVY.get().getProperty("airborne"));
    }

    @Test
    void groundShattersTurnWithTheWielderAndFireAtTheirTime() {
        // At yaw 0 the offset is used as is; at yaw 90 (dx, dz) turns into (-dz, dx). An offset
        // such as (0.5, -2) gives (floor(0.3 + 0.5), floor(0.8 - 2)) = (0, -2), and turned it
        // gives (floor(0.3 + 2), floor(0.8 + 0.5)) = (2, 1).
        assertEquals(List.of(new BlockPos(0, 63, -2)), cracked(ColossalGreatswordAnimations.AUTO2, 0f, 2f));
        assertEquals(List.of(new BlockPos(2, 63, 1)), cracked(ColossalGreatswordAnimations.AUTO2, 90f, 2f));
        // These are the four blocks that meet at the corner nearest (0.3, 0.8): rounding gives (0,
        // 1), so x runs from -1 to 0 and z runs from 0 to 1.
        assertEquals(Set.of(new BlockPos(-1, 63, 0), new BlockPos(0, 63, 0), new BlockPos(-1, 63, 1),
                new BlockPos(0, 63, 1)), new HashSet<>(cracked(ColossalGreatswordAnimations.RUN_HEAVY, 0f, 2f)));

        // Together with the play to .61 below, this puts the landing event at a time in [.59,
        // .61).
        assertEquals(List.of(), cracked(ColossalGreatswordAnimations.PS_AIR_HEAVY, 0f, .59f));
        Set<BlockPos> under = new HashSet<>();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                under.add(new BlockPos(x, 63, z));
            }
        }
        List<BlockPos> landed = cracked(ColossalGreatswordAnimations.PS_AIR_HEAVY, 0f, .61f);
        // Nine entries that match a set of nine distinct positions, so each block of the 3×3
        // around (0, 0) is cracked exactly once.
        assertEquals(9, landed.size());
        assertEquals(under, new HashSet<>(landed));
    }
}
