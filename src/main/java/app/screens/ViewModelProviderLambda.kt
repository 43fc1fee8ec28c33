/*
 * Supplies one of an activity's view-model parts by kind: 0 gives creation extras, 1 the provider
 * factory and 2 the store. Any other kind falls back to creation extras.
 */
package app.screens

import androidx.activity.ComponentActivity

class ViewModelProviderLambda(
    private val owner: ComponentActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.defaultViewModelCreationExtras
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
