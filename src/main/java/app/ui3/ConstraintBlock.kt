/*
 * Applies a fixed call sequence to the given scope, passing the anchor and values read from
 * scope.c; variants 0 and 1 share one sequence, and any other value uses another.
 */
package app.ui3

import f1.f_2
import f1.i_2
import f1.r_2
import f1.s_2
import f1.t_2
import s3.a_2
import t6.v0_2

class ConstraintBlock(
    val anchor: i_2,
    val variant: Int
) : Function1<f_2, Unit> {
    override fun invoke(scope: f_2) {
        when (variant) {
            // Every call in this sequence uses 0f and 6.
            0, 1 -> {
                val ref = scope.c
                v0_2.F(scope.d, ref.b, 0f, 6)
                a_2.t(scope.e, ref.c, 0f, 6)
                v0_2.F(scope.f, ref.d, 0f, 6)
                a_2.t(scope.g, anchor, 0f, 6)
                scope.b(t_2(r_2.C))
                scope.a(t_2(r_2.B))
            }
            else -> {
                val ref = scope.c
                // The same 60 feeds both F calls and s_2 below, so changing it here changes all
                // three.
                val dimension = 60f
                v0_2.F(scope.d, ref.b, dimension, 4)
                v0_2.F(scope.f, ref.d, dimension, 4)
                a_2.t(scope.e, anchor, 0f, 6)
                a_2.t(scope.g, anchor, 0f, 6)
                scope.b(t_2(r_2.C))
                scope.a(t_2(s_2(dimension)))
            }
        }
    }
}
