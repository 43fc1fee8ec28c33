/*
 * Tests the premium screen's purchase paths with RecordingBillingClient put in place of the
 * activity's billingClient. Tapping a plan and then Continue starts a connection whose listener
 * carries that plan's product id. Purchase updates are fed straight to PurchaseUpdateListener, and
 * the outcome is judged by the latest toast and by the "subscribed" preference.
 * RecordingBillingClient never completes a connection and answers every synchronous call with
 * BILLING_UNAVAILABLE, so no purchase flow can actually start.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.screens.BillingConnectionListener
import app.screens.PurchaseUpdateListener
import com.android.billingclient.api.*
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun continueConnectsForTheSelectedPlansProduct() {
        ActivityScenario.launch(PremiumActivity::class.java).use { scenario ->
            val client = RecordingBillingClient()
            // Replaced after launch and before any tap, so Continue connects through the recorder.
            scenario.onActivity { it.billingClient = client }
            compose.onNodeWithText("Monthly").performClick()
            compose.onNodeWithText("Continue").performClick()
            // The latest connection belongs to the last Continue tap; its listener is a
            // BillingConnectionListener that holds the chosen plan's product id.
            assertEquals("fourgmonthly", (client.connections.last() as BillingConnectionListener).productId)
            compose.onNodeWithText("Yearly").performClick()
            compose.onNodeWithText("Continue").performClick()
            // Switching to Yearly changes the id on the next connection, so the id is taken from
            // the selection at each tap and not fixed at launch.
            assertEquals("fourgyearly", (client.connections.last() as BillingConnectionListener).productId)
        }
    }

    @Test
    fun purchasesAreCheckedAndCancelledFlowsReported() {
        ActivityScenario.launch(PremiumActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.billingClient = RecordingBillingClient()
                // A monthly purchase in state 1, not yet acknowledged, with the given signature
                // string; the test expects this purchase to be rejected.
                val purchase = Purchase("""{"productId":"fourgmonthly","purchaseToken":"t","purchaseState":1,"acknowledged":false}""", "c2lnbmF0dXJl")
                val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
                // Called on the main thread inside onActivity, so the toast and any preference
                // write happen before the assertions run.
                PurchaseUpdateListener(activity, 1).onPurchasesUpdated(ok, mutableListOf(purchase))
                assertEquals("Invalid Purchase", ShadowToast.getTextOfLatestToast())
                // A rejected purchase must leave "subscribed" unset, which reads as false through
                // the default.
                assertFalse(app.getSharedPreferences("app_prefs", 0).getBoolean("subscribed", false))
                val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
                // A null purchase list together with USER_CANCELED must still produce a toast
                // showing the code name.
                PurchaseUpdateListener(activity, 1).onPurchasesUpdated(cancelled, null)
                assertEquals("USER_CANCELED", ShadowToast.getTextOfLatestToast())
            }
        }
    }
}

/** A billing client that only records the connections asked of it. */
class RecordingBillingClient : BillingClient() {
    /**
     * Every listener passed to startConnection, kept in call order; none of them is ever called
     * back.
     */
    val connections = ArrayList<BillingClientStateListener>()
    /**
     * The single result that every synchronous call returns, and that the acknowledge and consume
     * listeners receive.
     */
    private val unavailable = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()

    /**
     * Only records the listener, so setup is never reported as finished or disconnected.
     */
    override fun startConnection(listener: BillingClientStateListener) { connections.add(listener) }
    /**
     * Reports disconnected and not ready, which matches a connection that never completes.
     */
    override fun getConnectionState() = BillingClient.ConnectionState.DISCONNECTED
    override fun isReady() = false
    override fun isFeatureSupported(feature: String) = unavailable
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = unavailable
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unavailable
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unavailable
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unavailable
    /**
     * Acknowledge and consume answer at once, on the calling thread, with BILLING_UNAVAILABLE;
     * consume also passes back the purchase token it was given.
     */
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = l.onAcknowledgePurchaseResponse(unavailable)
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = l.onConsumeResponse(unavailable, p.purchaseToken)
    /**
     * The asynchronous queries and reports do nothing, so their listeners never fire.
     */
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun endConnection() {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) {}
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
}
