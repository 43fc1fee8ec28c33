/*
 * Supplies the constraint lambda that constrainAs receives and picks one of four placements by an
 * integer mode. Modes 0, 1 and 2 stretch the element across the parent below containerRef and end
 * it either just above secondaryContainerRef or at the parent's bottom, depending on a boolean
 * state read each time the block runs. Every other mode places a fixed-height, content-width
 * element to the left of target. The two constructors decide what target holds, and each branch
 * casts target to match.
 */
package datausage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.config.FeatureFlags

// Shared constraint block; [mode] selects which layout variant is applied.
internal class ConstraintBlock private constructor(
    private val mode: Int,
    private val containerRef: ConstrainedLayoutReference,
    private val target: Any,
    private val secondaryContainerRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Meant for modes 0, 1 and 2, whose branches read target as a State through hideLayout; the
     * else branch instead expects a reference.
     */
    constructor(
        containerRef: ConstrainedLayoutReference,
        hideLayout: MutableState<Boolean>,
        secondaryContainerRef: ConstrainedLayoutReference,
        mode: Int,
    ) : this(mode, containerRef, hideLayout, secondaryContainerRef)

    /**
     * Fixes mode to 3, so invoke takes the else branch and target holds endRef, the reference the
     * element's end is linked to.
     */
    constructor(
        containerRef: ConstrainedLayoutReference,
        secondaryContainerRef: ConstrainedLayoutReference,
        endRef: ConstrainedLayoutReference,
    ) : this(3, containerRef, endRef, secondaryContainerRef)

    /**
     * Reads the state's value on every call instead of capturing it, so each run of the block uses
     * the latest value; the cast needs target to come from the state constructor.
     */
    private val hideLayout: Boolean
        get() = (target as State<*>).value as Boolean

    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        when (mode) {
            0 -> {
                constraintScope.start.linkTo(parent.start)
                constraintScope.top.linkTo(
                    containerRef.bottom
                )
                constraintScope.end.linkTo(parent.end)
                // When true, the bottom stops 5 dp above secondaryContainerRef's top, so the
                // element fills the gap between the two references; otherwise it reaches the
                // parent's bottom.
                if (hideLayout) {
                    constraintScope.bottom.linkTo(
                        secondaryContainerRef.top,
                        margin = 5.dp
                    )
                } else {
                    constraintScope.bottom.linkTo(parent.bottom)
                }
                constraintScope.width = Dimension.fillToConstraints
                constraintScope.height = Dimension.wrapContent
            }

            // Same as mode 0 except for a 10 dp gap below containerRef.
            2 -> {
                constraintScope.start.linkTo(parent.start)
                constraintScope.top.linkTo(
                    containerRef.bottom,
                    margin = 10.dp
                )
                constraintScope.end.linkTo(parent.end)
                if (hideLayout) {
                    constraintScope.bottom.linkTo(
                        secondaryContainerRef.top,
                        margin = 5.dp
                    )
                } else {
                    constraintScope.bottom.linkTo(parent.bottom)
                }
                constraintScope.width = Dimension.fillToConstraints
                constraintScope.height = Dimension.wrapContent
            }

            1 -> {
                constraintScope.start.linkTo(parent.start)
                constraintScope.end.linkTo(parent.end)
                constraintScope.top.linkTo(
                    containerRef.bottom
                )
                if (hideLayout) {
                    constraintScope.bottom.linkTo(
                        secondaryContainerRef.top,
                        margin = 4.dp
                    )
                } else {
                    // When hideLayout is false, this leaves 100 dp between the element and the
                    // parent's bottom; when it is true, the element stops 4 dp above
                    // secondaryContainerRef.
                    constraintScope.bottom.linkTo(parent.bottom, 100.dp)
                }
                constraintScope.width = Dimension.fillToConstraints
                constraintScope.height = Dimension.wrapContent
            }

            else -> {
                constraintScope.start.linkTo(
                    parent.start,
                    margin = 20.dp
                )
                // The flag picks the vertical anchor: 20 dp under containerRef, or 50 dp under
                // secondaryContainerRef.
                if (FeatureFlags.placeBelowFirstRef) {
                    constraintScope.top.linkTo(
                        containerRef.bottom,
                        margin = 20.dp
                    )
                } else {
                    constraintScope.top.linkTo(secondaryContainerRef.bottom, margin = 50.dp)
                }
                // The end sits 10 dp before target's start, so here target must be a
                // ConstrainedLayoutReference.
                constraintScope.end.linkTo((target as ConstrainedLayoutReference).start, margin = 10.dp)
                constraintScope.width = Dimension.wrapContent
                constraintScope.height = Dimension.value(60.dp)
            }
        }
    }


}
