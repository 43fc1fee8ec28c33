/*
 * Handles Play Billing callbacks for the premium screen, covering both purchase updates and
 * product-details responses. For each updated purchase it starts consuming the token, classifies
 * the purchase by its JSON purchaseState, checks the signature against a key from a string
 * resource, acknowledges purchases not yet acknowledged, sets the purchased flag in the activity's
 * preferences and shows a toast. Product-details responses are routed by kind: 2 writes a monthly
 * price label and then opens a new connection whose response comes back with kind 3, 3 writes the
 * yearly label, and any other kind launches the billing flow.
 */
package app.screens

import android.text.TextUtils
import android.widget.Toast

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel

import org.json.JSONObject

import security.PurchaseVerifier

class PurchaseUpdateListener(val activity: PremiumActivity, val kind: Int) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Response code 0 is OK in the billing library; a null list with code 0 falls to the else
        // branch, where 0 has no case and the debug message is shown.
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val json: JSONObject
                json = JSONObject(purchase.originalJson)
                val rqs = ConsumeParams.newBuilder()
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // absent.
                val purchToken = json.optString("token", json.optString("purchaseToken"))
                if (purchToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                rqs.setPurchaseToken(purchToken)
                // Consumption is started asynchronously before the signature check, and its result
                // is only logged.
                activity.billingClient.consumeAsync(
                    rqs.build(),
                ) { result, _ -> Log.d("cvv", "consumed: " + result.responseCode) }
                // A purchaseState of 4 gives flag 2 ("PENDING"); any other value, including a
                // missing field that defaults to 1, gives flag 1 and goes through verification.
                val flag = if (json.optInt("purchaseState", 1) == 4) 2 else 1
                val message: String = when (flag) {
                    1 -> {
                        val signedData = purchase.originalJson
                        val signature = purchase.signature
                        // Any exception while reading the key or verifying counts as a failed
                        // check, so the toast reads "Invalid Purchase" and the purchased flag is
                        // not touched.
                        val vsp = try {
                            val base64PublicKey: String = activity.getString(R.string.playBillingKey)
                            PurchaseVerifier.verify(base64PublicKey, signedData, signature) // Verify the purchase
                        } catch (e: Exception) {
                            false
                        }

                        when (!vsp) {
                            true -> "Invalid Purchase"
                            else -> {
                                // A missing "acknowledged" field defaults to true, so such a
                                // purchase takes the "Already Purchased" path.
                                val result = json.optBoolean("acknowledged", true)


                                when (!result) {
                                    true -> {
                                        val rq = AcknowledgePurchaseParams.newBuilder()
                                        val purchaseToken =
                                            json.optString("token", json.optString("purchaseToken"))


                                        rq.setPurchaseToken(
                                            purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                                        // Acknowledgement runs asynchronously; the flag is set
                                        // right away on the next line, and onAcknowledged sets it
                                        // again when the callback arrives.
                                        activity.billingClient.acknowledgePurchase(rq.build(), this::onAcknowledged)
                                        activity.sharedPreferences.setPurchased(true)

                                        "Purchased"
                                    }

                                    else -> {
                                        activity.sharedPreferences.setPurchased(true)
                                        "Already Purchased"
                                    }
                                }
                            }
                        }
                    }

                    2 -> "PENDING"
                    else -> "UNSPECIFIED_STATE"
                }
                // One toast is shown per purchase in the list.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Known billing response codes map to their constant names, e.g. 12 gives
            // "NETWORK_ERROR"; unlisted codes show the result's debug message.
            val message: String = when (billingResult.responseCode) {
                1 -> "USER_CANCELED"
                2 -> "SERVICE_UNAVAILABLE"
                3 -> "BILLING_UNAVAILABLE"
                4 -> "ITEM_UNAVAILABLE"
                5 -> "DEVELOPER_ERROR"
                6 -> "ERROR"
                7 -> "ITEM_ALREADY_OWNED"
                8 -> "ITEM_NOT_OWNED"
                12 -> "NETWORK_ERROR"
                -1 -> "SERVICE_DISCONNECTED"
                -2 -> "FEATURE_NOT_SUPPORTED"
                else -> billingResult.debugMessage
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The billingResult code is not read here, so the toast and the flag follow every
     * acknowledgement callback.
     */
    fun onAcknowledged(billingResult: BillingResult) {
        Toast.makeText(activity, "Acknowledged", Toast.LENGTH_SHORT).show()

        activity.sharedPreferences.setPurchased(true)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        when (kind) {
            2 -> {
                for (productDetails in list) {
                    val vmProvider = activity.viewModelDelegate
                    val bProvider = vmProvider.value as PremiumViewModel
                    // Only the first offer's first pricing phase is read; if any link in the chain
                    // is null, toString yields "null" and the label becomes "null/mo".
                    val priceLabel = productDetails.subscriptionOfferDetails
                        ?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + "/mo"

                    // Each product overwrites the same value, so with several products the last
                    // one's label remains.
                    bProvider.speedDown.value = priceLabel
                }


                // After the monthly label is written, a second connection is opened for
                // "fourgyearly" with kind 3, so its details arrive in the branch below.
                activity.billingClient.startConnection(BillingConnectionListener("fourgyearly", activity, 3))


            }
            3->{
                for (productDetails in list) {
                    val vmProvider = activity.viewModelDelegate
                    val bProvider = vmProvider.value  as PremiumViewModel
                    val priceLabel = productDetails.subscriptionOfferDetails
                        ?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + "/yr"

                    // The yearly label goes to speedUp, while the monthly one from kind 2 goes to
                    // speedDown.
                    bProvider.speedUp.value = priceLabel
                }
            }
else -> {
    // A billing flow is launched for each product returned, using its first offer.
    for (productDetails in list) {
        // Get the offerToken of the selected offer
        var offerToken: String? = ""
        val offers = productDetails.subscriptionOfferDetails
        if (offers != null) {
            val offer = offers.get(0)
            if (offer != null) {
                offerToken = offer.offerToken
            }
        }
        // With no offers or an empty token, this throws and the remaining products are not
        // processed.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).setOfferToken(offerToken!!)
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build())).build()

        // Launch the billing flow
        activity.billingClient.launchBillingFlow(activity, billingFlowParams)
    }
}
}
}
}
