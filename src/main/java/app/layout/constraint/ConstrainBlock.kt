/*
 * Supplies the constraints for one ConstraintLayout child as a function object handed to
 * constrainAs, with invoke applying a fixed set of links chosen by caseId. Links to scope.parent
 * anchor to the layout container, while links to the parent field anchor to another referenced
 * child. Any caseId without its own branch uses the else layout.
 */
package app.layout.constraint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.config.FeatureFlags

// constrainAs block picked by caseId.
class ConstrainBlock(
    @JvmField val parent: ConstrainedLayoutReference,
    @JvmField val caseId: Int,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (caseId) {

            // Cases 14, 11 and 1 apply the same links: a 20dp start inset, centred vertically on
            // the referenced child.
            14 -> { scope.start.linkTo(scope.parent.start, 20.dp); scope.top.linkTo(parent.top); scope.bottom.linkTo(parent.bottom) }

            10 -> {
                // The child sits 25dp below the referenced child and spans the container's full
                // width via fillToConstraints.
                scope.start.linkTo(scope.parent.start); scope.top.linkTo(parent.bottom, 25.dp); scope.end.linkTo(scope.parent.end); scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints; scope.height = Dimension.wrapContent
            }

            11 -> {
                scope.start.linkTo(scope.parent.start, 20.dp); scope.top.linkTo(parent.top)
                scope.bottom.linkTo(parent.bottom)
            }

            0 -> { scope.start.linkTo(scope.parent.start); scope.end.linkTo(scope.parent.end); scope.top.linkTo(parent.top); scope.bottom.linkTo(parent.bottom) }

            1 -> { scope.start.linkTo(scope.parent.start, 20.dp); scope.top.linkTo(parent.top); scope.bottom.linkTo(parent.bottom) }

            // The flag picks the bottom anchor: above the referenced child when it is on, the
            // container bottom when it is off, with a 10dp margin either way.
            2 -> { scope.end.linkTo(scope.parent.end); scope.bottom.linkTo(if (FeatureFlags.nativeAdEnabled) parent.top else scope.parent.bottom, 10.dp) }

            20 -> {
                // The child starts 15dp after the referenced child's end and is centred vertically
                // in the container.
                scope.start.linkTo(parent.end, 15.dp); scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            else -> {
                // The child is stretched between the referenced child's end and the container's
                // end, and is centred vertically.
                scope.end.linkTo(scope.parent.end); scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom); scope.start.linkTo(parent.end)
            }
        }
    }
}
