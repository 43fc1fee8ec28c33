/*
 * Holds global switches that screens read directly. @JvmField exposes each one as a plain static
 * field. These are ordinary vars, not Compose state, so changing one does not recompose a screen
 * by itself; only reads made after the change see the new value.
 */
package app.config

/**
 * The app's one settings object for screen and ad switches. Nothing in the app assigns them; the
 * values make the first-run walk show every screen, and a test may flip one.
 */
object FeatureFlags {
    /** After the usage policy, the data-safety screen shows before onboarding. */
    @JvmField
    var showDataSafety: Boolean = true

    /** The native-ad card on the settings screen. */
    @JvmField
    var showSettingsNativeAd: Boolean = true

    /** The native-ad card on onboarding. */
    @JvmField
    var nativeAdEnabled: Boolean = true

    /** The native-ad card on data usage. */
    @JvmField
    var showNativeAd: Boolean = true

    /** Layout switch of the data usage screen's constraint block 3. */
    @JvmField
    var placeBelowFirstRef: Boolean = true

    /** The speed test's interstitial and native ad. */
    @JvmField
    var interstitialEnabled: Boolean = true

    @JvmField
    var isNativeAdEnabled: Boolean = true

    /** The exit interstitial and the exit sheet's native ad. */
    @JvmField
    var adsEnabled: Boolean = true

    /** First run: the usage policy, then data safety, then onboarding. */
    @JvmField
    var usagePolicyEnabled: Boolean = true

    @JvmField
    var dataSafetyEnabled: Boolean = true

    /** The native-ad card between the two SIM sections. */
    @JvmField
    var simInfoNativeEnabled: Boolean = true

    /** The collapsible banner at the bottom of the SIM info screen. */
    @JvmField
    var bannerEnabled: Boolean = true

    /** Native-ad cards on the how-to-use and language screens. */
    @JvmField
    var howToUseAdEnabled: Boolean = true

    /**
     * Read by the language screen. When false, no ad section is drawn and the language list
     * stretches to the parent's bottom.
     */
    @JvmField
    var languageNativeEnabled: Boolean = true

    /** The native-ad card of the signal screen, and the gap the details keep above it. */
    @JvmField
    var showSignalNativeAd: Boolean = true

    @JvmField
    var useTopMargin: Boolean = true

    /** The native-ad card of the LTE screen. */
    @JvmField
    var showLteSettingsNativeAd: Boolean = true
}
