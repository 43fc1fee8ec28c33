/*
 * Keeps an EditingBuffer and the last EditState in step with each other. applyEditCommands runs a
 * batch of commands on the buffer and turns the result into a new state. updateState goes the
 * other way: it loads an externally supplied state into the buffer and then notifies the listener.
 * Both lateinit fields must be assigned before either method runs.
 */
package ime.command

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

class EditProcessor {
    lateinit var buffer: EditingBuffer
    lateinit var state: EditState

    fun applyEditCommands(editCommands: List<EditCommand>): EditState {
        var failedCommand: EditCommand? = null
        try {
            val size = editCommands.size
            for (i in 0 until size) {
                val command = editCommands[i]
                // This is set before applyTo, so when a command throws, it names exactly that
                // command for the report.
                failedCommand = command
                command.applyTo(buffer)
            }
        } catch (e: Exception) {
            val message = buildString {
                append(
                    "Error while applying EditCommand batch to buffer" +
                            " (length=${buffer.gapBuffer.length}" +
                            ", composition=${buffer.composition}" +
                            ", selection=${TextRange(buffer.selectionStart, buffer.selectionEnd)}):\n"
                )
                // Each command goes on its own line, and the failing one gets the " > " prefix.
                editCommands.joinTo(
                    buffer = this,
                    separator = "\n",
                    transform = EditCommandLambda(failedCommand)
                )
            }
            // The original exception is kept as the cause, so its stack trace survives.
            throw RuntimeException(message, e)
        }

        val text = AnnotatedString(buffer.gapBuffer.toString())
        // If the previous selection was reversed, for example TextRange(5, 2), and the buffer now
        // reports 2..5, the new state keeps TextRange(5, 2).
        val selection = TextRange(buffer.selectionStart, buffer.selectionEnd)

        // Keep the direction of the previous selection
        val newState = EditState(
            text,
            if (state.selection.reversed) TextRange(selection.max, selection.min) else selection,
            buffer.composition
        )

        this.state = newState
        return newState
    }

    fun updateState(newState: EditState, onEditCommands: TextStyleCompat?) {
        var value = newState
        // This is compared against the buffer before the buffer may be replaced below.
        val compositionChanged = value.composition != buffer.composition
        var textChanged = false
        var selectionChanged = false

        // A text change rebuilds the buffer from the new text and selection. When only the
        // selection differs, just the cursor is moved and the existing buffer is kept.
        if (state.annotatedString != value.annotatedString) {
            buffer = EditingBuffer(value.annotatedString, value.selection)
            textChanged = true
        } else if (state.selection != value.selection) {
            buffer.setSelection(value.selection.min, value.selection.max)
            selectionChanged = true
        }

        val composition = value.composition
        if (composition == null) {
            buffer.compositionStart = -1
            buffer.compositionEnd = -1
        } else if (!composition.collapsed) {
            buffer.setComposition(composition.min, composition.max)
        }

        // A text change, or a composition change without a selection change, drops the composition
        if (textChanged || (!selectionChanged && compositionChanged)) {
            buffer.compositionStart = -1
            buffer.compositionEnd = -1
            // The state that gets stored and passed to the listener shows the dropped composition.
            value = value.copy(composition = null)
        }

        // The old state is captured before it is overwritten, so the listener receives both the
        // old and the new state.
        val oldState = state
        state = value
        // With a null listener, the state is still updated but no one is notified.
        onEditCommands?.onEditorConnect(oldState, value)
    }
}
