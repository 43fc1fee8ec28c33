/*
 * Builds two constrained elements from two references taken from layoutState. One is a P_2.a call
 * that receives the retry callback. The other is a clickable frame in which g1_2.b receives a
 * string read from R.string.cancel, colored with textColor. invoke reads layoutState.b, calls
 * layoutState.f() and takes the o_2 in layoutState.e().A. It then gets two references from that
 * o_2 and, for each callback or constraint block, either builds a new object or reuses the value
 * composer.I() returns. Last, it calls onLayoutChanged if layoutState.b has moved. Variant 0 and
 * every other value differ only in the ClickHandler numbers, the constraint-block class and case
 * numbers, the keys passed to composer.S and the content object given to P_2.a.
 */
package app.ui.compose2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import C.q_2
import E0.j
import Q.P_2
import Q.g1_2
import T.m_2
import feedback.ui.ClickHandler
import app.layout.constraint.ConstrainBlock
import f1.o_2
import kotlin.jvm.internal.Lambda
import screens.ScreenSingletons

/**
 * onRetry and onClick are never called directly; each is wrapped in a ClickHandler first.
 * textColor reaches only the g1_2.b call, and variant picks between two branches.
 */
class ErrorMessageContent(
    val layoutState: o_2,
    val onLayoutChanged: () -> Unit,
    val onRetry: () -> Unit,
    val onClick: () -> Unit,
    val textColor: Long,
    val variant: Int
) : Lambda<Unit>(2), Function2<T.r_2, Int, Unit> {

    /**
     * changed is only read through the mask 0xb. composer stays in use for every step, so the
     * order of calls on it below is part of how the result is built.
     */
    override fun invoke(
        composer: T.r_2,
        changed: Int
    ) {
        // Only 0 selects the first branch; every other value, negative ones included, runs the
        // second.
        when (variant) {
            0 -> {
                // The body runs unless (changed and 0xb) equals exactly 2 and composer.y() returns
                // true. For example, changed = 3 gives 3 and 11 = 3, and 3 xor 2 = 1, so the body
                // runs. changed = 6 gives 6 and 11 = 2, and 2 xor 2 = 0, so the result depends on
                // y().
                if (((changed and 0xb) xor 2) != 0 || !composer.y()) {
                    // Read before layoutState.f(), so the check at the end sees any change to b
                    // made by f() or by anything later in this body.
                    val currentRevision = layoutState.b
                    layoutState.f()
                    composer.S(931789647)
                    // The cast throws ClassCastException if layoutState.e().A is not an o_2.
                    val scope = layoutState.e().A as o_2
                    // The two references come from two successive scope.d() calls. Swapping these
                    // lines swaps which reference every later call receives.
                    val buttonRef = scope.d()
                    val textRef = scope.d()
                    composer.S(1692626459)
                    val changedRetry = composer.g(onRetry)
                    val rememberedRetry = composer.I()
                    val emptyKey = m_2.a
                    val retryLambda: Function0<*>
                    // A new ClickHandler is built when composer.g reports a change for onRetry, or
                    // when composer.I() returns the very object m_2.a. Otherwise the value from
                    // I() is cast and reused. The same test guards each of the four objects built
                    // in this body.
                    if (changedRetry || rememberedRetry === emptyKey) {
                        val newLambda = ClickHandler(
                            onRetry,
                            3
                        )
                        composer.c0(newLambda)
                        retryLambda = newLambda
                    } else {
                        retryLambda = rememberedRetry as Function0<*>
                    }
                    composer.q(false)
                    // baseMod feeds both chains. 45f and 110f go through c_2.d then c_2.k for the
                    // P_2.a modifier, and the clickable frame later reuses 45f but with 90f.
                    val baseMod = f0.m_2.A
                    val h45 = androidx.compose.foundation.layout.c_2.d(baseMod, 45f)
                    val w110 = androidx.compose.foundation.layout.c_2.k(h45, 110f)
                    composer.S(1692632115)
                    val changedRetryRef = composer.g(buttonRef)
                    val rememberedRetryRef = composer.I()
                    val retryRefLambda: Function1<*, *>
                    if (changedRetryRef || rememberedRetryRef === emptyKey) {
                        // This block captures buttonRef, yet o_2.a below receives textRef. The
                        // clickable frame takes the pair the other way round.
                        val newRefLambda = ConstrainBlock(
                            buttonRef,
                            29
                        )
                        composer.c0(newRefLambda)
                        retryRefLambda = newRefLambda
                    } else {
                        retryRefLambda = rememberedRetryRef as Function1<*, *>
                    }
                    composer.q(false)
                    val constrainedBtnMod = o_2.a(
                        w110,
                        textRef,
                        retryRefLambda
                    )
                    // Receives the remembered retry callback first and the constrained modifier
                    // second. The remaining arguments are fixed values in both variants.
                    P_2.a(
                        retryLambda,
                        constrainedBtnMod,
                        false,
                        I.f_2.a(25),
                        null,
                        null,
                        null,
                        androidx.compose.foundation.layout.a_2.a(),
                        null,
                        ErrorMessageSingletons.retryButtonContent,
                        composer,
                        817889280,
                        372
                    )
                    composer.S(1692661057)
                    val changedTextRef = composer.g(textRef)
                    val rememberedTextRef = composer.I()
                    val textRefLambda: Function1<*, *>
                    if (changedTextRef || rememberedTextRef === emptyKey) {
                        // Case 0 of ConstraintSetLambda, which ties f to this reference's b and
                        // everything else to the parent.
                        val newTextRefLambda = ConstraintSetLambda(
                            textRef,
                            0
                        )
                        composer.c0(newTextRefLambda)
                        textRefLambda = newTextRefLambda
                    } else {
                        textRefLambda = rememberedTextRef as Function1<*, *>
                    }
                    composer.q(false)
                    // Starts from the plain baseMod, not from w110, so none of the button's sizes
                    // carry over to this frame.
                    val constrainedClickFrame = o_2.a(
                        baseMod,
                        buttonRef,
                        textRefLambda
                    )
                    val clickTarget = androidx.compose.foundation.layout.c_2.d(constrainedClickFrame, 45f)
                    val clickFrame = androidx.compose.foundation.layout.c_2.k(clickTarget, 90f)
                    val clickMod = androidx.compose.foundation.a_2.b(
                        clickFrame,
                        m0.u_2.g,
                        m0.M_2.a
                    )
                    composer.S(1692671869)
                    val onClickChanged = composer.g(onClick)
                    val rememberedOnClick = composer.I()
                    val onClickLambda: Function0<*>
                    // onClick is keyed by composer.g separately from onRetry, so replacing one
                    // does not rebuild the other's handler.
                    if (onClickChanged || rememberedOnClick === emptyKey) {
                        val newOnClickLambda = ClickHandler(
                            onClick,
                            4
                        )
                        composer.c0(newOnClickLambda)
                        onClickLambda = newOnClickLambda
                    } else {
                        onClickLambda = rememberedOnClick as Function0<*>
                    }
                    composer.q(false)
                    // The clickable part is wrapped onto the modifier that already holds the size
                    // and the m0 arguments. The modifier order below it is fixed by this nesting.
                    val clickableFrame = androidx.compose.foundation.c_2.c(
                        clickMod,
                        false,
                        null,
                        onClickLambda,
                        7
                    )
                    val boxMeasurePolicy = q_2.e(
                        f0.b_2.e,
                        false
                    )
                    // Both values are read before composer.W(), and the hash is compared after it
                    // in the check further down.
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalScope = composer.n()
                    val finalClickFrame = f0.a_2.d(
                        composer,
                        clickableFrame
                    )
                    val nodeFactory = j.b
                    // Composing only continues when composer.a is a T.e_2. Otherwise T.d_2.u()
                    // runs, and if it returns, a NullPointerException is thrown.
                    if (composer.a !is T.e_2) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    composer.W()
                    // composer.O decides between passing nodeFactory to composer.m and calling
                    // composer.f0(). The three T.d_2.D calls that follow run in either case.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, boxMeasurePolicy, j.f)
                    T.d_2.D(composer, currentCompositionLocalScope, j.e)
                    val compositeHash = j.i
                    // l1.d_2.m runs when composer.O is true or when composer.I() differs from the
                    // hash read before W(), with that hash passed twice.
                    if (composer.O || composer.I() != currentCompositeKeyHash) {
                        l1.d_2.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            compositeHash
                        )
                    }
                    T.d_2.D(composer, finalClickFrame, j.c)
                    // The label string is read from R.string.cancel and drawn with
                    // R.font.title_font at g8.d_2.w(18). textColor is the only constructor value
                    // that reaches this call.
                    val buttonText = d6.b_2.z(
                        R.string.cancel,
                        composer
                    )
                    val buttonFontRes = d6.b_2.c(R.font.title_font)
                    val buttonFont = U5.b_2.c(buttonFontRes)
                    val optionsSize = g8.d_2.w(18)
                    g1_2.b(
                        buttonText,
                        null,
                        textColor,
                        optionsSize,
                        null,
                        null,
                        buttonFont,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        130994
                    )
                    // Every composer.S in this body is later matched by a composer.q(false), and
                    // composer.W() by composer.q(true). These two close the W() and the first S.
                    // Adding a step without its partner breaks this pairing.
                    composer.q(true)
                    composer.q(false)
                    // The scope changed while composing, so the owner has to re-measure.
                    if (layoutState.b != currentRevision) {
                        onLayoutChanged()
                    }
                } else {
                    // Reached only when the masked value is exactly 2 and composer.y() is true. In
                    // that case none of the objects above are built and onLayoutChanged is not
                    // called.
                    composer.N()
                }
            }
            else -> {
                // Same test and sequence as variant 0. Changes to one branch have to be copied
                // into the other by hand.
                if (((changed and 0xb) xor 2) != 0 || !composer.y()) {
                    val currentRevision2 = layoutState.b
                    layoutState.f()
                    composer.S(609106226)
                    val scope6 = layoutState.e().A as o_2
                    val buttonRef5 = scope6.d()
                    val textRef5 = scope6.d()
                    composer.S(1266575320)
                    val changedRetry5 = composer.g(onRetry)
                    val rememberedRetry5 = composer.I()
                    val emptyKey5 = m_2.a
                    val retryLambda5: Function0<*>
                    if (changedRetry5 || rememberedRetry5 === emptyKey5) {
                        val newLambda5 = ClickHandler(
                            onRetry,
                            7
                        )
                        composer.c0(newLambda5)
                        retryLambda5 = newLambda5
                    } else {
                        retryLambda5 = rememberedRetry5 as Function0<*>
                    }
                    composer.q(false)
                    val baseMod5 = f0.m_2.A
                    val h45Mod5 = androidx.compose.foundation.layout.c_2.d(baseMod5, 45f)
                    val w110Mod5 = androidx.compose.foundation.layout.c_2.k(h45Mod5, 110f)
                    composer.S(1266580976)
                    val changedRetryRef5 = composer.g(buttonRef5)
                    val rememberedRetryRef5 = composer.I()
                    val retryRefLambda5: Function1<*, *>
                    if (changedRetryRef5 || rememberedRetryRef5 === emptyKey5) {
                        // Case 12 of ConstraintSetLambda, where variant 0 uses ConstrainBlock with
                        // 29. This is the only constraint difference between the variants, since
                        // cases 13 and 0 have identical bodies.
                        val newRefLambda5 = ConstraintSetLambda(
                            buttonRef5,
                            12
                        )
                        composer.c0(newRefLambda5)
                        retryRefLambda5 = newRefLambda5
                    } else {
                        retryRefLambda5 = rememberedRetryRef5 as Function1<*, *>
                    }
                    composer.q(false)
                    val constrainedBtnMod5 = o_2.a(
                        w110Mod5,
                        textRef5,
                        retryRefLambda5
                    )
                    // Differs from variant 0 only in the content object,
                    // ScreenSingletons.retryButtonContent instead of
                    // ErrorMessageSingletons.retryButtonContent.
                    P_2.a(
                        retryLambda5,
                        constrainedBtnMod5,
                        false,
                        I.f_2.a(25),
                        null,
                        null,
                        null,
                        androidx.compose.foundation.layout.a_2.a(),
                        null,
                        ScreenSingletons.retryButtonContent,
                        composer,
                        817889280,
                        372
                    )
                    composer.S(1266609918)
                    val changedTextRef5 = composer.g(textRef5)
                    val rememberedTextRef5 = composer.I()
                    val textRefLambda5: Function1<*, *>
                    if (changedTextRef5 || rememberedTextRef5 === emptyKey5) {
                        val newTextRefLambda5 = ConstraintSetLambda(
                            textRef5,
                            13
                        )
                        composer.c0(newTextRefLambda5)
                        textRefLambda5 = newTextRefLambda5
                    } else {
                        textRefLambda5 = rememberedTextRef5 as Function1<*, *>
                    }
                    composer.q(false)
                    val constrainedClickFrame5 = o_2.a(
                        baseMod5,
                        buttonRef5,
                        textRefLambda5
                    )
                    val clickTarget5 = androidx.compose.foundation.layout.c_2.d(constrainedClickFrame5, 45f)
                    val clickFrame5 = androidx.compose.foundation.layout.c_2.k(clickTarget5, 90f)
                    val clickMod5 = androidx.compose.foundation.a_2.b(
                        clickFrame5,
                        m0.u_2.g,
                        m0.M_2.a
                    )
                    composer.S(1266620730)
                    val onClickChanged5 = composer.g(onClick)
                    val rememberedOnClick5 = composer.I()
                    val onClickLambda5: Function0<*>
                    if (onClickChanged5 || rememberedOnClick5 === emptyKey5) {
                        // Built with 8, where variant 0 passes 4. The retry handler likewise uses
                        // 7 here against 3.
                        val newOnClickLambda5 = ClickHandler(
                            onClick,
                            8
                        )
                        composer.c0(newOnClickLambda5)
                        onClickLambda5 = newOnClickLambda5
                    } else {
                        onClickLambda5 = rememberedOnClick5 as Function0<*>
                    }
                    composer.q(false)
                    val clickableFrame5 = androidx.compose.foundation.c_2.c(
                        clickMod5,
                        false,
                        null,
                        onClickLambda5,
                        7
                    )
                    val boxMeasurePolicy5 = q_2.e(
                        f0.b_2.e,
                        false
                    )
                    val currentCompositeKeyHash5 = composer.P
                    val currentCompositionLocalScope5 = composer.n()
                    val finalClickFrame5 = f0.a_2.d(
                        composer,
                        clickableFrame5
                    )
                    val nodeFactory5 = j.b
                    // Same guard as variant 0: continues only for a T.e_2, otherwise T.d_2.u()
                    // runs and a NullPointerException follows.
                    if (composer.a !is T.e_2) {
                        T.d_2.u()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory5)
                    } else {
                        composer.f0()
                    }
                    T.d_2.D(composer, boxMeasurePolicy5, j.f)
                    T.d_2.D(composer, currentCompositionLocalScope5, j.e)
                    val compositeHash5 = j.i
                    if (composer.O || composer.I() != currentCompositeKeyHash5) {
                        l1.d_2.m(
                            currentCompositeKeyHash5,
                            composer,
                            currentCompositeKeyHash5,
                            compositeHash5
                        )
                    }
                    T.d_2.D(composer, finalClickFrame5, j.c)
                    val buttonText5 = d6.b_2.z(
                        R.string.cancel,
                        composer
                    )
                    val buttonFontRes5 = d6.b_2.c(R.font.title_font)
                    val buttonFont5 = U5.b_2.c(buttonFontRes5)
                    val optionsSize5 = g8.d_2.w(18)
                    g1_2.b(
                        buttonText5,
                        null,
                        textColor,
                        optionsSize5,
                        null,
                        null,
                        buttonFont5,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        130994
                    )
                    // Closes the W() and the first S(609106226) of this branch in the same order
                    // as variant 0.
                    composer.q(true)
                    composer.q(false)
                    // The scope changed while composing, so the owner has to re-measure.
                    if (layoutState.b != currentRevision2) {
                        onLayoutChanged()
                    }
                } else {
                    // Reached only when the skip test holds, so layoutState.f() is not called and
                    // onLayoutChanged cannot fire on this pass.
                    composer.N()
                }
            }
        }
    }
}
