package app.screens

import android.util.Log

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity

class BillingConnectionListener(val productId: String, val activity: PremiumActivity) : r3.b_2 {
    override fun m() {
        Log.d("cvv", "disconnected: ")
    }

    override fun n(billingResult: r3.e_2) {
        // On successful setup, details are queried for the single productId as a "subs" product.
        // kind 4 selects the purchase-launch branch of handleProductDetails.
        if (billingResult.a == 0) {
            val currentProductDetailsList = U5.k_2(28, false).run {
                val products = arrayOfNulls<Any>(1)
                products[0] = L.u_2(20)
                    .run {
                        B = productId; C = "subs"; f()
                    }
                z5.a_2.q(1, products)
                x(b6.d_2.m(1, products))
                s()

            }
            activity.billingClient.e(
                currentProductDetailsList,
                PurchaseUpdateListener(activity, 4)
            )

        } else {
            Log.d("cvv", billingResult.b)
        }
    }
}
