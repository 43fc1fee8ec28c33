package app.signal.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constraint blocks that link a composable's edges to its parent; [variant] selects the block. */
class ConstraintSetLambda(val variant: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Variants 0 and 1 are the only ones with non-zero margins. Variant 1 links no start edge,
        // so its horizontal position rests on the end link alone.
        when (variant) {
            0 -> {
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top, 25.dp)
                scope.end.linkTo(parent.end)
            }
            1 -> {
                scope.top.linkTo(parent.top, 28.dp)
                scope.end.linkTo(parent.end, 15.dp)
            }
            2 -> {
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
            }
            3 -> {
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
            }
            4 -> {
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
                scope.bottom.linkTo(parent.bottom)
            }
            else -> {
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
                scope.bottom.linkTo(parent.bottom)
            }
        }
    }

    /**
     * One shared instance per variant, so callers reuse them instead of allocating a lambda each
     * time.
     */
    companion object {
        /** Links start, top (margin 25) and end to the parent. */
        @JvmField
        val BaseConstraints = ConstraintSetLambda(0)

        /** Links top (margin 28) and end (margin 15) to the parent. */
        @JvmField
        val ConstraintSet1 = ConstraintSetLambda(1)

        /** Links start, end and top to the parent. */
        @JvmField
        val ConstraintSet2 = ConstraintSetLambda(2)

        /** Links start, end and bottom to the parent. */
        @JvmField
        val ConstraintSet3 = ConstraintSetLambda(3)

        /** Links start, top and bottom to the parent. */
        @JvmField
        val ConstraintSet4 = ConstraintSetLambda(4)

        /** Links end, top and bottom to the parent. */
        @JvmField
        val ConstraintSet5 = ConstraintSetLambda(5)
    }
}
