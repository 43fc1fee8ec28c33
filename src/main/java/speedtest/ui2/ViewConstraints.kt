/*
 * Applies one of four fixed constraint sets to an f_2, pairing its fields with fields of its c
 * member and of the given anchor. Variant 4 and every variant outside 2 to 4 also call b with
 * t_2(r_2.C). Only the variants outside 2 to 4 also call a with the 60f inset.
 */
package speedtest.ui2

import f1.f_2
import f1.g_2
import f1.r_2
import f1.s_2
import f1.t_2
import t6.v0_2

class ViewConstraints(
    val anchor: g_2,
    val variant: Int
) : (f_2) -> Unit {
    override fun invoke(p1: f_2) {
        when (variant) {
            2 -> {
                val parent = p1.c
                v0_2.F(p1.d, parent.b, 0.0f, 6)
                v0_2.F(p1.f, parent.d, 0.0f, 6)
                s3.a_2.t(p1.e, anchor.e, 8f, 4)
            }

            3 -> {
                // Only variant 3 links e and g to the anchor's c and e, with d offset by 20f.
                v0_2.F(p1.d, p1.c.b, 20f, 4)
                s3.a_2.t(p1.e, anchor.c, 0.0f, 6)
                s3.a_2.t(p1.g, anchor.e, 0.0f, 6)
            }

            4 -> {
                val parent = p1.c
                val inset = 20f
                v0_2.F(p1.d, parent.b, inset, 4)
                v0_2.F(p1.f, parent.d, inset, 4)
                s3.a_2.t(p1.e, anchor.e, 15f, 4)
                p1.b(t_2(r_2.C))
            }

            else -> {
                val parent = p1.c
                val inset = 60f
                v0_2.F(p1.d, parent.b, inset, 4)
                v0_2.F(p1.f, parent.d, inset, 4)
                s3.a_2.t(p1.e, anchor.e, 10f, 4)
                p1.b(t_2(r_2.C))
                p1.a(t_2(s_2(inset)))
            }
        }
    }
}
