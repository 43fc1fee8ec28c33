package app.layout.constraint

import f1.f_2
import f1.r_2
import f1.t_2
import t6.v0_2

class ConstraintBlock(
    @JvmField val actionTag: Int
) : Function1<f_2, Unit> {

    override fun invoke(scope: f_2) {
        // start passes 0 and end passes 1; any tag other than 0 takes the second branch, which
        // also calls scope.b.
        when (actionTag) {
            0 -> {
                val parent = scope.c
                v0_2.F(scope.d, parent.b, 0.0f, 6)
                v0_2.F(scope.f, parent.d, 0.0f, 6)
                s3.a_2.t(scope.e, parent.c, 40f, 4)
            }

            else -> {
                val parent = scope.c
                v0_2.F(scope.d, parent.b, 0.0f, 6)
                s3.a_2.t(scope.g, parent.e, 4f, 4)
                v0_2.F(scope.f, parent.d, 0.0f, 6)
                scope.b(t_2(r_2.C))
            }
        }
    }


    /**
     * Shared instances, so callers reuse one object per tag.
     */
    companion object {
        @JvmField
        val start: ConstraintBlock = ConstraintBlock(0)

        @JvmField
        val end: ConstraintBlock = ConstraintBlock(1)
    }
}
