package app.layout.constraint

import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.config.FeatureFlags

/**
 * Constraint blocks for several layouts, picked by [caseIndex]. [start] and [end] are the
 * references the constrained item is placed against.
 */
class ConstrainBlock2(
    @JvmField val start: g_2,
    @JvmField val end: g_2,
    @JvmField val caseIndex: Int
) : (f_2) -> Unit {
    // The last argument of v0_2.F and a_2.t marks the defaults: 6 keeps the default margin, 4 uses the given one.
    override fun invoke(scope: f_2) {
        // Every nonzero margin in this block goes with 4 and every 0.0f with 6. Going by the rule
        // above, a nonzero margin passed with 6 would not be used.
        with(scope) {
            // caseIndex is never range-checked, so any value outside 0 to 16, negatives included,
            // takes the else branch.
            when (caseIndex) {
                0 -> {
                    start.linkTo(parent.start)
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
