/*
 * Base activity for the speed-test screens. Once a context exists, it fills three app-wide fields,
 * and it supplies view models through its own factory. attachBaseContext wraps the incoming
 * context in one set to the saved language. onCreate then installs a back handler and sets the
 * window's layout direction from the stored language name. Subclasses must provide setupViews, and
 * setupObservers is optional.
 */
package app.screens

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import android.net.ConnectivityManager
import engine.SpeedTestConfig
import app.events.AdController
import app.prefs.PrefsStore
import app.ui.AdViewFactory
import com.misadex.lteModeOnly.speedTest.dataUsage.network.MyApp
import java.util.Locale

abstract class BaseSpeedTestActivity : ComponentActivity() {

    /**
     * This field and adsEvent hold the same app.adsEvents instance.
     */
    lateinit var firebaseEvents: AdController
    lateinit var sharedPreferences: PrefsStore
    lateinit var adsEvent: AdController

    /**
     * The listener fires during super.onCreate, so these fields are set before the rest of
     * onCreate reads sharedPreferences. Reading them any earlier throws.
     */
    init {
        addOnContextAvailableListener {
            val app = applicationContext as MyApp
            firebaseEvents = app.adsEvents
            sharedPreferences = app.prefsStore
            adsEvent = app.adsEvents
        }
    }

    /** Builds the view models whose constructors take the app's single instances. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = applicationContext as MyApp
                // Any other class needs a no-argument constructor, or newInstance throws.
                return when (modelClass) {
                    HistoryViewModel::class.java -> HistoryViewModel(app.resultRepository) as T
                    SpeedTestViewModel::class.java -> SpeedTestViewModel(
                        getSystemService(ConnectivityManager::class.java)!!, SpeedTestConfig(app), app.resultRepository
                    ) as T
                    else -> modelClass.getDeclaredConstructor().newInstance()
                }
            }
        }

    /** The prefs store, read for the dark-mode flag. */
    fun themeSettings(): PrefsStore = sharedPreferences

    /**
     * Reads the saved language, falling back to the device default, and writes it back so the key
     * exists afterwards. It then makes that language the process default locale and gives the new
     * context its locale and layout direction. A null context goes to super unchanged.
     */
    override fun attachBaseContext(context: Context?) {
        var processedContext = context
        if (context != null) {
            val defaultLanguage = Locale.getDefault().language
            val sharePref = context.getSharedPreferences("CalculatorPrefs", MODE_PRIVATE)
            val language = sharePref.getString("Language", defaultLanguage)

            val editor = context.getSharedPreferences("CalculatorPrefs", MODE_PRIVATE)
            val edit = editor.edit()
            edit.putString("Language", language)
            edit.apply()

            val locale = Locale(language)
            Locale.setDefault(locale)

            val configuration: Configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            processedContext = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(processedContext)
    }

    open fun setupObservers() {}

    abstract fun setupViews()

    override fun onCreate(t: Bundle?) {
        super.onCreate(t)

        onBackPressedDispatcher.addCallback(this) { AdViewFactory(4, this@BaseSpeedTestActivity)(this) }

        try {
            if (window != null) {
                val decorView = window.decorView
                // Any name not in the set below, including the fallback "System Default", gives
                // left-to-right.
                val langName = sharedPreferences.prefs.getString("langName", "System Default")

                // Right-to-left scripts
                val isRtl = langName in setOf("Hebrew", "Pashto", "Urdu", "Persian", "Arabic", "Sindhi")

                decorView.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            }
        } catch (ignored: Exception) {
        }
    }
}
