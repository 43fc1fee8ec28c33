/*
 * Receives the result of loading the consent form and makes sure the splash can always go on. The
 * success method logs, then shows the loaded form itself in a non-cancelable Dialog over
 * consentManager.activity, storing a DismissHandler on the form first. Any show problem goes to
 * that same DismissHandler as a FormError. The failure methods only log and call
 * SplashActivity.checkAdsStart. Every method casts onReadyForInitialization to
 * SplashConsentListener and its activity to SplashActivity, so both must be of those types.
 */
package consent

// Decompiled original of ConsentLoadCallback.kt (inlined UMP form internals), superseded by the
// public UserMessagingPlatform calls there; kept out of the build.

import H5.E_2
import H5.V_2
import H5.h_2
import H5.j
import H5.n_2
import H5.p

import listeners.SplashConsentListener

import com.google.android.ump.FormError

import Z5.b_2
import Z5.c_2

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window

import consent.ConsentManager

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity

import java.util.Objects

import t6.v0_2

/**
 * Handles consent form load results; every outcome ends in SplashActivity.checkAdsStart() so the
 * splash can continue.
 */
class ConsentLoadCallback(val consentManager: ConsentManager):
    c_2, b_2 {
    /**
     * On load success the form is shown right away. A null form throws at the `!!`.
     */
    override fun h(consentForm: j?) {
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            // The nullable cast lets a missing callback through, and then only the fixed-tag log
            // runs. A non-null callback of another type throws ClassCastException at the cast.
            if (it != null) {
                Log.d((it.activity as SplashActivity).tag, "onConsentFormLoadSuccess, canRequestAds: " + it.consentManager.canRequestAds())
            }
            Log.d("cvv consent", "onConsentFormLoadSuccess")
        }
        // From here on, consentForm is smart-cast to non-null for the rest of the method.
        consentForm!!

        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                Log.d((it.activity as SplashActivity).tag, "onRequestShowConsentForm, canRequestAds: " + it.consentManager.canRequestAds())
            }
            Log.d("cvv consent", "onRequestShowConsentForm")
        }
        // The handler is created before any check, so every outcome below uses this one instance,
        // whether the form is shown or the show fails.
        val dismissHandler = DismissHandler(consentManager)
        // The main-thread check comes before anything else, so a call from another thread throws
        // instead of going through dismissHandler.
        val handler: Handler = E_2.a
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        // error is assigned on exactly one of the two failure branches. The success branch returns
        // before the shared call at the end.
        val error: FormError
        // Only the first call passes this flag. Later calls report error code 3 through
        // dismissHandler, with the message chosen by consentForm.l.
        if (!consentForm.h.compareAndSet(false, true)) {
            error = V_2(3,
                if (!consentForm.l) "ConsentForm#show can only be invoked once."
                else "Privacy options form is being loading. Please try again later.").a()
        } else {
            // Shows the consent form in a full-screen dialog
            val formView: p = consentForm.g
            val client = formView.B
            Objects.requireNonNull(client)
            formView.A.post(n_2(client, 0))
            val activity = consentManager.activity
            val callbacks = h_2(consentForm, activity)
            // The callbacks are registered with the app and kept in k so they can be found again
            // later.
            consentForm.a.registerActivityLifecycleCallbacks(callbacks)
            consentForm.k.set(callbacks)
            consentForm.b.a = activity
            // Theme_Translucent_NoTitleBar gives a see-through window with no title bar, so the
            // activity stays visible around the form.
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(consentForm.g)
            // Back press cannot close the dialog, so it ends only through the handler stored in j.
            dialog.setCancelable(false)
            val window: Window? = dialog.window
            if (window != null) {
                window.setLayout(-1, -1)
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setFlags(16777216, 16777216)
                v0_2.I(window, false)
                // The handler is stored before show() so it is already in place when the dialog
                // appears.
                consentForm.j.set(dismissHandler)
                dialog.show()
                consentForm.f = dialog
                consentForm.g.a("UMP_messagePresented", "")
                // Returning here skips the shared call below, so a shown form does not reach
                // dismissHandler now. That is left to the handler stored on the form.
                return
            }
            // A null window goes down the same error path as a repeated show.
            error = V_2(3, "Activity with null windows is passed in.").a()
        }
        // This is reached only on failure. DismissHandler therefore gets a non-null FormError and
        // takes its failure path, where checkAdsStart runs in both of its blocks.
        dismissHandler.onConsentFormDismissed(error)

    }

    /**
     * A load failure still calls checkAdsStart, so ads are never blocked by a form that could not
     * load.
     */
    override fun a(error: FormError) {
        // The message is read before the listener check, so the error log below runs even when no
        // listener is set.
        val message = error.message
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                Log.d(activity.tag, "onConsentFormLoadFailure, canRequestAds: " + it.consentManager.canRequestAds())
                // checkAdsStart runs only when a listener is present. With none, the failure is
                // only logged.
                activity.checkAdsStart()
            }
        }
        Log.e("cvv consent", "onConsentFormLoadFailure: $message")
    }

    /**
     * Same handling as a load failure, for errors raised while consent information initializes.
     */
    fun onInitializationError(error: FormError) {
        val message = error.message
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                // The order matches the load-failure method: the tagged log first, then
                // checkAdsStart, then the error log under the fixed tag.
                Log.d(activity.tag, "onInitializationError, canRequestAds: " + it.consentManager.canRequestAds())
                activity.checkAdsStart()
            }
        }
        Log.e("cvv consent", "onInitializationError: $message")
    }
}
