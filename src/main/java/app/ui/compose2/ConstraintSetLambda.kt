/*
 * Runs one of 30 fixed sets of calls on a scope of type f_2. caseIndex picks the set. Each call
 * pairs one of the scope's fields d, e, f or g with a reference. That reference comes either from
 * the scope's own c (held in the local parent) or from the captured refs. Both constructor values
 * are vals and no branch writes any state, so one instance always issues the same calls for a
 * given scope. ErrorMessageContent creates instances with case numbers 0, 12 and 13 and hands them
 * to o_2.a.
 */
package app.ui.compose2

import f1.f_2
import f1.g_2
import f1.r_2
import f1.t_2
import s3.a_2
import t6.v0_2

/**
 * Constraint blocks passed to constrainAs; [caseIndex] selects which block runs
 * against the given [refs].
 */
class ConstraintSetLambda(
    val refs: g_2,
    val caseIndex: Int
) : Function1<f_2, Unit> {

    /**
     * Checks nothing itself, so whatever the calls need from constrainScope and refs must already
     * hold. In every branch, d and f go only to v0_2.F and e and g only to a_2.t. The fourth
     * argument is 4 whenever the float before it is nonzero and 6 whenever it is 0f. For example,
     * case 5 passes (6f, 4) for targetTop and (0f, 6) for targetBottom.
     */
    override fun invoke(constrainScope: f_2) {
        // Cases match exactly from 0 to 28, and any other value, negative ones included, falls to
        // else. Several bodies are exact copies: 0 and 13; 1 and 3; 2 and 4; 10, 14, 23 and 24; 11
        // and 28; 15 and 18; 20 to 22. Editing one leaves its copies unchanged.
        when (caseIndex) {
            // Only the f call here reads the captured refs (refs.b). d, e and g all come from the
            // parent. ErrorMessageContent's variant 0 uses this case for its second reference.
            0 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 0f, 6)
                val targetStart = refs.b
                v0_2.F(constrainScope.f, targetStart, 0f, 6)
            }
            // Both horizontal calls and e come from the parent. Only g follows refs.c.
            1 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val targetTop = refs.c
                a_2.t(constrainScope.g, targetTop, 0f, 6)
            }
            // e follows refs.e, and g goes to the parent's e with 7f. This is one of just two
            // branches (with case 4) where a parent reference gets a nonzero float.
            2 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 7f, 4)
            }
            3 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val targetTop = refs.c
                a_2.t(constrainScope.g, targetTop, 0f, 6)
            }
            4 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 7f, 4)
            }
            // Both vertical calls read refs here: e from refs.c with 6f and g from refs.e with 0f.
            // The horizontal pair stays on the parent.
            5 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 6f, 4)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
            }
            // No g call, so only e is tied vertically, to refs.e with 20f. Case 7 is identical
            // apart from using 15f.
            6 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 20f, 4)
            }
            7 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 15f, 4)
            }
            // Reads no parent reference. d, e and f all come from refs, and e carries 12f.
            8 -> {
                val targetStart = refs.b
                v0_2.F(constrainScope.d, targetStart, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 12f, 4)
                val targetEnd = refs.d
                v0_2.F(constrainScope.f, targetEnd, 0f, 6)
                // Only cases 8, 15 and 18 and the else branch call the scope's b. Each passes
                // t_2(r_2.B).
                constrainScope.b(
                    t_2(
                        r_2.B
                    )
                )
            }
            // d is taken from refs.d with 12f instead of from the parent's b, while e and g stay
            // on the parent. f is not set.
            9 -> {
                val targetEnd = refs.d
                v0_2.F(constrainScope.d, targetEnd, 12f, 4)
                val parent = constrainScope.c
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 0f, 6)
            }
            10 -> {
                // Reads the parent's b inline without the parent local. That is the same reference
                // the other branches store in startRef.
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
            }
            11 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 10f, 4)
            }
            // Used by ErrorMessageContent's non-zero variant for its first reference. f, e and g
            // are pinned to the parent, and only d follows the captured refs.d.
            12 -> {
                val parent = constrainScope.c
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 0f, 6)
                val targetEnd = refs.d
                v0_2.F(constrainScope.d, targetEnd, 0f, 6)
            }
            13 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val topRef = parent.c
                a_2.t(constrainScope.e, topRef, 0f, 6)
                val bottomRef = parent.e
                a_2.t(constrainScope.g, bottomRef, 0f, 6)
                val targetStart = refs.b
                v0_2.F(constrainScope.f, targetStart, 0f, 6)
            }
            14 -> {
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
            }
            // All four fields are tied to the captured refs and none to the parent. The floats
            // 40f, 30f and 70f go to d, f and e, with 0f on g.
            15 -> {
                val targetStart = refs.b
                v0_2.F(constrainScope.d, targetStart, 40f, 4)
                val targetEnd = refs.d
                v0_2.F(constrainScope.f, targetEnd, 30f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 70f, 4)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
                val wrapWidth = t_2(r_2.B)
                constrainScope.b(wrapWidth)
            }
            // Sets g rather than e against refs.e (20f), so e is not set here. Case 19 matches
            // except for 10f.
            16 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 20f, 4)
            }
            // -30f is the only negative value in this file. It is still paired with 4 like every
            // other nonzero float.
            17 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, -30f, 4)
            }
            18 -> {
                val targetStart = refs.b
                v0_2.F(constrainScope.d, targetStart, 40f, 4)
                val targetEnd = refs.d
                v0_2.F(constrainScope.f, targetEnd, 30f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 70f, 4)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
                val wrapWidth = t_2(r_2.B)
                constrainScope.b(wrapWidth)
            }
            19 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 10f, 4)
            }
            // Issues the a_2.t call before the v0_2.F call, the reverse of most branches, and sets
            // neither f nor g.
            20 -> {
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 9f, 4)
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
            }
            21 -> {
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 9f, 4)
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
            }
            22 -> {
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 9f, 4)
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
            }
            23 -> {
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
            }
            24 -> {
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 20f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
            }
            // Case 26 repeats this body except that targetBottom gets (0f, 6) instead of (30f, 4).
            25 -> {
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 30f, 4)
            }
            26 -> {
                val startRef = constrainScope.c.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 0f, 6)
            }
            // The only branch that reads the parent's c inline, with 25f. It also ties d to refs.d
            // with 15f.
            27 -> {
                val targetEnd = refs.d
                v0_2.F(constrainScope.d, targetEnd, 15f, 4)
                val topRef = constrainScope.c.c
                a_2.t(constrainScope.e, topRef, 25f, 4)
            }
            28 -> {
                val parent = constrainScope.c
                val startRef = parent.b
                v0_2.F(constrainScope.d, startRef, 0f, 6)
                val endRef = parent.d
                v0_2.F(constrainScope.f, endRef, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.e, targetBottom, 10f, 4)
            }
            else -> {
                // Reached by any caseIndex outside 0 to 28. It sets all four fields, d and f with
                // nonzero floats (20f, 30f). It is the only branch that also calls the scope's a,
                // with t_2(r_2.D), after b.
                val targetEnd = refs.d
                v0_2.F(constrainScope.d, targetEnd, 20f, 4)
                val targetTop = refs.c
                a_2.t(constrainScope.e, targetTop, 0f, 6)
                val targetBottom = refs.e
                a_2.t(constrainScope.g, targetBottom, 0f, 6)
                val endRef = constrainScope.c.d
                v0_2.F(constrainScope.f, endRef, 30f, 4)
                constrainScope.b(
                    t_2(
                        r_2.B
                    )
                )
                constrainScope.a(
                    t_2(
                        r_2.D
                    )
                )
            }
        }
    }
}
