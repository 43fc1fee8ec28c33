/*
 * Converts between sp and dp by piecewise-linear lookup over two paired sample tables, swapping
 * which array is the source for each direction. Equality and hashing compare the tables' contents,
 * so two converters built from equal arrays are interchangeable.
 */
package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaleConverterContract

class FontScaleConverter(
    val spValues: FloatArray,
    val dpValues: FloatArray,
) : FontScaleConverterContract {
    override fun convertDpToSp(dp: Float): Float = interpolate(dp, dpValues, spValues)

    override fun convertSpToDp(sp: Float): Float = interpolate(sp, spValues, dpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${spValues.contentToString()}, " +
            "toDpValues=${dpValues.contentToString()}}"

    init {
        // Empty tables are rejected because interpolate reads from[0] and calls last(), which
        // would fail on an empty array.
        require(spValues.size == dpValues.size && spValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /** Linear interpolation between the sample points; beyond the last one, in proportion. */
    private fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
        // The search finds the bracketing pair only if from is ascending; then from[i-1] < value
        // <= from[i], so the divisor below is positive.
        val i = from.indexOfFirst { it >= value }
        // With from [10, 20] and to [12, 30]: 15 gives i = 1 and 12 + 18 * 5 / 10 = 21; 5 gives i
        // = 0 and 12 * 5 / 10 = 6; 40 gives i = -1 and 30 * 40 / 20 = 60.
        return when {
            i == 0 -> to[0] * value / from[0]
            i < 0 -> to.last() * value / from.last()
            else -> to[i - 1] + (to[i] - to[i - 1]) * (value - from[i - 1]) / (from[i] - from[i - 1])
        }
    }
}
