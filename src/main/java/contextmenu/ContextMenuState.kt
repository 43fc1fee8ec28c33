/*
 * Holds one status built by d_2.y from j.a and e0_2.e. Equality, hash code and text all use only
 * that status's current value.
 */
package contextmenu

import T.d_2
import T.e0_2
import T.m0_2

import contextmenu.j

// ContextMenuState class
class ContextMenuState() {
	val status: m0_2
	
	init {
		status = d_2.y(j.a, e0_2.e)
	}
	
	override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		
		// Only another ContextMenuState can be equal
		if (other !is ContextMenuState) {
			return false
		}
		// Two states with equal current values count as equal, even though they are separate
		// objects.
		return other.status.value == status.value
	}
	
	override fun hashCode(): Int {
		return status.value.hashCode()
	}
	
	override fun toString(): String {
		return "ContextMenuState(status=${status.value})"
	}
}
