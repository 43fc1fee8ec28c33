/*
 * Used as a ConstrainScope lambda: side 0 links start to the parent's start with 15 dp, and every
 * other value links end instead. start and end are shared instances for the two cases.
 */
package app.language.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Places a language row's flag at the start (0) or its check mark at the end (1), centred vertically. */
class ConstraintBlock(val side: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        if (side == 0) scope.start.linkTo(scope.parent.start, 15.dp) else scope.end.linkTo(scope.parent.end, 15.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }

    companion object {
        @JvmField
        val start = ConstraintBlock(0)

        @JvmField
        val end = ConstraintBlock(1)
    }
}
