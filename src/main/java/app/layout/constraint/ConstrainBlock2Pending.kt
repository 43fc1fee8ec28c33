/*
 * Supplies one constraint lambda over f_2 whose invoke runs with the scope as receiver, so the
 * unqualified d, e, f, g, c, a and b are reached through that scope. Each case links d and f
 * through v0_2.F, and e and g through a_2.t, each against an anchor of start, end or the scope's
 * own c. Some cases also call b and a. Cases 2, 4, 5, 13 and 15 and the else branch pick an anchor
 * or margin from a FeatureFlags switch. The instance holds no state beyond its three constructor
 * values, so the same index and flags always yield the same calls.
 */
package app.layout.constraint

// Decompiled original of ConstrainBlock2.kt with all its cases (obfuscated f1/t6/s3 names); only
// case 0 is mended there. Kept out of the build.


import config.FeatureFlags
import f1.f_2
import f1.g_2
import f1.r_2
import f1.s_2
import f1.t_2
import s3.a_2
import t6.v0_2

/**
 * Constraint blocks for several layouts, picked by [caseIndex]. [start] and [end] are the
 * references the constrained item is placed against.
 */
class ConstrainBlock2(
    @JvmField val start: g_2,
    @JvmField val end: g_2,
    @JvmField val caseIndex: Int
) : (f_2) -> Unit {
    // The last argument of v0_2.F and a_2.t marks the defaults: 6 keeps the default margin, 4 uses the given one.
    override fun invoke(scope: f_2) {
        // Every nonzero margin in this block goes with 4 and every 0.0f with 6. Going by the rule
        // above, a nonzero margin passed with 6 would not be used.
        with(scope) {
            // caseIndex is never range-checked, so any value outside 0 to 16, negatives included,
            // takes the else branch.
            when (caseIndex) {
                // Case 0's only nonzero margin is 15, on e against start.e; d and f stay on c with
                // default margins.
                0 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    a_2.t(e, start.e, 15f, 4)
                    v0_2.F(f, c.d, 0.0f, 6)
                    a_2.t(g, end.c, 0.0f, 6)
                    // b takes r_2.C and a takes r_2.B; cases 5 and 13 pass the same pair in the
                    // same order, while case 4 passes it with a called first.
                    b(t_2(r_2.C))
                    a(t_2(r_2.B))
                }

                // Cases 1 and 3 make the same four calls, and case 6 makes them with the last two
                // swapped, so an edit to one usually belongs in all three.
                1 -> {
                    v0_2.F(d, start.d, 0.0f, 6)
                    a_2.t(e, c.c, 0.0f, 6)
                    v0_2.F(f, end.b, 0.0f, 6)
                    a_2.t(g, c.e, 0.0f, 6)
                }

                // Unlike case 0, this case makes no call for g and no b or a calls.
                2 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    // Flags are read on every invoke, so a changed flag takes effect the next time
                    // this block runs.
                    if (FeatureFlags.useAltBias) {
                        // The two outcomes change the anchor for e as well as its margin, not just
                        // the margin.
                        a_2.t(e, start.e, 15f, 4)
                    } else {
                        a_2.t(e, end.e, 20f, 4)
                    }
                    v0_2.F(f, c.d, 0.0f, 6)
                }

                3 -> {
                    v0_2.F(d, start.d, 0.0f, 6)
                    a_2.t(e, c.c, 0.0f, 6)
                    v0_2.F(f, end.b, 0.0f, 6)
                    a_2.t(g, c.e, 0.0f, 6)
                }

                4 -> {
                    // Case 4 is the only case that gives both d and f a nonzero margin against c,
                    // 15 each.
                    v0_2.F(d, c.b, 15f, 4)
                    v0_2.F(f, c.d, 15f, 4)
                    if (FeatureFlags.useStartMargin) {
                        a_2.t(g, start.c, 4f, 4)
                    } else {
                        a_2.t(g, c.e, 0.0f, 6)
                    }

                    // At 60, this is the largest margin in the block.
                    a_2.t(e, end.e, 60f, 4)

                    a(t_2(r_2.B))
                    b(t_2(r_2.C))
                }

                5 -> {
                    // Compared with case 0, e gets the default margin here, and g moves to c.e
                    // unless useEndMargin is set.
                    a_2.t(e, start.e, 0.0f, 6)
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    if (FeatureFlags.useEndMargin) {
                        a_2.t(g, end.c, 4f, 4)
                    } else {
                        a_2.t(g, c.e, 0.0f, 6)
                    }
                    b(t_2(r_2.C))
                    a(t_2(r_2.B))
                }

                6 -> {
                    v0_2.F(d, start.d, 0.0f, 6)
                    a_2.t(e, c.c, 0.0f, 6)
                    a_2.t(g, c.e, 0.0f, 6)
                    v0_2.F(f, end.b, 0.0f, 6)
                }

                // Cases 7 and 16 differ only in the margin against start.e: 20 here, -45 there.
                7 -> {
                    v0_2.F(d, c.b, 30f, 4)
                    a_2.t(e, start.e, 20f, 4)
                    v0_2.F(f, end.b, 20f, 4)
                    // b gets r_2.B and a gets r_2.D, the same pair case 16 uses; no other case
                    // passes r_2.D.
                    b(t_2(r_2.B))
                    a(t_2(r_2.D))
                }

                // Cases 8 and 9 differ only in the margin for e against end.c: 0 with 6 here, 3
                // with 4 there.
                8 -> {
                    // Cases 8 and 9 make no call for d, and they are the only cases that anchor
                    // both e and g to end.
                    v0_2.F(f, start.b, 12f, 4)
                    a_2.t(e, end.c, 0.0f, 6)
                    a_2.t(g, end.e, 0.0f, 6)
                }

                9 -> {
                    v0_2.F(f, start.b, 12f, 4)
                    a_2.t(e, end.c, 3f, 4)
                    a_2.t(g, end.e, 0.0f, 6)
                }

                // Cases 10 and 11 make identical calls.
                10 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    a_2.t(e, start.e, 0.0f, 6)
                    a_2.t(g, end.c, 0.0f, 6)
                }

                11 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    a_2.t(e, start.e, 0.0f, 6)
                    a_2.t(g, end.c, 0.0f, 6)
                }

                12 -> {
                    // Case 12 alone anchors d to start.b and f to end.d.
                    v0_2.F(d, start.b, 0.0f, 6)
                    v0_2.F(f, end.d, 0.0f, 6)
                    a_2.t(e, start.e, 25f, 4)

                    b(t_2(r_2.B))
                    // Here a takes a t_2 built from s_2(50) rather than from an r_2 value.
                    a(t_2(s_2(50)))
                }

                13 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    a_2.t(e, start.e, 20f, 4)
                    if (FeatureFlags.useTopMargin) {
                        a_2.t(g, end.c, 10f, 4)
                    } else {
                        a_2.t(g, c.e, 0.0f, 6)
                    }

                    b(t_2(r_2.C))
                    a(t_2(r_2.B))
                }

                14 -> {
                    // Apart from this margin of 10 with 4, case 14 makes the same calls as case 1.
                    v0_2.F(d, start.d, 10f, 4)
                    a_2.t(e, c.c, 0.0f, 6)
                    v0_2.F(f, end.b, 0.0f, 6)
                    a_2.t(g, c.e, 0.0f, 6)
                }

                // Case 15 makes no call for g, and none to b or a.
                15 -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    if (FeatureFlags.useMirrorLayout) {
                        // Negative margins are passed as given, with no clamping in this block.
                        a_2.t(e, start.e, -40f, 4)
                    } else {
                        a_2.t(e, end.e, 0.0f, 6)
                    }
                }

                16 -> {
                    v0_2.F(d, c.b, 30f, 4)
                    a_2.t(e, start.e, -45f, 4)
                    v0_2.F(f, end.b, 20f, 4)
                    b(t_2(r_2.B))
                    a(t_2(r_2.D))
                }

                else -> {
                    v0_2.F(d, c.b, 0.0f, 6)
                    v0_2.F(f, c.d, 0.0f, 6)
                    // This branch reads the same flag as case 15, but with margins 8 and 16.
                    if (FeatureFlags.useMirrorLayout) {
                        a_2.t(e, start.e, 8f, 4)
                    } else {
                        a_2.t(e, end.e, 16f, 4)
                    }
                    // The else branch is the only one that passes s_2 values to both b and a, 200
                    // and 45.
                    b(t_2(s_2(200)))
                    a(t_2(s_2(45)))
                }
            }
        }
    }
}
