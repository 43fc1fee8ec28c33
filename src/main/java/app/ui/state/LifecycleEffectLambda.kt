/*
 * When invoked, calls owner.a with observer and returns an ObserverDisposable holding owner,
 * observer and id. The argument is ignored.
 */
package app.ui.state

import T.K_2
import androidx.lifecycle.o_2
import androidx.lifecycle.t_2

class LifecycleEffectLambda(
    val owner: o_2,
    val observer: t_2,
    val id: Int
) : (K_2) -> Any {
    override fun invoke(p1: K_2): Any =
        owner.run {
            a(observer)

            ObserverDisposable(owner, observer, id)
        }
}
