package app.graphics

import m0.u_2

import w.q_2

/**
 * The converter keeps no state, so the shared instance below can serve every caller.
 */
class BoundsConverter : (u_2) -> q_2 {
    override fun invoke(c: u_2): q_2 {
        // Convert into the target colour space, then unpack its four components.
        val converted = c.a(n0.d_2.t)
        return q_2(
            converted.d().toFloat(),
            converted.h().toFloat(),
            converted.g().toFloat(),
            converted.e().toFloat(),
        )
    }

    companion object {
        val instance = BoundsConverter()
    }
}
