/*
 * Runs one numbered set of constraint calls against a scope: an instance fixes parent and caseId,
 * and each invoke looks up the case and applies its calls to the scope's fields. Each call links
 * one of the scope's d, e, f or g fields to a field of parent or of the scope's own c, with an
 * offset and an int. Nothing is kept between calls, so one instance can be invoked any number of
 * times.
 */
package app.layout.constraint

// The cases of ConstrainBlock that no compiled screen uses (decompiled constraint blocks of the
// obfuscated f1/t6/s3 names), kept out of the build until a caller needs one.

import config.FeatureFlags
import f1.f_2
import f1.g_2
import f1.r_2
import f1.s_2
import f1.t_2
import s3.a_2
import t6.v0_2

/**
 * Implements (f_2) -> Unit, so an instance can be passed wherever a block taking an f_2 is
 * expected; caseId is fixed at construction.
 */
class ConstrainBlockPending(
    @JvmField val parent: g_2,
    @JvmField val caseId: Int,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        val self = scope.c
        // With no else branch, a caseId not listed here, such as 0, 1 or 10, makes invoke do
        // nothing.
        when (caseId) {
            // Cases 3, 9 and 21 share one body. In every call here a 0f offset comes with 6 and a
            // nonzero offset with 4.
            3 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            // FeatureFlags.enabled is read on every invoke, so the vertical target for case 2 can
            // differ between two calls.
            9 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            21 -> { v0_2.F(scope.d, self.b, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            27 -> { v0_2.F(scope.d, parent.d, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6); a_2.t(scope.e, parent.c, 10f, 4) }
            15 -> { a_2.t(scope.e, parent.c, 0f, 6); v0_2.F(scope.f, self.d, 20f, 4); a_2.t(scope.g, parent.e, 0f, 6) }
            // The only case that links all four of d, e, f and g.
            22 -> {
                v0_2.F(scope.d, parent.d, 10f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6)
                v0_2.F(scope.f, self.d, 20f, 4); scope.b(t_2(r_2.B)); scope.a(t_2(s_2(60f)))
            }
            28 -> { v0_2.F(scope.f, self.d, 20f, 4); a_2.t(scope.e, parent.c, 0f, 6); a_2.t(scope.g, parent.e, 0f, 6) }
            // The only case that links e and g to self rather than to parent.
            5 -> { v0_2.F(scope.d, parent.d, 12f, 4); a_2.t(scope.e, self.c, 0f, 6); a_2.t(scope.g, self.e, 0f, 6) }
            // Cases 4 and 26 are identical, as are 16, 17, 18, 19 and 23.
            26 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 10f, 4) }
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
            17 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }
            19 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }
            // Cases 6, 7 and 8 share one body.
            6 -> { a_2.t(scope.e, parent.e, 9f, 4); v0_2.F(scope.d, self.b, 20f, 4) }
            18 -> { v0_2.F(scope.d, self.b, 0f, 6); v0_2.F(scope.f, self.d, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4) }
            // Same links as case 16, set in a different order.
            24 -> { v0_2.F(scope.d, self.b, 0f, 6); a_2.t(scope.e, parent.e, 30f, 4); v0_2.F(scope.f, self.d, 0f, 6) }
            7 -> { a_2.t(scope.e, parent.e, 9f, 4); v0_2.F(scope.d, self.b, 20f, 4) }
        }
    }
}
