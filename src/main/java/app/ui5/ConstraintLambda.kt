/*
 * Applies one of three fixed constraint sets to a ConstrainScope, chosen by an integer kind:
 * pinned to the parent's top, pinned to its bottom, or stretched across its width.
 */
package app.ui5

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstraintLambda {
    const val TOP_CONSTRAINTS = 0
    const val BOTTOM_CONSTRAINTS = 1
    const val CENTER_CONSTRAINTS = 2

    fun constrain(kind: Int, scope: ConstrainScope) {
        // The branches match the literal values of TOP_CONSTRAINTS and BOTTOM_CONSTRAINTS, so
        // CENTER_CONSTRAINTS and any other number fall to the else branch.
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top, margin = 25.dp)
                scope.end.linkTo(scope.parent.end)
            }
            1 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom, margin = 4.dp)
            }
            else -> {
                scope.top.linkTo(scope.parent.top, margin = 15.dp)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
                // The width spans exactly from parent start to parent end, while the height
                // follows the content.
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.wrapContent
            }
        }
    }
}
