package app.screens

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ViewModelComponentBuilder
import app.events.AdController
import app.events.FirebaseEventTracker
import app.helpers.OnBackPressedHelper
import app.listeners.ContextListener
import app.prefs.PrefsStore
import app.ui.BackButtonBar
import app.util.ActivityUtils
import java.util.Locale

abstract class BaseSpeedTestActivity : ComponentActivity(), s7.b_2 {

    @Volatile
    private var componentManager: q7.b_2? = null
    private val componentLock = Any()
    var viewModelHolder: U5.k_2? = null
    lateinit var firebaseEvents: FirebaseEventTracker
    lateinit var sharedPreferences: PrefsStore
    lateinit var adsEvent: AdController

    init {
        addOnContextAvailableListener(ContextListener(this, 1))
    }

    override fun a(): Any = getComponentManager().a()

    /**
     * A null context is passed through unchanged, with no locale applied.
     */
    override fun attachBaseContext(context: Context?) {
        var processedContext = context
        if (context != null) {
            val defaultLanguage = Locale.getDefault().language
            val sharePref = context.getSharedPreferences("CalculatorPrefs", MODE_PRIVATE)
            // Falls back to the device language and writes it back, so later reads agree.
            val language = sharePref.getString("Language", defaultLanguage)

            val editor = context.getSharedPreferences("CalculatorPrefs", MODE_PRIVATE)
            val edit = editor.edit()
            edit.putString("Language", language)
            edit.apply()

            val locale = Locale(language)
            // This changes the default locale for the whole process, not just this activity.
            Locale.setDefault(locale)

            val configuration: Configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            // Resources from the returned context use the saved locale and its layout direction.
            processedContext = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(processedContext)
    }

    /**
     * Built once, lazily; the second null check inside the lock keeps two threads from creating
     * separate instances.
     */
    fun getComponentManager(): q7.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = q7.b_2(this as Activity)
                }
            }
        }
        val componentManager = componentManager
        return componentManager!!
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        val entryPoint: AppComponent = ActivityUtils.of(this, p7.a_2::class.java) as AppComponent

        val viewModels = b6.f_2.o(
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel",
            "com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel"
        )

        val viewModelComponentBuilder = ViewModelComponentBuilder(entryPoint.appComponent, entryPoint.retainedComponent)

        return p7.e_2(
            viewModels,
            base,
            viewModelComponentBuilder
        )
    }

    abstract fun setupObservers()

    abstract fun setupViews()

    /**
     * This calls super.onCreate itself, so onCreate must not call super again.
     */
    fun setupViewModel(t: Bundle?) {
        super.onCreate(t)
        // Retained view model setup runs only when the application implements s7.b_2.
        if (application is s7.b_2) {
            val retainedManager = getComponentManager().D as q7.b_2
            val owner = retainedManager.C as ComponentActivity
            val factory = p7.c_2(retainedManager.D as ComponentActivity, 1)
            val viewModelStore = owner.viewModelStore
            val creationExtras = owner.defaultViewModelCreationExtras
            val provider = D4.b_2(viewModelStore, factory, creationExtras)
            val modelClass = q7.d_2::class
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (provider.p(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as q7.d_2).b
            viewModelHolder = holder
            // Filled only when empty; onDestroy clears it, so the next instance sets its own.
            if (holder.B == null) {
                holder.B = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(t: Bundle?) {
        setupViewModel(t)

        OnBackPressedHelper.addBackCallback(onBackPressedDispatcher, this, BackButtonBar(this, 4))

        // Any failure here, such as uninjected preferences, leaves the default layout direction in
        // place.
        try {
            if (window != null) {
                val decorView = window.decorView
                // Reads langName, not the Language key from attachBaseContext; System Default is
                // laid out left-to-right.
                val langName = sharedPreferences.prefs.getString("langName", "System Default")

                // Right-to-left scripts
                val isRtl = langName in setOf("Hebrew", "Pashto", "Urdu", "Persian", "Arabic", "Sindhi")

                decorView.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the retained holder keeps no extras from this instance.
        viewModelHolder?.B = null
    }
}
