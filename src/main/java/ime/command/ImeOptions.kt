/*
 * Holds the keyboard settings for a text field as a value type. equals and hashCode compare the
 * same six fields, and hashCode reserves an extra step for a platform field that never adds to the
 * hash. toString always prints that field as null. Default supplies a multi-line, auto-corrected
 * text keyboard with no capitalization and no hint locales.
 */
package ime.command

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: KeyboardCapitalization,
    val autoCorrect: Boolean,
    val keyboardType: KeyboardType,
    val imeAction: ImeAction,
    val hintLocales: LocaleList,
) {
    /**
     * Returns false at the first field that differs. Two distinct instances are equal only when
     * all six fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false
        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        // skip platform specific field checking
        if (hintLocales != other.hintLocales) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold. Each step is result = 31 * previous + next field
        // hash, so the order of the fields changes the result.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // platformImeOptions is always null and adds nothing
        result = 31 * result
        // Hashes the locale list held inside hintLocales rather than the hintLocales object
        // itself.
        result = 31 * result + hintLocales.localeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine" +
                ", capitalization=$capitalization" +
                ", autoCorrect=$autoCorrect" +
                ", keyboardType=$keyboardType" +
                ", imeAction=$imeAction" +
                ", platformImeOptions=null" +
                ", hintLocales=$hintLocales" +
                ")"
    }

    companion object {
        /**
         * The default ImeOptions.
         */
        @JvmField
        val Default = ImeOptions(
            singleLine = false,
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Default,
            hintLocales = LocaleList.Empty
        )
    }
}
