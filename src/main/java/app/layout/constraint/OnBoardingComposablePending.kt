/*
 * Composes one of two constraint-layout bodies, chosen by tag: tag 0 builds an image, an
 * animation, an indicator box, a secondary and a primary button row and, when
 * AppConfig.nativeAdEnabled is set, a native ad; tag 1 builds one language row of icon, name and
 * clickable mark. Unless the skip test passes, each pass records the scope's b, calls f(), takes
 * refs in a fixed order and ties each child to one ref through o_2.a. Constraint blocks and click
 * actions are read back with I() and rebuilt only on the empty sentinel or a true g() check on
 * something they capture.
 */
package app.layout.constraint

// Decompiled original of OnBoardingComposable.kt, superseded by the rewrite there; kept out of
// the build.

import C.T_2
import C.q_2
import E0.j
import N0.I_2
import Q.L_2
import Q.g1_2
import S0.z_2
import T.j0_2
import T.r_2
import app.ads.NativeAdLayouts
import app.base.BaseActivity
import app.config.AppConfig
import app.language.Language
import app.language.screen.ConstraintBlock as LanguageConstraintBlock
import app.ui.animation.Animations
import app.ui.indicator.Indicators
import app.ui.support.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import com.google.android.gms.ads.nativead.NativeAd
import f0.m_2
import f1.o_2
import kotlin.jvm.internal.Lambda
import m0.u_2

/**
 * One class serves both constructors, told apart by tag: 0 comes from the activity constructor, 1
 * from the language constructor. owner, extra and selection change type with the tag and invoke
 * casts them to match, so reading a field under the other tag's branch fails with
 * ClassCastException.
 */
class OnBoardingComposable private constructor(
    @JvmField val tag: Int,
    @JvmField val scope: o_2,
    @JvmField val onHelpersHashChanged: Function0<*>,
    @JvmField val owner: Any?,
    @JvmField val color: Long,
    @JvmField val extra: Any?,
    @JvmField val selection: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Tag 0: owner holds the activity, extra the ad, which may be null, and selection the j0_2
     * state captured by the primary click.
     */
    constructor(
        scope: o_2,
        onHelpersHashChanged: Function0<*>,
        activity: OnBoardingActivity,
        ad: NativeAd?,
        color: Long,
        state: j0_2
    ) : this(0, scope, onHelpersHashChanged, activity, color, ad, state)

    /**
     * Tag 1: owner holds the language, extra the select callback, and selection the selected name
     * compared with language.name.
     */
    constructor(
        scope: o_2,
        onHelpersHashChanged: Function0<*>,
        language: Language,
        color: Long,
        onSelect: Function1<*, *>,
        selectedName: String?
    ) : this(1, scope, onHelpersHashChanged, language, color, onSelect, selectedName)

    /**
     * Called with the composer as arg0 and an int flag as arg1; a different type in either makes
     * the cast throw ClassCastException.
     */
    override fun invoke(arg0: Any?, arg1: Any?) {
        // The two constructors set tag only to 0 or 1, so else handles exactly tag 1.
        when (tag) {
            0 -> {
                val composer = arg0 as r_2
                // nothing changed and skipping is allowed
                if ((((arg1 as Number).toInt() and 0xb) xor 2) == 0 && composer.y()) {
                    composer.N()
                } else {
                    val layoutScope = scope
                    // The hash is read before f() so the check at the end can tell whether this
                    // pass changed it; onHelpersHashChanged runs only then.
                    val previousHelpersHash = layoutScope.b
                    layoutScope.f()
                    // Opens the outer group for the tag 0 body; its key differs from the
                    // 1873331748 used by tag 1.
                    composer.S(210440166)
                    // Refs come from the o_2 held in e().A, not from layoutScope itself; the cast
                    // throws if A holds any other type.
                    val refs = layoutScope.e().A as o_2
                    // Refs are taken in this fixed order, one per child, and each child below is
                    // tied to its ref through o_2.a. Every ref is created even when its child is
                    // not composed.
                    val imageRef = refs.d()
                    val animationRef = refs.d()
                    val indicatorRef = refs.d()
                    val secondaryButtonRef = refs.d()
                    val primaryButtonRef = refs.d()
                    val adRef = refs.d()
                    val painter = a.a_2.z(2131165289, composer)
                    val modifier = m_2.A
                    val imageModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifier, 0.85f), 0.22f
                    )
                    // Each S(key) below is closed by q(false) before its value is used, so the
                    // groups of one pass stay balanced.
                    composer.S(699531603)
                    // The stored value is reused until it reads as the empty sentinel;
                    // ConstraintBlock.start captures nothing, so no other key is checked.
                    var imageConstraints = composer.I()
                    val empty = T.m_2.a
                    // === compares identity, so only the sentinel object itself counts as empty,
                    // not an equal value.
                    if (imageConstraints === empty) {
                        imageConstraints = ConstraintBlock.start
                        composer.c0(imageConstraints)
                    }
                    composer.q(false)
                    U5.b_2.i(
                        painter, o_2.a(imageModifier, imageRef, imageConstraints as Function1<*, *>),
                        null, C0.m_2.b, 0.0f, null, composer, 24624, 104
                    )
                    // Built with the same calls and values as imageModifier, so changing one of
                    // them alone makes the image and the animation differ.
                    val animationModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifier, 0.85f), 0.22f
                    )
                    composer.S(699544831)
                    // RelativeConstraintBlock captures imageRef, so a changed imageRef must
                    // rebuild it as well as an empty slot.
                    val imageChanged = composer.g(imageRef)
                    var animationConstraints = composer.I()
                    if (imageChanged || animationConstraints === empty) {
                        // Case 0 of RelativeConstraintBlock, placed against imageRef.
                        animationConstraints = RelativeConstraintBlock(imageRef, 0)
                        composer.c0(animationConstraints)
                    }
                    composer.q(false)
                    Animations.rawAnimation(
                        o_2.a(animationModifier, animationRef, animationConstraints as Function1<*, *>),
                        2131623946, 0.0f, 0, composer, 0, 12
                    )
                    composer.S(699555986)
                    // `or` evaluates both g calls on every pass; with `||` the second call would
                    // be skipped whenever imageRef changed.
                    val indicatorChanged = composer.g(imageRef) or composer.g(primaryButtonRef)
                    var indicatorConstraints = composer.I()
                    if (indicatorChanged || indicatorConstraints === empty) {
                        // primaryButtonRef was created above, so the indicator can refer to it
                        // before the primary row is composed.
                        indicatorConstraints = BetweenConstraintBlock(imageRef, primaryButtonRef, 0)
                        composer.c0(indicatorConstraints)
                    }
                    composer.q(false)
                    // indicatorModifier ties the box, not the indicator itself, to indicatorRef.
                    val indicatorModifier = o_2.a(modifier, indicatorRef, indicatorConstraints as Function1<*, *>)
                    val boxPolicy = q_2.e(f0.b_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = f0.a_2.d(composer, indicatorModifier)
                    // One node factory serves the box and both rows.
                    val nodeFactory = j.b
                    // Checked once and reused for both rows below. When false, T.d_2.u() runs and
                    // a NullPointerException is thrown, so no node is emitted.
                    val hasApplier = composer.a is T.e_2
                    if (!hasApplier) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    // For each node: W(), then m(nodeFactory) when O is true or f0() when it is
                    // false; the three nodes repeat this sequence exactly.
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    // The four setters are kept in locals because both rows below apply the same
                    // ones in the same order: measure policy, locals, hash, modifier.
                    val setMeasurePolicy = j.f
                    T.d_2.D(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = j.e
                    T.d_2.D(composer, boxLocals, setLocals)
                    val setCompositeKeyHash = j.i
                    // The hash setter runs when O is true or when the value I() returns differs
                    // from boxHash; an equal hash on a later pass skips it.
                    if (composer.O || composer.I() != boxHash) {
                        l1.d_2.m(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    val setModifier = j.c
                    T.d_2.D(composer, boxModifier, setModifier)
                    // color here is the Long given to the constructor.
                    Indicators.indicator(color, composer, 0)
                    // q(true) follows the box's content; each row below ends with q(true) as well.
                    composer.q(true)
                    val secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifier, 30f)
                    composer.S(699572037)
                    val primaryRefChanged = composer.g(primaryButtonRef)
                    var secondaryConstraints = composer.I()
                    if (primaryRefChanged || secondaryConstraints === empty) {
                        // Case 1 of RelativeConstraintBlock: the secondary button is placed
                        // against primaryButtonRef, whose child is composed later in this pass.
                        secondaryConstraints = RelativeConstraintBlock(primaryButtonRef, 1)
                        composer.c0(secondaryConstraints)
                    }
                    composer.q(false)
                    val constrainedSecondary =
                        o_2.a(secondaryModifier, secondaryButtonRef, secondaryConstraints as Function1<*, *>)
                    composer.S(699577575)
                    // Only the tag 0 constructor stores an activity in owner, so this cast holds
                    // for tag 0 only.
                    val activity: BaseActivity = owner as OnBoardingActivity
                    // Keyed on the activity because ActivityClickAction captures it.
                    val activityChanged = composer.g(activity)
                    var secondaryClick = composer.I()
                    if (activityChanged || secondaryClick === empty) {
                        // Case 0 of ActivityClickAction, built with the activity only.
                        secondaryClick = ActivityClickAction(activity, 0)
                        composer.c0(secondaryClick)
                    }
                    composer.q(false)
                    // The secondary chain is constraint, then click, then background; the primary
                    // row below applies its background before the constraint and the click.
                    val clickableSecondary = androidx.compose.foundation.c_2.c(
                        constrainedSecondary, false, null, secondaryClick as Function0<*>, 7
                    )
                    // The secondary background brush goes from ColorPalette.accent to u_2.b.
                    val secondaryColors = arrayOfNulls<u_2>(2)
                    secondaryColors[0] = u_2(ColorPalette.accent)
                    secondaryColors[1] = u_2(u_2.b)
                    val secondaryBrush = i2.c_2.o(w7.b_2.G(*secondaryColors), 0L, 0L, 14)
                    // 15f is both the corner size of the background shape and the size given to
                    // the spacer on each side of the text.
                    val spacing = 15f
                    val secondaryBackground =
                        androidx.compose.foundation.a_2.a(clickableSecondary, secondaryBrush, I.f_2.a(spacing), 4)
                    val centerVertically = f0.b_2.k
                    val secondaryRowPolicy = T_2.a(C.j.a, centerVertically, composer, 48)
                    val secondaryRowHash = composer.P
                    val secondaryRowLocals = composer.n()
                    val secondaryRowModifier = f0.a_2.d(composer, secondaryBackground)
                    if (!hasApplier) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, secondaryRowPolicy, setMeasurePolicy)
                    T.d_2.D(composer, secondaryRowLocals, setLocals)
                    // Same hash check as for the box, against this row's own hash read from P.
                    if (composer.O || composer.I() != secondaryRowHash) {
                        l1.d_2.m(secondaryRowHash, composer, secondaryRowHash, setCompositeKeyHash)
                    }
                    T.d_2.D(composer, secondaryRowModifier, setModifier)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                    val secondaryText = d6.b_2.z(2131689749, composer)
                    val fontSize = g8.d_2.w(16)
                    val fontFamily = U5.b_2.c(d6.b_2.c(2131230726))
                    val textColor = u_2.d
                    // The secondary label passes fontFamily; the primary label below passes null
                    // in that place.
                    g1_2.b(
                        secondaryText, null, textColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 130994
                    )
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                    composer.q(true)
                    // The primary row's size comes from d(50f) and k(200f) on the plain modifier.
                    val primaryModifier = androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.c_2.d(modifier, 50f), 200f
                    )
                    val primaryColors = arrayOfNulls<u_2>(2)
                    // The primary background brush goes from ColorPalette.gradientStart to
                    // ColorPalette.gradientEnd.
                    primaryColors[0] = u_2(ColorPalette.gradientStart)
                    primaryColors[1] = u_2(ColorPalette.gradientEnd)
                    val primaryBackground = androidx.compose.foundation.a_2.a(
                        primaryModifier, i2.c_2.o(w7.b_2.G(*primaryColors), 0L, 0L, 14),
                        I.f_2.b(25f, 0.0f, 14), 4
                    )
                    composer.S(699620088)
                    // Keyed on adRef because the block captures it.
                    val adRefChanged = composer.g(adRef)
                    var primaryConstraints = composer.I()
                    if (adRefChanged || primaryConstraints === empty) {
                        // The primary button is placed relative to adRef. adRef exists even when
                        // nativeAdEnabled is false, but then no child is tied to it.
                        primaryConstraints = RelativeConstraintBlock(adRef, 2)
                        composer.c0(primaryConstraints)
                    }
                    composer.q(false)
                    val constrainedPrimary =
                        o_2.a(primaryBackground, primaryButtonRef, primaryConstraints as Function1<*, *>)
                    composer.S(699630511)
                    // g(activity) is called again in this group rather than reusing
                    // activityChanged.
                    val activityChangedAgain = composer.g(activity)
                    var primaryClick = composer.I()
                    // Only a changed activity rebuilds this action; the j0_2 state from selection
                    // is captured when it is built, so a new state object alone does not replace
                    // it.
                    if (activityChangedAgain || primaryClick === empty) {
                        // selection is cast only when the action is built, so a value of another
                        // type throws only on a pass that rebuilds it.
                        val state = selection as j0_2
                        // Case 0 of ClickAction, capturing the state and the activity.
                        primaryClick = ClickAction(0, state, activity)
                        composer.c0(primaryClick)
                    }
                    composer.q(false)
                    val clickablePrimary = androidx.compose.foundation.c_2.c(
                        constrainedPrimary, false, null, primaryClick as Function0<*>, 7
                    )
                    val primaryRowPolicy = T_2.a(C.j.c, centerVertically, composer, 54)
                    val primaryRowHash = composer.P
                    val primaryRowLocals = composer.n()
                    // The row modifier wraps clickablePrimary, so the whole chain from size to
                    // click lands on this row node.
                    val primaryRowModifier = f0.a_2.d(composer, clickablePrimary)
                    if (!hasApplier) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, primaryRowPolicy, setMeasurePolicy)
                    T.d_2.D(composer, primaryRowLocals, setLocals)
                    if (composer.O || composer.I() != primaryRowHash) {
                        l1.d_2.m(primaryRowHash, composer, primaryRowHash, setCompositeKeyHash)
                    }
                    T.d_2.D(composer, primaryRowModifier, setModifier)
                    // The primary label is text at size 18, followed by a 10f spacer and a 24f
                    // icon in textColor.
                    g1_2.b(
                        d6.b_2.z(2131689478, composer), null, textColor, g8.d_2.w(18), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, 24f)
                    L_2.a(a.a_2.z(2131165420, composer), null, iconModifier, textColor, composer, 3504)
                    // Closes the primary row.
                    composer.q(true)
                    // Opened on both paths and closed by the q(false) after the if, so S and
                    // q(false) calls stay paired whether or not the ad is shown.
                    composer.S(699664925)
                    // The flag is read on every pass rather than captured, so the ad child can
                    // appear or go away between passes.
                    if (AppConfig.nativeAdEnabled) {
                        composer.S(699669278)
                        var adConstraints = composer.I()
                        if (adConstraints === empty) {
                            // ConstraintBlock.end captures nothing, so only the empty sentinel
                            // rebuilds it.
                            adConstraints = ConstraintBlock.end
                            composer.c0(adConstraints)
                        }
                        composer.q(false)
                        // adModifier is the plain modifier with only the constraint added.
                        val adModifier = o_2.a(modifier, adRef, adConstraints as Function1<*, *>)
                        // The enabled flag is read from the activity's settings each time this
                        // branch runs and passed to the ad layout.
                        val enabled = activity.getSettings().isEnabled()
                        // extra is cast to NativeAd?, so a null ad passes the cast; owner is cast
                        // again to OnBoardingActivity, the same object activity holds.
                        NativeAdLayouts.nativeAd(
                            adModifier, extra as NativeAd?, 0L, enabled, owner as OnBoardingActivity, composer, 0
                        )
                    }
                    composer.q(false)
                    // This q(false) pairs with the S call made right after f(), so it must stay
                    // after every child.
                    composer.q(false)
                    // Example: if b was 5 before f() and is 6 here, onHelpersHashChanged runs
                    // once; if it is still 5, nothing is called.
                    if (layoutScope.b != previousHelpersHash) {
                        onHelpersHashChanged.invoke()
                    }
                }
            }

            else -> {
                val composer = arg0 as r_2
                // nothing changed and skipping is allowed
                if ((((arg1 as Number).toInt() and 0xb) xor 2) == 0 && composer.y()) {
                    composer.N()
                } else {
                    val layoutScope = scope
                    val previousHelpersHash = layoutScope.b
                    layoutScope.f()
                    composer.S(1873331748)
                    val refs = layoutScope.e().A as o_2
                    // Refs are drawn in the order icon, name, mark; each child below is tied to
                    // the one drawn for it.
                    val iconRef = refs.d()
                    val nameRef = refs.d()
                    val checkRef = refs.d()
                    // Under tag 1 owner always holds a Language, as the second constructor stores
                    // it there.
                    val language = owner as Language
                    // The icon resource comes from language.iconRes, so each row shows its own
                    // language's icon.
                    val iconPainter = a.a_2.z(language.iconRes, composer)
                    val modifier = m_2.A
                    val iconModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, 30f), u_2.g, I.f_2.a(16f)
                    )
                    composer.S(-1325032665)
                    var iconConstraints = composer.I()
                    val empty = T.m_2.a
                    // LanguageConstraintBlock.start captures nothing, so only the empty sentinel
                    // triggers a rebuild.
                    if (iconConstraints === empty) {
                        iconConstraints = LanguageConstraintBlock.start
                        composer.c0(iconConstraints)
                    }
                    composer.q(false)
                    U5.b_2.i(
                        iconPainter, o_2.a(iconModifier, iconRef, iconConstraints as Function1<*, *>),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    I_2.d
                    val fontSize = g8.d_2.w(16)
                    val fontWeight = z_2.B
                    // nameStyle carries the constructor's color at size 16 with weight z_2.B;
                    // under tag 1 this is the only place color is used.
                    val nameStyle = I_2(color, fontSize, fontWeight, null, 0L, 0, 0L, 16777208)
                    composer.S(-1325020745)
                    val iconRefChanged = composer.g(iconRef)
                    var nameConstraints = composer.I()
                    // Keyed on iconRef because the block captures it.
                    if (iconRefChanged || nameConstraints === empty) {
                        // Case 20 of RelativeConstraintBlock, placed against iconRef.
                        nameConstraints = RelativeConstraintBlock(iconRef, 20)
                        composer.c0(nameConstraints)
                    }
                    composer.q(false)
                    val nameModifier = o_2.a(modifier, nameRef, nameConstraints as Function1<*, *>)
                    g1_2.b(
                        language.name, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, nameStyle, composer, 0, 0, 65532
                    )
                    composer.S(-1325013579)
                    var checkConstraints = composer.I()
                    if (checkConstraints === empty) {
                        // LanguageConstraintBlock.end captures nothing, so only the empty sentinel
                        // rebuilds it.
                        checkConstraints = LanguageConstraintBlock.end
                        composer.c0(checkConstraints)
                    }
                    composer.q(false)
                    // h(24f) is applied after the constraint, and the click below is added after
                    // both.
                    val checkModifier = androidx.compose.foundation.layout.c_2.h(
                        o_2.a(modifier, checkRef, checkConstraints as Function1<*, *>), 24f
                    )
                    composer.S(-1325006712)
                    // Under tag 1 extra always holds the onSelect function from the second
                    // constructor.
                    val onSelect = extra as Function1<*, *>
                    // Keyed on both onSelect and language, since ClickAction captures both; `or`
                    // runs both g calls every pass.
                    val selectChanged = composer.g(onSelect) or composer.g(language)
                    var selectClick = composer.I()
                    if (selectChanged || selectClick === empty) {
                        // Case 1 of ClickAction, capturing onSelect and the language.
                        selectClick = ClickAction(1, onSelect, language)
                        composer.c0(selectClick)
                    }
                    composer.q(false)
                    val clickableCheck = androidx.compose.foundation.c_2.c(
                        checkModifier, false, null, selectClick as Function0<*>, 7
                    )
                    // selected and unselected marks
                    val checkIcon: Int
                    // Kotlin == is null-safe: a null selectedName matches only a row whose name is
                    // also null.
                    if ((selection as String?) == language.name) {
                        // Each branch opens a group with its own key; the single q(false) after
                        // the painter closes whichever one was opened.
                        composer.S(1874572770)
                        checkIcon = 2131165460
                    } else {
                        composer.S(1874654176)
                        checkIcon = 2131165496
                    }
                    // The painter lookup runs inside whichever group the if opened, before
                    // q(false) closes it.
                    val checkPainter = a.a_2.z(checkIcon, composer)
                    composer.q(false)
                    // Only the mark gets a click action in this row; the icon and the name have
                    // none. Its tint is ColorPalette.gradientEnd in both states.
                    L_2.a(checkPainter, "selectionGroup", clickableCheck, ColorPalette.gradientEnd, composer, 3120)
                    // Closes the group opened by S(1873331748) after f().
                    composer.q(false)
                    // Same hash check as tag 0: the callback runs only if b differs from the value
                    // read before f().
                    if (layoutScope.b != previousHelpersHash) {
                        onHelpersHashChanged.invoke()
                    }
                }
            }
        }
    }
}
