package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.util.Consumer
import billing.BillingBuilder
import billing.IabResult
import billing.Purchase
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import premium.PremiumParams
import purchases.IabBroadcastReceiver
import app.screens.BaseSpeedTestActivity
import app.screens.PremiumScreenContent

@AndroidEntryPoint
class PremiumActivity : BaseSpeedTestActivity() {

    private val viewModel: PremiumViewModel by viewModels()

    private var source: String? = null

    private var billingClient: IabBroadcastReceiver? = null

    /**
     * Each successful purchase is passed to the view model, which handles it.
     */
    private val purchaseSuccessCallback = Consumer<Purchase> {
        Log.d("Premium", "Purchase was successfull")
        viewModel.handlePurchase(it)
    }

    val purchaseErrorCallback = Consumer<IabResult> {
        Log.d("Premium", "Purchase not successfull ${it.response} -> ${it.message}")
    }

    /**
     * With a source extra set, opens MainActivity; without one, only closes this screen.
     */
    override fun setupViews() {
        source?.let {
            startActivity(Intent(this, MainActivity::class.java))
        } ?: run {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Splash passes "splash" under this key; a missing extra leaves source null.
        source = intent.getStringExtra("key")

        billingClient = BillingBuilder(this)
            .withPurchaseReceiver(purchaseSuccessCallback)
            .withPurchaseErrorReceiver { }
            .build()
        // Connects for the "fourgmonthly" product id, passing this activity along.
        billingClient?.connect(
            PremiumParams(
                id = "fourgmonthly",
                activity = this@PremiumActivity
            )
        )

        setContent {
            PremiumScreenContent(this)
        }
    }
}
