package app.fontscale

/**
 * Holds paired sp and dp sample points. Index i in one array matches index i in the other, so both
 * arrays must keep the same order and length.
 */
class FontScaleConverter(
    val spValues: FloatArray,
    val dpValues: FloatArray,
) : FontScaleConverterContract {
    override fun convertDpToSp(dp: Float): Float = interpolate(dp, dpValues, spValues)

    override fun convertSpToDp(sp: Float): Float = interpolate(sp, spValues, dpValues)

    /**
     * Arrays compare by identity, so equality compares their contents instead. hashCode must
     * follow the same rule.
     */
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
        // Mismatched lengths or empty arrays throw IllegalArgumentException when the object is
        // built.
        require(spValues.size == dpValues.size && spValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }
}
