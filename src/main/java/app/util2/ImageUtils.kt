/*
 * Gathers helpers used while loading images: bitmap configs that depend on API level, an empty
 * header set, quiet closing, a MIME lookup from a URL, an asset-URI test and a dimension resolver.
 */
package app.util2

import U5.b_2
import Y2.a_2
import Y7.o_2
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable
import kotlin.NoWhenBranchMatchedException
import w.j

@SuppressLint("InlinedApi")
object ImageUtils {

    /**
     * RGBA_F16 is listed only from API 26 on. Older devices get ARGB_8888 alone.
     */
    @JvmField
    val allowedConfigs: Array<Bitmap.Config?> =
        if (Build.VERSION.SDK_INT >= 26) {
            arrayOf(
                Bitmap.Config.ARGB_8888,
                Bitmap.Config.RGBA_F16
            )
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }

    @JvmField
    val emptyHeaders: o_2 =
        o_2(emptyArray())

    /**
     * HARDWARE is chosen from API 26 on, and earlier levels fall back to ARGB_8888.
     */
    @JvmField
    val defaultConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE
        else Bitmap.Config.ARGB_8888

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions from close propagate. Any other exception is swallowed.
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null

        val withoutFragment = url.substringBefore('#')
        val withoutQuery = withoutFragment.substringBefore('?')

        val extension =
            withoutQuery.substringAfterLast('/').substringAfterLast('.', "")

        return getMimeTypeFromExtension(extension)
    }

    @JvmStatic
    fun Uri.isAssetUri(): Boolean =
        scheme == "file" &&
                pathSegments.firstOrNull() == "android_asset"

    @JvmStatic
    fun resolveDimension(
        size: b_2,
        otherDimension: Int
    ): Int {
        // An a_2 supplies its b field directly. Otherwise j.d of otherDimension selects
        // Int.MIN_VALUE for 0 or Int.MAX_VALUE for 1, and any other result throws.
        return if (size is a_2) {
            size.b
        } else {
            when (j.d(otherDimension)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
