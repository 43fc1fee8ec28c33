/*
 * Each call writes false to isAdVisible, so repeated taps leave the sheet closed.
 */
package app.ui3

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel

/** The exit sheet's stay button: closes the sheet. */
class ViewModelAction(val viewModel: MainViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isAdVisible.value = false
    }
}
