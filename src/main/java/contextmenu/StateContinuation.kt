/*
 * Stores the resumed result, sets the top bit of label, and calls b_2.g again with a null scope
 * and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contextmenu

import app.ui.support.b_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import y0.G_2

// Continuation for the suspend call b_2.g
class StateContinuation: ContinuationImpl {
	var scope: G_2? = null
	var result: Result<Any?> = Result.success(null)
	var label: Int = 0
	
	constructor(completion: Continuation<Any?>?) : super(completion)
	
	override fun invokeSuspend(p1: Result<Any?>): Any? {
		result = p1
		label = label or Integer.MIN_VALUE
		return b_2.g(null, this)
	}
}
