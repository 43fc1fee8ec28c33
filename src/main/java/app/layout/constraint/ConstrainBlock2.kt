/*
 * Builds Compose ConstraintLayout constraints as a reusable function object applied to a
 * ConstrainScope, with caseIndex choosing the set. Both cases span the item across the parent's
 * width and stack it below the start reference, above the end reference or parent bottom.
 */
package app.layout.constraint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.config.FeatureFlags

/**
 * Constraint blocks for several layouts, picked by [caseIndex]. [start] and [end] are the
 * references the constrained item is placed against.
 */
class ConstrainBlock2(
    @JvmField val start: ConstrainedLayoutReference,
    @JvmField val end: ConstrainedLayoutReference,
    @JvmField val caseIndex: Int
) : (ConstrainScope) -> Unit {
    /**
     * Only caseIndex 0 and 13 add constraints; any other value leaves the scope untouched.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when (caseIndex) {
                0 -> {
                    start.linkTo(parent.start)
                    // The qualifier is needed because inside the scope, plain start means the
                    // item's own anchor, not the field.
                    top.linkTo(this@ConstrainBlock2.start.bottom, 15.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(this@ConstrainBlock2.end.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                13 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(this@ConstrainBlock2.start.bottom, 20.dp)
                    // The flag is read on each invoke, so the bottom link follows its current
                    // value.
                    if (FeatureFlags.useTopMargin) {
                        bottom.linkTo(this@ConstrainBlock2.end.top, 10.dp)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }

                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
            }
        }
    }
}
