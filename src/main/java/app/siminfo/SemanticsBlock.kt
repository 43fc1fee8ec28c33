/*
 * Applies semantics to a receiver by passing it, with the stored u_2 value, to w_2.a. Being a
 * Function1, an instance can be handed wherever a semantics block lambda is expected.
 */
package app.siminfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import f1.u_2
import f1.w_2

class SemanticsBlock(
    private val semanticsProps: u_2,
    private val mIndex: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mIndex) {
            0 -> {

                w_2.a(receiver, semanticsProps)

                return
            }
            1 -> {

                w_2.a(receiver, semanticsProps)

                return
            }
            2 -> {

                w_2.a(receiver, semanticsProps)

                return
            }
            3 -> {

                w_2.a(receiver, semanticsProps)

                return
            }
            else -> {

                w_2.a(receiver, semanticsProps)

                return
            }
        }

    }
}
