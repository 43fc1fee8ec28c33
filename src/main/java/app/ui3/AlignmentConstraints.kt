/*
 * A constraint lambda with two shared instances, HORIZONTAL and VERTICAL, selected by variant;
 * invoking one applies a fixed call sequence to the given scope.
 */
package app.ui3

import f1.f_2
import s3.a_2
import t6.v0_2

class AlignmentConstraints(val variant: Int) : Function1<f_2, Unit> {

    override fun invoke(scope: f_2) {
        // Variant 0 makes three calls with 0f and 6; any other variant makes two, with 20f and 30f
        // and 4.
        when (variant) {
            0 -> {
                val ref = scope.c
                v0_2.F(scope.d, ref.b, 0f, 6)
                v0_2.F(scope.f, ref.d, 0f, 6)
                a_2.t(scope.g, ref.e, 0f, 6)
            }

            else -> {
                val ref = scope.c
                v0_2.F(scope.d, ref.b, 20f, 4)
                a_2.t(scope.e, ref.c, 30f, 4)
            }
        }
    }

    companion object {
        @JvmField
        val HORIZONTAL = AlignmentConstraints(0)

        @JvmField
        val VERTICAL = AlignmentConstraints(1)
    }
}
