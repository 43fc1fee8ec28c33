/*
 * An edit command that puts composing text into an EditingBuffer. It replaces the current
 * composition, or the selection when there is none, and marks the new text as the composition. It
 * then collapses the cursor relative to that text. applyTo reads compositionStart before
 * replacing, and the cursor is computed from the selection as the replace leaves it. equals and
 * hashCode use only the text and newCursorPosition.
 */
package ime.command

import androidx.compose.ui.text.AnnotatedString

internal class SetComposingTextCommand(
    text: String,
    private val newCursorPosition: Int
) : EditCommand {
    private val annotatedText: AnnotatedString = AnnotatedString(text)

    override fun applyTo(editingBuffer: EditingBuffer) {
        val compositionStart: Int = editingBuffer.compositionStart

        // Set the text.
        val compositionTextLength: String = annotatedText.text
        if (compositionStart != EditingBuffer.NOWHERE) {
            editingBuffer.replace(
                compositionStart,
                editingBuffer.compositionEnd,
                compositionTextLength
            )
            // Empty text sets no composition span here.
            if (!compositionTextLength.isEmpty()) {
                editingBuffer.setComposition(compositionStart, compositionTextLength.length + compositionStart)
            }
        } else {
            val selectionStart: Int = editingBuffer.selectionStart
            editingBuffer.replace(
                selectionStart,
                editingBuffer.selectionEnd,
                compositionTextLength
            )
            if (!compositionTextLength.isEmpty()) {
                editingBuffer.setComposition(selectionStart, compositionTextLength.length + selectionStart)
            }
        }

        val selectionStart: Int = editingBuffer.selectionStart
        val selectionEnd: Int = editingBuffer.selectionEnd
        // The cursor offset is applied to a collapsed selection only; a selected range gives
        // NOWHERE as the base.
        val newStart = if (selectionStart == selectionEnd) selectionStart else EditingBuffer.NOWHERE

        // Set the cursor position
        var newCursorPositionInBuffer: Int = newStart + newCursorPosition
        // Positive values count from the end of the text minus one, other values from its start:
        // with base 10 and text "abc", newCursorPosition 1 gives 10 and 0 gives 7.
        newCursorPositionInBuffer =
            if (newCursorPosition > 0) newCursorPositionInBuffer - 1
            else newCursorPositionInBuffer - compositionTextLength.length
        // Clamping keeps the cursor between 0 and the buffer length, so a result of -2 becomes 0.
        newCursorPositionInBuffer = newCursorPositionInBuffer.coerceIn(
            0,
            editingBuffer.length()
        )

        editingBuffer.setSelection(newCursorPositionInBuffer, newCursorPositionInBuffer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal commands hash alike.
        return 31 * annotatedText.text.hashCode() + newCursorPosition
    }

    override fun toString(): String =
        "SetComposingTextCommand(text='${annotatedText.text}', newCursorPosition=$newCursorPosition)"
}
