/*
 * Runs several Compose call sites as one two-argument lambda, with kind picking the branch. Kind 0
 * takes density and constraints and returns the sizes and start offsets of two grid columns. Kind
 * 1 runs a subcompose layout. Kind 2 emits a container node whose drawing is given the
 * MutableState. Every other kind remembers a content lambda and hands it to ScopedContent. The
 * composable branches share one skip rule on the flags in p2.
 */
package speedtest.ui

import animation.AnimationViews
import colors.ColorValues
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import collections.ListConversions
import composablelambda.ComposableLambdas
import app.ui.compose.ComposeUtilsKt
import constrainlambdas.ConstrainBlocks
import constraints.ConstraintScope
import drawlambdas.DrawLambda
import keyhash.KeyHashHelper
import kotlin.jvm.internal.Lambda
import lambdas.ContentLambda
import layout.BoxPolicies
import layout.HorizontalArrangement
import layout.PaddingValues
import material.MaterialValues
import material.TextComposables
import node.NodeOps
import res.PainterResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerHelper
import runtime.MutableState
import scoped.ContentState
import scoped.ScopedContent
import text.TextResources
import ui.Alignment
import ui.BaseModifier
import ui.Modifier
import ui.ModifierMaterializer
import uilayout.SubcomposeLayouts
import uilayout.SubcomposeSlots
import uilayout.SubcomposeState
import uilayout.ValueGetter
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import units.TextUnits

/**
 * One lambda class serves several call sites; kind picks the branch, and scope, state and content
 * are cast to different types in each branch, so they must be passed in the order that branch
 * expects.
 */
class SpeedTestContentLambda(
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds the kind 2 container variant. Note the swap: the padding goes into scope and the
     * state goes into state.
     */
    constructor(state: MutableState, scope: PaddingValues, content: Function2<*, *, *>) :
        this(scope, state, content, 2)

    /**
     * p1 and p2 change meaning with kind: Density and Constraints for kind 0, and the Composer
     * plus an int of changed flags for the others. Kind 0 returns GridSlots; the rest return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The plain base modifier, which only kind 2 builds on.
        val modifier = BaseModifier.INSTANCE
        when (kind) {
            0 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // Kind 0 splits the width into two grid columns. An unbounded max width
                // (Int.MAX_VALUE) cannot be divided, so it fails immediately.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.".toString())
                }
                // The direction is fixed to Ltr, so the padding and the arrangement are resolved
                // left to right.
                val layoutDirection: LayoutDirection = LayoutDirection.Ltr
                val padding = scope as PaddingValues
                val startPadding = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection)
                // horizontalPadding adds the a_2.d and a_2.e results for this padding and
                // direction. It is still in Dp and is rounded to pixels below.
                val horizontalPadding = androidx.compose.foundation.layout.a_2.d(padding, layoutDirection) + startPadding
                // For a 1080px max width and 32dp of padding at density 2.625, 84px are removed
                // and gridWidth is 996.
                val gridWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = content as HorizontalArrangement
                // Spacing is rounded to whole pixels like the padding, so all the slot arithmetic
                // stays in integers.
                val spacing = density.roundToPx(arrangement.spacing())
                // Two columns share the width left after spacing; the remainder goes to the first ones
                val available = gridWidth - spacing
                val slotSize = available / 2
                val remainder = available % 2
                // With gridWidth 301 and spacing 10, available is 291, slotSize is 145 and
                // remainder is 1, so the sizes are 146 and 145.
                val list = ArrayList<Int>(2)
                for (i in 0 until 2) {
                    // Because the divisor is 2, remainder is 0 or 1. At most the first column gets
                    // one extra pixel, and the two sizes always add up to available.
                    list.add((if (i < remainder) 1 else 0) + slotSize)
                }
                val sizes = ListConversions.toIntArray(list)
                val positions = IntArray(sizes.size)
                // Positions must be the same length as sizes; arrange writes each column's start
                // offset into it in place.
                arrangement.arrange(density, gridWidth, sizes, layoutDirection, positions)
                // GridSlots pairs the sizes with the start offsets that arrange wrote.
                return GridSlots(sizes, positions)
            }

            1 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two changed bits equal 2 (nothing reported
                // as changed) and the composer allows skipping. Otherwise it always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch scope is the SubcomposeState, state the slots and content the
                    // content function, so kind 1 callers must fill the fields in that order.
                    SubcomposeLayouts.subcomposeLayout(
                        scope as SubcomposeState,
                        state as SubcomposeSlots,
                        content as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                }

                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // For this kind scope holds the padding and state holds the MutableState, as
                    // the secondary constructor arranges. The container modifier builds on the
                    // base modifier under the name Container.
                    val container = androidx.compose.ui.layout.a_2.c(modifier, "Container")
                    // ValueGetter wraps the state object together with its value property name and
                    // getter signature. DrawLambda 21 receives it along with the padding.
                    val valueGetter = ValueGetter(
                        0,
                        1,
                        MutableState::class.java,
                        state as MutableState,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    val unusedValue = MaterialValues.value
                    val drawModifier = androidx.compose.ui.draw.a_2.c(container, DrawLambda(21, valueGetter, scope as PaddingValues))
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.defaultAlignment, true)
                    // The key hash, locals and materialized modifier are all read before the node
                    // group opens, at this call's position in the composition.
                    val keyHash = composer.compositeKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, drawModifier)
                    // The factory is used only while the composer is inserting a new node.
                    val factory = NodeOps.constructor
                    // The node is emitted through the composer's applier, so an applier of any
                    // other type is reported before any node work starts.
                    if (composer.applier !is Applier) {
                        ComposerHelper.invalidApplier()
                    }

                    // Emit the container node, creating it only while inserting
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // Each value reaches the node through ComposerHelper.set with its matching
                    // NodeOps setter.
                    ComposerHelper.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerHelper.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is rewritten only on first insertion or when the remembered
                    // hash differs, so an unchanged hash costs nothing on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    // The modifier is set last, after the measure policy, locals and key hash. The
                    // content then runs before end(true), so its children attach under this node.
                    ComposerHelper.set(composer, materialized, NodeOps.setModifier)
                    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // end(true) closes the node group that startReusableNode opened. The two calls
                    // must stay paired, or the composer's group structure no longer matches.
                    composer.end(true)
                }

                return Unit
            }

            // Kind 3 is rewritten in SpeedTestContentLambda.kt.
            else -> {
                // Every kind not handled above lands here. The content is wrapped in a remembered
                // lambda so the same instance is reused across recompositions.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch content is a DrawLambda, scope a ContentState and state the
                    // Modifier, so callers of any other kind must supply the fields in that
                    // arrangement.
                    val drawContent = content as DrawLambda
                    val contentState = scope as ContentState
                    // The fixed integer identifies this remembered slot. The wrapped
                    // ContentLambda, kind 4, carries the draw content and the content state.
                    val contentLambda = ComposableLambdas.rememberLambda(
                        1156688164,
                        ContentLambda(4, drawContent, contentState),
                        composer
                    )
                    // ScopedContent.content receives the remembered lambda, not the raw
                    // DrawLambda, together with the content state and the modifier taken from
                    // state.
                    ScopedContent.content(
                        contentState,
                        state as Modifier,
                        contentLambda,
                        composer,
                        384
                    )
                }

                return Unit
            }
        }
    }
}
