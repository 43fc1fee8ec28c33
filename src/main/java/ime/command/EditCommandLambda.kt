/*
 * Turns each EditCommand into one line of an error report and marks the command that failed.
 * EditProcessor passes an instance to joinTo when a batch throws, so each command in the batch is
 * described in order.
 */
package ime.command

class EditCommandLambda(
    private val failedCommand: EditCommand?,
) : (EditCommand) -> CharSequence {

    override fun invoke(command: EditCommand): CharSequence {
        // Marks the command that threw while the batch was applied
        val prefix = if (failedCommand === command) " > " else "   "

        // Commit and composing commands report only the text length, not the text itself; the
        // other known commands use their own toString or a fixed name.
        val desc = when (command) {
            is CommitTextCommand ->
                "CommitTextCommand(text.length=${command.annotatedString.text.length}" +
                        ", newCursorPosition=${command.newCursorPosition})"

            is SetComposingTextCommand ->
                "SetComposingTextCommand(text.length=${command.annotatedString.text.length}" +
                        ", newCursorPosition=${command.newCursorPosition})"

            is SetComposingRegionCommand,
            is DeleteSurroundingTextCommand,
            is DeleteSurroundingTextInCodePointsCommand,
            is SetSelectionCommand -> command.toString()

            is FinishComposingTextCommand -> "FinishComposingTextCommand()"

            is DeleteAllCommand -> "DeleteAllCommand()"

            else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
        }

        return prefix + desc
    }
}
