/*
 * Builds the colossal greatsword's attack and charge animations for three stances. Each one is
 * registered under a resource path with an animation builder, and the returned accessor is stored
 * in a public static field. The package-private build method must run before any field is read,
 * because every field stays null until build assigns it. Each non-charge factory lambda starts
 * from a base constructor in GreatswordAnimations or ThrustAnimations and passes the result
 * outward through wrappers such as shatter, enterAtAuto2, oneHand, dashTurn, turnFrom, trailSooner
 * and airborne, so the innermost call runs first. The ground-shatter events and timing constants
 * are static finals set when the class loads, before build runs, and several are shared between
 * stances.
 */
package com.er.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.ComboAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * Colossal Greatsword animations.
 *
 * <p>Two-Hand, One-Hand and Power-Stance sets. Each set has a 3-hit auto
 * chain; Two-Hand and One-Hand also carry Dash + Jump autos, a sneak attack
 * and a Thrust bank (charge, second charge and attack), with One-Hand adding
 * the Carian Piercer. One-Hand and Power-Stance autos are wrapped in
 * {@link GreatswordAnimations#oneHand}. The Power-Stance Jump-Heavy stamps a
 * 3×3 ground shatter directly under the wielder.
 */
public final class ColossalGreatswordAnimations {

    /**
     * The private constructor blocks instantiation, since all state is static.
     */
    private ColossalGreatswordAnimations() {}

    // ---------------- Two-Hand ----------------
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> AUTO1;
    /**
     * build is the only writer of these fields. RUN_HEAVY and THRUST hold the charged-heavy type
     * that their factories cast to, while DASH and JUMP reuse the combo type of the three-hit
     * chain.
     */
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> AUTO2;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> AUTO3;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> DASH;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> JUMP;
    public static AnimationManager.AnimationAccessor<AttackAnimation> SNEAK_ATTACK;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> RUN_HEAVY;
    public static AnimationManager.AnimationAccessor<AttackAnimation>
            AIR_HEAVY;
    public static AnimationManager.AnimationAccessor<StaticAnimation>
            CHARGE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SECOND_CHARGE;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> THRUST;

    // ---------------- One-Hand ----------------
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> OH_AUTO1;
    /**
     * The One-Hand fields mirror the Two-Hand fields one for one and add the three Carian Piercer
     * accessors, fourteen in all.
     */
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> OH_AUTO2;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> OH_AUTO3;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> OH_DASH;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> OH_JUMP;
    public static AnimationManager.AnimationAccessor<AttackAnimation> OH_SNEAK_ATTACK;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> OH_RUN_HEAVY;
    public static AnimationManager.AnimationAccessor<AttackAnimation>
            OH_AIR_HEAVY;
    public static AnimationManager.AnimationAccessor<StaticAnimation>
            OH_CHARGE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> OH_SECOND_CHARGE;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> OH_THRUST;
    public static AnimationManager.AnimationAccessor<StaticAnimation>
            CARIAN_PIERCER_CHARGE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> CARIAN_PIERCER_SECOND_CHARGE;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> CARIAN_PIERCER;

    // ---------------- Power-Stance ----------------
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> PS_AUTO1;
    /**
     * Power-Stance has five accessors: three autos plus the run and jump heavies, with no dash or
     * jump auto, sneak attack or thrust bank.
     */
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> PS_AUTO2;
    public static AnimationManager.AnimationAccessor<ComboAttackAnimation> PS_AUTO3;
    public static AnimationManager.AnimationAccessor<ChargedHeavyAttackAnimation> PS_RUN_HEAVY;
    public static AnimationManager.AnimationAccessor<AttackAnimation>
            PS_AIR_HEAVY;

    /**
     * Each prefix ends in an underscore so that build can append a bare suffix such as "auto1" or
     * "dash_heavy" to form the path. Changing a prefix renames every animation in that stance.
     */
    private static final String DIR =
            "biped/greatsword/colossal/biped_colossal_greatsword_twohanded_";
    private static final String OH_DIR =
            "biped/greatsword/colossal/biped_colossal_greatsword_onehanded_";
    private static final String PS_DIR =
            "biped/greatsword/colossal/biped_colossal_greatsword_powerstance_";

    // Ground-shatter events; offsets are relative to the wielder.
    // PS jump-heavy anchors its 3×3 at (0, 0) — directly under the wielder.
    private static final AnimationEvent.E0 CRACK_AUTO1    = GreatswordAnimations.shatterFromWielder(-2.5, -1.0);
    /**
     * CRACK_AUTO1 through CRACK_DASH are reused unchanged by the matching One-Hand attacks, so
     * moving one of these offsets moves the crack in both stances.
     */
    private static final AnimationEvent.E0 CRACK_AUTO2    = GreatswordAnimations.shatterFromWielder( 0.5, -2.0);
    private static final AnimationEvent.E0 CRACK_AUTO3    = GreatswordAnimations.shatterFromWielder( 2.0, -1.0);
    private static final AnimationEvent.E0 CRACK_DASH     = GreatswordAnimations.shatterFromWielder(-2.0, -1.0);
    /**
     * This is an alias of the shared 2×2 event, not a new offset event. It serves the Two-Hand and
     * One-Hand run heavies and the Power-Stance first and third autos.
     */
    private static final AnimationEvent.E0 CRACK_CENTRED  = GreatswordAnimations.GROUND_SHATTER_2X2;
    private static final AnimationEvent.E0 CRACK_PS_AUTO2 = GreatswordAnimations.shatterFromWielder(-1.5, 0.5);
    private static final AnimationEvent.E0 CRACK_PS_DASH_HEAVY = GreatswordAnimations.shatterFromWielder( 2.5, 0.0);

    /**
     * Every trailSooner call in build receives this value, so changing it retimes the trails of
     * all heavies, thrusts and the Carian Piercer together.
     */
    private static final float TRAIL_SOONER = 0.05f;
    /**
     * Passed to the three turnFrom calls, one for each stance's jump heavy.
     */
    private static final float TURN_ANTIC   = 0.25f;
    /**
     * Unlike the other crack events, this one is not attached through shatter but handed straight
     * to psJumpHeavy as an argument.
     */
    private static final AnimationEvent.E0 CRACK_PS_JUMP_HEAVY_3X3 = GreatswordAnimations.shatter3x3At( 0.0, 0.0);

    /**
     * Each nextAccessor call pairs a path with a factory that receives the builder's argument a
     * and the shared armature. The fields are assigned one after another, so a field assigned
     * further down still reads null until its own line has run.
     */
    static void build(AnimationManager.AnimationBuilder b, HumanoidArmature arm) {
        // attack builds the base, then shatter attaches CRACK_AUTO1 at .60f, the same value as
        // attack's fourth timing argument, and the cast restores ComboAttackAnimation. If shatter
        // returned another subtype, the cast would throw ClassCastException when the factory runs.
        AUTO1 = b.nextAccessor(DIR + "auto1", a ->
                (ComboAttackAnimation) GreatswordAnimations.shatter(
                        GreatswordAnimations.attack(a, arm, .15f, .25f, .40f, .60f,
                                1.25f, 1.35f, .95f, false),
                        .60f, CRACK_AUTO1));
        // Same shape as AUTO1. Only the later pair changes, from 1.25f/1.35f to 1.35f/1.50f, and
        // the crack is CRACK_AUTO2.
        AUTO2 = b.nextAccessor(DIR + "auto2", a ->
                (ComboAttackAnimation) GreatswordAnimations.shatter(
                        GreatswordAnimations.attack(a, arm, .15f, .25f, .40f, .60f,
                                1.35f, 1.50f, .95f, false),
                        .60f, CRACK_AUTO2));
        // The third hit moves the timing window to .45f/.65f, and the shatter time follows it to
        // .65f.
        AUTO3 = b.nextAccessor(DIR + "auto3", a ->
                (ComboAttackAnimation) GreatswordAnimations.shatter(
                        GreatswordAnimations.attack(a, arm, .15f, .25f, .45f, .65f,
                                1.45f, 1.55f, 1.05f, false),
                        .65f, CRACK_AUTO3));

        // Read from the inside out: attack, then shatter at .60f with CRACK_DASH, then
        // enterAtAuto2 at 0.60f, then dashTurn at 1.45f, which repeats the second value of
        // attack's 1.35f/1.45f pair.
        DASH = b.nextAccessor(DIR + "dash_auto", a ->
                (ComboAttackAnimation) GreatswordAnimations.dashTurn(
                        GreatswordAnimations.enterAtAuto2(
                                GreatswordAnimations.shatter(
                                        GreatswordAnimations.attack(a, arm, .15f, .25f, .40f, .60f,
                                                1.35f, 1.45f, 1.0f, false),
                                        .60f, CRACK_DASH), 0.60f),
                        1.45f));

        // Jumps share the AUTO2 enter-at.
        JUMP = b.nextAccessor(DIR + "jump_auto", a ->
                (ComboAttackAnimation) GreatswordAnimations.airborne(
                        GreatswordAnimations.enterAtAuto2(
                                GreatswordAnimations.attack(a, arm, .15f, .25f, .35f, .55f,
                                        1.35f, 1.45f, 1.05f, false),
                                .55f)));

        // sneakAttack takes the frame values directly and returns an AttackAnimation, so no cast
        // is needed. Its two middle values are both .25f.
        SNEAK_ATTACK = b.nextAccessor(DIR + "sneak_attack", a ->
                GreatswordAnimations.sneakAttack(a, arm,
                        .15f, .25f, .25f, .45f,
                        1.30f, 1.40f, 0.95f));

        // The heavy starts at .01f and passes ENTER_COMBO_BY_STANCE with 1.20f. The shatter at
        // .60f and the trail window .35f to .60f reuse heavyAttack's second and third values, and
        // the outer cast matches the field type.
        RUN_HEAVY = b.nextAccessor(DIR + "dash_heavy", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        GreatswordAnimations.dashTurn(
                                GreatswordAnimations.shatter(
                                        GreatswordAnimations.heavyAttack(a, arm, .01f, .35f, .60f,
                                                1.35f, 1.45f, 1.05f,
                                                GreatswordAnimations.ENTER_COMBO_BY_STANCE, 1.20f),
                                        .60f, CRACK_CENTRED),
                                1.45f),
                        .35f, .60f, TRAIL_SOONER, false));

        // jumpHeavy is wrapped by turnFrom, then trailSooner, then airborne. The turnFrom end of
        // 1.45f repeats jumpHeavy's fourth value, and the trail window repeats its first two.
        AIR_HEAVY = b.nextAccessor(DIR + "jump_heavy", a ->
                (AttackAnimation) GreatswordAnimations.airborne(
                        GreatswordAnimations.trailSooner(
                                GreatswordAnimations.turnFrom(
                                        GreatswordAnimations.jumpHeavy(a, arm,
                                                .35f, .60f, 1.35f, 1.45f, 1.05f),
                                        TURN_ANTIC, 1.45f),
                                .35f, .60f, TRAIL_SOONER, false)));

        // Both charge stages use the same chargeLoop factory, so they differ only in resource
        // path.
        CHARGE = b.nextAccessor(DIR + "skill_thrust_charge", ThrustAnimations::chargeLoop);
        SECOND_CHARGE = b.nextAccessor(DIR + "skill_thrust_charge_second", ThrustAnimations::chargeLoop);
        // The trail window 0.10f to 0.30f repeats the first two values passed to thrust.
        THRUST = b.nextAccessor(DIR + "skill_heavy_thrust_attack", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        ThrustAnimations.thrust(a, arm, 0.10f, 0.30f, 1.05f, 1.15f, 0.80f, 1.00f),
                        0.10f, 0.30f, TRAIL_SOONER, false));

        // ---------------- One-Hand ports ----------------
        // Frame data mostly mirrors the Two-Hand attacks; the autos are
        // wrapped in GreatswordAnimations.oneHand.

        OH_AUTO1 = b.nextAccessor(OH_DIR + "auto1", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.attack(a, arm, .15f, .25f, .40f, .60f,
                                        1.25f, 1.35f, .90f, false),
                                .60f, CRACK_AUTO1)));
        // Differs from AUTO2 in the pair 1.30f/1.50f and in its last value, .90f instead of .95f.
        // The oneHand wrap needs no cast.
        OH_AUTO2 = b.nextAccessor(OH_DIR + "auto2", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.attack(a, arm, .15f, .25f, .40f, .60f,
                                        1.30f, 1.50f, .90f, false),
                                .60f, CRACK_AUTO2)));
        // The frame values are identical to AUTO3's; only the oneHand wrap differs.
        OH_AUTO3 = b.nextAccessor(OH_DIR + "auto3", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.attack(a, arm, .15f, .25f, .45f, .65f,
                                        1.45f, 1.55f, 1.05f, false),
                                .65f, CRACK_AUTO3)));
        // oneHand sits between enterAtAuto2 and dashTurn, so dashTurn receives the one-handed
        // result. The last attack value is .95f, against 1.0f in DASH.
        OH_DASH = b.nextAccessor(OH_DIR + "dash_auto", a ->
                (ComboAttackAnimation) GreatswordAnimations.dashTurn(
                        GreatswordAnimations.oneHand(
                                GreatswordAnimations.enterAtAuto2(
                                        GreatswordAnimations.shatter(
                                                GreatswordAnimations.attack(a,
                                                        arm, .15f, .25f, .40f, .60f,
                                                        1.35f, 1.45f, .95f, false),
                                                0.60f, CRACK_DASH), 0.60f)),
                        1.45f));
        // Like JUMP, but wrapped in oneHand inside airborne, with its last attack value at 1.0f
        // instead of 1.05f.
        OH_JUMP = b.nextAccessor(OH_DIR + "jump_auto", a ->
                (ComboAttackAnimation) GreatswordAnimations.airborne(
                        GreatswordAnimations.oneHand(
                                GreatswordAnimations.enterAtAuto2(
                                        GreatswordAnimations.attack(a, arm,
                                                .15f, .25f, .35f, .55f, 1.35f, 1.45f, 1.0f, false),
                                        0.55f))));
        // Only the last value, .90f instead of .95f, separates this from SNEAK_ATTACK, and no
        // oneHand wrap is applied.
        OH_SNEAK_ATTACK = b.nextAccessor(OH_DIR + "sneak_attack", a ->
                GreatswordAnimations.sneakAttack(a, arm,
                        .15f, .25f, .25f, .45f,
                        1.30f, 1.40f, 0.90f));
        // Matches RUN_HEAVY except for heavyAttack's sixth value, 1.0f rather than 1.05f, and it
        // has no oneHand wrap.
        OH_RUN_HEAVY = b.nextAccessor(OH_DIR + "dash_heavy", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        GreatswordAnimations.dashTurn(
                                GreatswordAnimations.shatter(
                                        GreatswordAnimations.heavyAttack(a, arm, .01f, .35f, .60f,
                                                1.35f, 1.45f, 1.0f,
                                                GreatswordAnimations.ENTER_COMBO_BY_STANCE, 1.20f),
                                        .60f, CRACK_CENTRED),
                                1.45f),
                        .35f, .60f, TRAIL_SOONER, false));
        // Same nesting as AIR_HEAVY, with jumpHeavy's last value at 1.0f.
        OH_AIR_HEAVY = b.nextAccessor(OH_DIR + "jump_heavy", a ->
                (AttackAnimation) GreatswordAnimations.airborne(
                        GreatswordAnimations.trailSooner(
                                GreatswordAnimations.turnFrom(
                                        GreatswordAnimations.jumpHeavy(a, arm,
                                                .35f, .60f, 1.35f, 1.45f, 1.0f),
                                        TURN_ANTIC, 1.45f),
                                .35f, .60f, TRAIL_SOONER, false)));
        // The One-Hand charge loops reuse chargeLoop under One-Hand paths.
        OH_CHARGE = b.nextAccessor(OH_DIR + "skill_thrust_charge", ThrustAnimations::chargeLoop);
        OH_SECOND_CHARGE = b.nextAccessor(OH_DIR + "skill_thrust_charge_second", ThrustAnimations::chargeLoop);
        // Only thrust's fifth value changes from THRUST, 0.75f against 0.80f.
        OH_THRUST = b.nextAccessor(OH_DIR + "skill_heavy_thrust_attack", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        ThrustAnimations.thrust(a, arm, 0.10f, 0.30f, 1.05f, 1.15f, 0.75f, 1.00f),
                        0.10f, 0.30f, TRAIL_SOONER, false));

        // The Carian Piercer charges reuse the same loop factory under their own paths.
        CARIAN_PIERCER_CHARGE = b.nextAccessor(OH_DIR + "carian_piercer_charge", ThrustAnimations::chargeLoop);
        CARIAN_PIERCER_SECOND_CHARGE = b.nextAccessor(OH_DIR + "carian_piercer_charge_second", ThrustAnimations::chargeLoop);
        // The thrust starts at 0.15f, and trailSooner's window opens at the same 0.15f. Its third
        // and fourth values are both 1.00f.
        CARIAN_PIERCER = b.nextAccessor(OH_DIR + "carian_piercer_attack", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        ThrustAnimations.thrust(a, arm, 0.15f, 0.30f, 1.00f, 1.00f, 0.85f, 0.90f),
                        0.15f, 0.30f, TRAIL_SOONER, false));

        // ---------------- Power-Stance ports ----------------
        // Autos use psAttack and are also wrapped in GreatswordAnimations.oneHand.
        PS_AUTO1 = b.nextAccessor(PS_DIR + "auto1", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.psAttack(a, arm,
                                        .15f, .25f, .50f, .70f,
                                        1.40f, 1.50f, 1.05f),
                                0.70f, CRACK_CENTRED)));
        // psAttack takes no trailing boolean, unlike attack. The shatter time 0.80f repeats its
        // fourth timing value, as 0.70f and 0.95f do in the other two autos.
        PS_AUTO2 = b.nextAccessor(PS_DIR + "auto2", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.psAttack(a, arm,
                                        .15f, .25f, .60f, .80f,
                                        1.50f, 1.60f, 1.10f),
                                0.80f, CRACK_PS_AUTO2)));
        // The latest window of the chain, .75f to .95f. It reuses CRACK_CENTRED from the first
        // auto.
        PS_AUTO3 = b.nextAccessor(PS_DIR + "auto3", a ->
                GreatswordAnimations.oneHand(
                        GreatswordAnimations.shatter(
                                GreatswordAnimations.psAttack(a, arm,
                                        .15f, .25f, .75f, .95f,
                                        1.50f, 1.60f, 1.25f),
                                0.95f, CRACK_CENTRED)));
        // psHeavyAttack takes no stance-entry arguments. The shatter at 0.70f and the trail window
        // .45f to .70f reuse its second and third values, and trailSooner gets true where the
        // Two-Hand and One-Hand heavies pass false.
        PS_RUN_HEAVY = b.nextAccessor(PS_DIR + "dash_heavy", a ->
                (ChargedHeavyAttackAnimation) GreatswordAnimations.trailSooner(
                        GreatswordAnimations.dashTurn(
                                GreatswordAnimations.shatter(
                                        GreatswordAnimations.psHeavyAttack(a, arm, .01f, .45f, .70f,
                                                1.35f, 1.45f, 1.10f),
                                        0.70f, CRACK_PS_DASH_HEAVY),
                                1.45f),
                        .45f, .70f, TRAIL_SOONER, true));
        // The 3×3 event travels inside psJumpHeavy rather than through shatter. As in
        // PS_RUN_HEAVY, trailSooner receives true.
        PS_AIR_HEAVY = b.nextAccessor(PS_DIR + "jump_heavy", a ->
                (AttackAnimation) GreatswordAnimations.airborne(
                        GreatswordAnimations.trailSooner(
                                GreatswordAnimations.turnFrom(
                                        GreatswordAnimations.psJumpHeavy(a, arm,
                                                .35f, .60f, 1.35f, 1.45f, 1.05f,
                                                CRACK_PS_JUMP_HEAVY_3X3),
                                        TURN_ANTIC, 1.45f),
                                .35f, .60f, TRAIL_SOONER, true)));
    }
}
