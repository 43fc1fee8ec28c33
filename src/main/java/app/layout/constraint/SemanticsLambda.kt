package app.layout.constraint

import L0.i_2
import f1.u_2
import f1.w_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches invoke's single i_2 parameter.
 */
class SemanticsLambda(
    @JvmField val instance: u_2,
    @JvmField val tag: Int,
) : Lambda<Unit>(1), Function1<i_2, Unit> {

    // Every tag applies the same semantics, so the tag does not change the result.
    override fun invoke(p1: i_2) {
        w_2.a(p1, instance)
    }
}
