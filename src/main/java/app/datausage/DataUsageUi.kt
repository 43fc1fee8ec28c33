/*
 * Builds the data usage screen and decides whether usage history can be read. DataUsageScreen
 * checks usage access once on first composition and keeps the result in noAccess, which it also
 * passes to DataUsageScreenContent. A LaunchedEffect keyed on that state loads history through
 * UsageHistoryLoader when access exists and the view model's list is empty. hasUsageAccess asks
 * AppOpsManager about the usage-stats op for this app's uid and package.
 */
package app.datausage

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.config.FeatureFlags
import app.theme.ColorPalette
import app.ui.support.AppHelpers
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel
import datausage.ui.DataUsageScreenContent
import datausage.ui.UsageHistoryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The data usage screen: daily Wi-Fi and mobile totals, or the usage-access prompt without access. */
object DataUsageUi {
    @JvmStatic
    @Composable
    fun DataUsageScreen(viewModel: DataUsageViewModel) {
        // This cast requires the screen to be hosted by DataUsageActivity; any other host throws
        // ClassCastException.
        val activity = LocalContext.current as DataUsageActivity
        val dark = activity.themeSettings().isDarkMode()
        val background = if (dark) ColorPalette.DarkBackground else Color.White
        val textColor = if (dark) Color.White else ColorPalette.DarkBackground
        // Without usage access the prompt shows at the bottom and the list stays empty.
        val noAccess = remember { mutableStateOf(!hasUsageAccess(activity)) }
        // The effect restarts whenever noAccess changes, for example from true to false once
        // access is granted and the state is updated.
        LaunchedEffect(noAccess.value) {
            // The empty-list check keeps a restart from loading the history a second time.
            if (!noAccess.value && viewModel.usageList.isEmpty()) {
                viewModel.loading.value = true
                // The rows are added on the main thread, where the list reads them.
                withContext(Dispatchers.Main) { UsageHistoryLoader(viewModel, activity).load(this) }
                // Reached only after load returns, so the loading flag covers the whole load.
                viewModel.loading.value = false
            }
        }
        ConstraintLayout(Modifier.fillMaxSize().background(background).padding(10.dp)) {
            // The native ad is requested only when FeatureFlags.showNativeAd is set.
            DataUsageScreenContent(AppHelpers.rememberNativeAd(activity, FeatureFlags.showNativeAd, activity.adsEvent), textColor, activity, viewModel, noAccess)
        }
    }

    /** Whether the user allowed this app to read usage statistics. */
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // API 29 added unsafeCheckOpNoThrow and deprecated checkOpNoThrow. For example, SDK 28
        // takes the first branch and SDK 29 the second.
        val mode = if (Build.VERSION.SDK_INT < 29) @Suppress("DEPRECATION") appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        else appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts. Every other mode, MODE_DEFAULT included, is treated as no
        // access.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
