/*
 * Shows the premium screen and opens a Play Billing connection for it. onCreate first reads the
 * "key" extra into source. It then builds a BillingClient that sends purchase updates to
 * PurchaseUpdateListener and has pending one-time purchases enabled. Next it starts the client's
 * connection with a listener given the string "fourgmonthly" and this activity, and only then sets
 * the Compose content. setupViews uses source to choose between opening MainActivity and
 * finishing.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.util.Consumer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult as IabResult
import com.android.billingclient.api.PendingPurchasesParams
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.BillingConnectionListener
import app.screens.PurchaseUpdateListener
import app.screens.PremiumScreenContent

@AndroidEntryPoint
class PremiumActivity : BaseSpeedTestActivity() {

    @JvmField
    val viewModelDelegate = viewModels<PremiumViewModel>()
    val viewModel: PremiumViewModel by viewModelDelegate

    private var source: String? = null

    lateinit var billingClient: BillingClient

    /**
     * Only logs the failed result's response code and debug message; no state changes.
     */
    val purchaseErrorCallback = Consumer<IabResult> {
        Log.d("Premium", "Purchase not successfull ${it.responseCode} -> ${it.debugMessage}")
    }

    override fun setupViews() {
        // Any non-null source, such as "splash" from SplashActivity, starts MainActivity without
        // finishing this one; a launch without the extra just finishes.
        source?.let {
            startActivity(Intent(this, MainActivity::class.java))
        } ?: run {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        source = intent.getStringExtra("key")

        // Purchases are reported to PurchaseUpdateListener.onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(PurchaseUpdateListener(this, 1))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient.startConnection(
            BillingConnectionListener(
                "fourgmonthly",
                this@PremiumActivity, 2
            )
        )

        setContent {
            PremiumScreenContent(this, 2).invoke(currentComposer, 0)
        }
    }
}
