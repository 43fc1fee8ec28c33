/*
 * Decides from a request's policy value whether caching is allowed, and picks the drawable to show
 * on failure.
 */
package app.util2

import X2.b_2
import X2.h_2
import Y2.c_2
import android.graphics.drawable.Drawable
import w.j
import kotlin.NoWhenBranchMatchedException

object RequestUtils {

    @JvmField
    val defaults = b_2()

    @JvmStatic
    fun isCacheAllowed(request: h_2): Boolean {
        // Value 0 denies, 1 allows, and 2 allows only when request.G.b is null and request.x is a
        // c_2.
        return when (j.d(request.I)) {
            0 -> false
            1 -> true
            2 -> {
                request.G.b == null && request.x is c_2
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun resolveDrawable(
        request: h_2,
        errorDrawable: Drawable?,
        errorResId: Int?,
        fallbackDrawable: Drawable?
    ): Drawable? {
        // Precedence runs as follows: explicit drawable first, then resource id, then fallback. An
        // id of 0 means no drawable, and an id that resolves to nothing throws.
        if (errorDrawable != null) return errorDrawable

        if (errorResId != null) {
            return if (errorResId == 0) null
            else B5.h_2.C(
                request.a,
                errorResId
            ) ?: error("Invalid resource ID: $errorResId")
        }

        return fallbackDrawable
    }
}
