/*
 * Supplies reusable ConstraintLayout constraint blocks, one per kind, which callers pass to
 * constrainAs through the shared companion instances.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(f: ConstrainScope) {
        when (kind) {
            // Pins the element to the bottom with 4dp insets on start, bottom and end, and
            // fillToConstraints stretches the width between those insets.
            0 -> {
                f.start.linkTo(f.parent.start, 4f.dp)
                f.bottom.linkTo(f.parent.bottom, 4f.dp)
                f.end.linkTo(f.parent.end, 4f.dp)
                f.width = Dimension.fillToConstraints
            }
            1 -> {
                // Linking both start and end centers the element horizontally at the default bias
                // of 0.5, 25dp below the parent top.
                f.start.linkTo(f.parent.start)
                f.top.linkTo(f.parent.top, 25f.dp)
                f.end.linkTo(f.parent.end)
            }
            2 -> {
                // Kinds 2 to 4 and any other value give the same placement: horizontally centered
                // at the parent top, with no margin.
                f.start.linkTo(f.parent.start)
                f.top.linkTo(f.parent.top)
                f.end.linkTo(f.parent.end)
            }
            3 -> {
                f.start.linkTo(f.parent.start)
                f.top.linkTo(f.parent.top)
                f.end.linkTo(f.parent.end)
            }
            4 -> {
                f.start.linkTo(f.parent.start)
                f.top.linkTo(f.parent.top)
                f.end.linkTo(f.parent.end)
            }
            else -> {
                f.start.linkTo(f.parent.start)
                f.top.linkTo(f.parent.top)
                f.end.linkTo(f.parent.end)
            }
        }
    }

    companion object {
        val FIRST = ConstraintBlock(0)
        val SECOND = ConstraintBlock(1)
        val THIRD = ConstraintBlock(2)
        val FOURTH = ConstraintBlock(3)
        val FIFTH = ConstraintBlock(4)
        val SIXTH = ConstraintBlock(5)
    }
}
