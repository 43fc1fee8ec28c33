/*
 * Re-runs b_2.b with the captured state, callback, modifier and content, with bit 0 set in the
 * flags.
 */
package contextmenu

import B4.e_2

import T.d_2
import T.r_2

import f0.p

import app.speedtest.ui2.b_2

import kotlin.jvm.internal.Lambda

// Calls b_2.b again with the captured arguments and updated flags
class ContextMenuLambda(val state: ContextMenuState, val onDismiss: () -> Unit, val modifier: p, val content: e_2, val flags: Int, val kind: Int): Lambda<Unit>(2), Function2<r_2, Int, Unit> {
	
	override fun invoke(p1: r_2, p2: Int) {
		return when (kind) {
			0 -> {
				// Both values of kind take the same path. Bit 0 is set, so 4 becomes 5 and 5 stays
				// 5, and the result then goes through d_2.H.
				val realFlags = flags or 1
				val dialogFlags = d_2.H(realFlags)
				b_2.b(state, onDismiss, modifier, content, p1, dialogFlags)
			}
			else -> {
				val realFlags = flags or 1
				val dialogFlags = d_2.H(realFlags)
				b_2.b(state, onDismiss, modifier, content, p1, dialogFlags)
			}
		}
	}
}
