/*
 * Callable reference to ViewParent.getParent; invoke casts its argument to ViewParent and returns
 * its parent.
 */
package app.dispatch

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

object ParentGetterFunction : FunctionReferenceImpl(
    1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0
), Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        return (v as ViewParent).parent
    }
}
