package contextmenu

import W7.h_2

import l0.c_2

import app.ui.support.b_2

import y0.G_2
import y0.j
import y0.v_2

import z.Z0_2

// Awaits a pointer event, passes its position to onPress, then awaits the next event on the main pass
class ContextMenuInvokeLambda(val onPress: h_2) : suspend (G_2) -> Unit {
	
	override suspend fun invoke(scope: G_2) {
		// The cast requires a non-null event. Here a() is called on the first event before its
		// position is read.
		var event: v_2? = b_2.g(scope) as v_2
		event.a()
		val position = c_2(event.c)
		onPress.invoke(position)
		// This event may be null, so a() is skipped in that case.
		event = Z0_2.e(scope, j.Main) as v_2?
		event?.a()
	}
}
