package app.signal.ui

import anchors.VerticalLinker
import constraints.ConstrainScope
import layout.ConstraintHelper

/** Constraint blocks that link a composable's edges to its parent; [variant] selects the block. */
class ConstraintSetLambda(val variant: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Variants 0 and 1 are the only ones with non-zero margins. Variant 1 links no start edge,
        // so its horizontal position rests on the end link alone.
        when (variant) {
            0 -> {
                ConstraintHelper.linkTo(scope.start, parent.start, 0.0f, 6)
                VerticalLinker.linkTo(scope.top, parent.top, 25.0f, 4)
                ConstraintHelper.linkTo(scope.end, parent.end, 0.0f, 6)
            }
            1 -> {
                VerticalLinker.linkTo(scope.top, parent.top, 28.0f, 4)
                ConstraintHelper.linkTo(scope.end, parent.end, 15.0f, 4)
            }
            2 -> {
                ConstraintHelper.linkTo(scope.start, parent.start, 0.0f, 6)
                ConstraintHelper.linkTo(scope.end, parent.end, 0.0f, 6)
                VerticalLinker.linkTo(scope.top, parent.top, 0.0f, 6)
            }
            3 -> {
                ConstraintHelper.linkTo(scope.start, parent.start, 0.0f, 6)
                ConstraintHelper.linkTo(scope.end, parent.end, 0.0f, 6)
                VerticalLinker.linkTo(scope.bottom, parent.bottom, 0.0f, 6)
            }
            4 -> {
                ConstraintHelper.linkTo(scope.start, parent.start, 0.0f, 6)
                VerticalLinker.linkTo(scope.top, parent.top, 0.0f, 6)
                VerticalLinker.linkTo(scope.bottom, parent.bottom, 0.0f, 6)
            }
            else -> {
                ConstraintHelper.linkTo(scope.end, parent.end, 0.0f, 6)
                VerticalLinker.linkTo(scope.top, parent.top, 0.0f, 6)
                VerticalLinker.linkTo(scope.bottom, parent.bottom, 0.0f, 6)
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
