package contextmenu

import W7.h_2

import w0.c_2

import y0.I_2

// Pointer input block that runs ContextMenuInvokeLambda through c_2.g
class StateCollectLambda(val state: ContextMenuState) : suspend (I_2) -> Unit {
	
	override suspend fun invoke(scope: I_2) {
		// A new press handler bound to state is built on each invocation.
		val onPress = h_2(state, 20)
		c_2.g(scope, ContextMenuInvokeLambda(onPress))
	}
}
