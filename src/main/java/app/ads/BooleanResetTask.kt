/*
 * A Runnable that clears a shared Ref.BooleanRef and reports false, but only if the flag is still
 * set when it runs. If another holder of the same Ref cleared it first, running this does nothing.
 */
package app.ads

import kotlin.jvm.internal.Ref

class BooleanResetTask(
    private val flag: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit,
    private val variant: Int
) : Runnable {

    // Both variants clear the flag and report false once.
    override fun run() {
        // The variant value changes nothing: 0 and every other value take identical steps.
        when (variant) {
            0 -> {
                if (flag.element) {
                    flag.element = false
                    callback(false)
                }
            }
            else -> {
                if (flag.element) {
                    flag.element = false
                    callback(false)
                }
            }
        }
    }
}
