/*
 * Animates owner.offset toward 0.0 with a spring spec built from fixed arguments, suspending
 * inside AnimationDriver.animateTo.
 */
package app.animation

import app.motion.AnimationDriver
import app.motion.AnimationSpecs

class FloatAnimationCoroutine(val owner: AnimationOwner) {
    suspend fun invokeSuspend() {
        val target = owner.offset
        val inputBuf = 0.0f
        val density = AnimationSpecs.spring(400.0f, 0.5f, 1)
        AnimationDriver.animateTo(target, inputBuf, density)
    }
}
