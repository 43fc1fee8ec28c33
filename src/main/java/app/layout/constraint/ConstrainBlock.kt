package app.layout.constraint

import config.FeatureFlags
import f1.f_2
import f1.g_2
import f1.r_2
import f1.s_2
import f1.t_2
import s3.a_2
import t6.v0_2

// constrainAs block picked by caseId. v0_2.F links a horizontal anchor and a_2.t a vertical one;
// their last argument marks which margins keep their default value.
class ConstrainBlock(
    @JvmField val parent: g_2,
    @JvmField val caseId: Int,
) : (f_2) -> Unit {

    /**
     * Every call here passes 4 when its margin is nonzero and 6 when it is 0f. Keep that pairing
     * when a margin changes, or the new margin is still marked as keeping its default value.
     */
    override fun invoke(scope: f_2) {
        val self = scope.c
        // Any caseId not listed, negative ones included, falls to the else branch. Several cases
        // repeat the same links (3, 9, 14, 21, 1 and 11; 6, 7 and 8; 16, 17, 18, 19 and 23), so
        // editing one of them leaves the others unchanged.
        when (caseId) {

            3 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            // FeatureFlags.enabled is read on every invoke, so the vertical target for case 2 can
            // differ between two calls.
            2 -> { v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.g, if (FeatureFlags.enabled) parent.c else self.e, 10f, 4) }
            9 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            14 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            21 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }

            27 -> { v0_2.F(scope.d, parent.d, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6); a_2.t(scope.e, parent.c, 10f, 4) }

            0 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }

            15 -> { a_2.t(scope.e, parent.c, 0f, 6); v0_2.F(scope.f, self.d, 20f, 4); a_2.t(scope.g, parent.e, 0f, 6) }

            22 -> {
                v0_2.F(scope.d, parent.d, 10f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6)
                v0_2.F(scope.f, self.d, 20f, 4); scope.b(t_2(r_2.B)); scope.a(t_2(s_2(60f)))
            }

            28 -> { v0_2.F(scope.f, self.d, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }

            5 -> { v0_2.F(scope.d, parent.d, 12f, 4); a_2.t(scope.e, self.c, 0f, 6); a_2.t(scope.g, self.e, 0f, 6) }

            26 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 10f, 4) }

            1 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }

            10 -> {
                v0_2.F(scope.d, self.b, 0f, 6); a_2.t(scope.e, parent.e, 25f, 4); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.g, self.e, 0f, 6)
                scope.b(t_2(r_2.C)); scope.a(t_2(r_2.B))
            }

            16 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }

            4 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 10f, 4) }

            25 -> {
                v0_2.F(scope.d, parent.d, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); v0_2.F(scope.f, self.d, 30f, 4)
                scope.b(t_2(r_2.B)); scope.a(t_2(r_2.D))
            }

            12 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.g, parent.e, 50f, 4) }

            23 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }

            13 -> {
                v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.g, parent.c, 30f, 4)
                scope.b(t_2(s_2(220f))); scope.a(t_2(s_2(44f)))
            }

            // This block links only one vertical and one horizontal side here; no other sides are
            // set.
            8 -> { a_2.t(scope.e, parent.e, 9f, 4); v0_2.F(scope.d, self.b, 20f, 4) }

            11 -> {
                v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6)
                a_2.t(scope.g, parent.e, 0f, 6)
            }

            17 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }

            19 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }

            6 -> { a_2.t(scope.e, parent.e, 9f, 4); v0_2.F(scope.d, self.b, 20f, 4) }

            18 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }

            // Same links as case 16, set in a different order.
            24 -> { v0_2.F(scope.d, self.b, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4); v0_2.F(scope.f, self.d, 0f, 6) }

            7 -> { a_2.t(scope.e, parent.e, 9f, 4); v0_2.F(scope.d, self.b, 20f, 4) }

            20 -> {
                v0_2.F(scope.d, parent.d, 15f, 4); a_2.t(scope.e, self.c, 0f, 6)
                a_2.t(scope.g, self.e, 0f, 6)
            }

            else -> {
                v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, self.c, 0f, 6)
                a_2.t(scope.g, self.e, 0f, 6); v0_2.F(scope.d, parent.d, 0f, 6)
            }
        }
    }
}
