/*
 * Provides reusable ConstraintLayout constraint blocks as Function1 objects. Each shared instance
 * picks one fixed placement from the index it was built with.
 */
package app.siminfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val topEndInsetConstraints = ConstraintBlock(0)

val titleConstraints = ConstraintBlock(1)

val overlayConstraints = ConstraintBlock(2)

class ConstraintBlock(
    private val mIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Index 0 pins the top-end corner with an 8dp end margin and a 20dp top margin. Index 1
        // centers vertically, 25dp from the end. Any other index centers vertically against the
        // start edge.
        when (mIndex) {
            0 -> {
                scope.end.linkTo(scope.parent.end, 8.dp)
                scope.top.linkTo(scope.parent.top, 20.dp)
            }
            1 -> {
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end, 25.dp)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
            }
        }
        return
    }
}
