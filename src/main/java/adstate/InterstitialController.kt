/*
 * Holds two plain flags with no logic; callers must set and clear them themselves.
 */
package adstate

/** Load and show state of an interstitial that is shown as soon as it loads. */
class InterstitialController {
    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var isShowing: Boolean = false
}
