/*
 * Holds eight shared constraint lambdas, one per variant. Each one runs a fixed set of v0_2.F and
 * s3.a_2.t calls that pair the d, e, f and g fields of the passed f_2 with the b, c, d and e
 * fields of its c member. Variants 0 to 3 run identical calls, so the four CENTERED constants
 * behave the same.
 */
package speedtest.ui2

import f1.f_2
import t6.v0_2

class ConstraintBlock(
    val variant: Int
) : (f_2) -> Unit {
    override fun invoke(constraints: f_2) {
        val parent = constraints.c
        when (variant) {
            0, 1, 2, 3 -> {
                v0_2.F(constraints.d, parent.b, 0.0f, 6)
                v0_2.F(constraints.f, parent.d, 0.0f, 6)
                s3.a_2.t(constraints.e, parent.c, 0.0f, 6)
                s3.a_2.t(constraints.g, parent.e, 0.0f, 6)
            }

            4 -> {
                v0_2.F(constraints.d, parent.b, 0.0f, 6)
                s3.a_2.t(constraints.e, parent.c, 0.0f, 6)
                v0_2.F(constraints.f, parent.d, 0.0f, 6)
                // Only this last pair gets a nonzero value, 50f, and it passes 4 instead of 6 as
                // the final argument.
                s3.a_2.t(constraints.g, parent.e, 50f, 4)
            }

            5 -> {
                v0_2.F(constraints.d, parent.b, 0.0f, 6)
                // No call pairs the g field in this variant, and the e pair carries 25f with 4.
                s3.a_2.t(constraints.e, parent.c, 25f, 4)
                v0_2.F(constraints.f, parent.d, 0.0f, 6)
            }

            else -> {
                // Variants 6, 7 and any other value use the same four pairs as variants 0 to 3,
                // only in another order.
                v0_2.F(constraints.d, parent.b, 0.0f, 6)
                s3.a_2.t(constraints.g, parent.e, 0.0f, 6)
                v0_2.F(constraints.f, parent.d, 0.0f, 6)
                s3.a_2.t(constraints.e, parent.c, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField
        val CENTERED = ConstraintBlock(0)

        @JvmField
        val CENTERED_SECOND = ConstraintBlock(1)

        @JvmField
        val CENTERED_THIRD = ConstraintBlock(2)

        @JvmField
        val CENTERED_FOURTH = ConstraintBlock(3)

        @JvmField
        val END_MARGIN = ConstraintBlock(4)

        @JvmField
        val START_MARGIN = ConstraintBlock(5)

        @JvmField
        val CENTERED_FROM_END = ConstraintBlock(6)

        @JvmField
        val CENTERED_FROM_END_SECOND = ConstraintBlock(7)
    }
}
