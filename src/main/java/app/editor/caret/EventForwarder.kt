/*
 * Passes each caret event it is invoked with on to an EventHandler.
 */
package app.editor.caret

import events.EventHandler

class EventForwarder(private val onEvent: EventHandler) : (CaretEvent) -> Unit {
    override fun invoke(event: CaretEvent) {
        onEvent.handle(event)
    }
}
