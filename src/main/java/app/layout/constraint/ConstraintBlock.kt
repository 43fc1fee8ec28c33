/*
 * Supplies constraint blocks for ConstraintLayout children: tag 0 centers a child horizontally
 * 40dp below the parent's top, and any other tag spans it across the parent's width, 4dp above the
 * bottom.
 */
package app.layout.constraint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstraintBlock(
    @JvmField val actionTag: Int
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Only 0 is matched, so every other tag, including the 1 used by end, takes the second
        // branch.
        when (actionTag) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top, 40.dp)
            }

            else -> {
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom, 4.dp)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
        }
    }


    companion object {
        @JvmField
        val start: ConstraintBlock = ConstraintBlock(0)

        @JvmField
        val end: ConstraintBlock = ConstraintBlock(1)
    }
}
