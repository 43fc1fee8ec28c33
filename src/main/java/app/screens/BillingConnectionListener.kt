package app.screens

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity

/**
 * On setup, queries [productId] as a subscription and hands the details to PurchaseUpdateListener
 * of [kind]: 2 fills the monthly price, 3 the yearly one, 4 (Continue) launches the purchase.
 */
class BillingConnectionListener(val productId: String, val activity: PremiumActivity, val kind: Int = 4) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.d("cvv", "disconnected: ")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On successful setup, details are queried for the single productId as a "subs" product.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()
            val currentProductDetailsList = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            activity.billingClient.queryProductDetailsAsync(
                currentProductDetailsList,
                PurchaseUpdateListener(activity, kind)
            )

        } else {
            Log.d("cvv", billingResult.debugMessage)
        }
    }
}
