/*
 * Positions a composable against a reference item and a vertical anchor, and chooses one of two
 * placements by variant. Variant 0 lines up its top with the reference and puts it to the right of
 * the anchor. Any other variant puts it under the reference and to the left of the anchor.
 */
package app.premium.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class AnchorConstraints(
    val anchorRef: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val variant: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Only 0 is checked, so 1, 2 or a negative value all take the placement below the
        // reference.
        when (variant) {
            0 -> topAlignedAfterAnchor(scope)
            else -> belowBeforeAnchor(scope)
        }
    }

    // Same top as the reference, starting 10dp after the anchor
    private fun topAlignedAfterAnchor(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.top)
        scope.start.linkTo(anchor, margin = 10.dp)
    }

    // 7dp below the reference, ending 10dp before the anchor
    private fun belowBeforeAnchor(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom, margin = 7.dp)
        scope.end.linkTo(anchor, margin = 10.dp)
    }
}
