/*
 * Handles billing callbacks for the premium screen. a() takes a purchase update. On success every
 * purchase is first passed to billingClient.b with its token, then classified by purchaseState, by
 * the signature check over originalJson and by the acknowledged field; the owned outcomes call
 * purchasePrefs().setPurchased(true), and each purchase gets a toast. Any other result becomes a
 * single toast. handleProductDetails branches on kind, which is fixed at construction: 2 and 3
 * write monthly and yearly price labels into the PremiumViewModel, and any other value builds one
 * flow-params object per product and launches billingClient.d. onAcknowledged shows a toast and
 * sets the same flag.
 */
package app.screens

// Decompiled original of PurchaseUpdateListener.kt (inlined billing-library builders), superseded
// by the public billing calls there; kept out of the build.

import android.text.TextUtils
import android.widget.Toast

import com.android.billingclient.api.Purchase
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel

import org.json.JSONObject

import security.PurchaseVerifier

/**
 * kind is read only by handleProductDetails. a() and onAcknowledged behave the same for every
 * kind, so any instance can act as the purchase listener.
 */
class PurchaseUpdateListener(val activity: PremiumActivity, val kind: Int) : r3.j {
    override fun a(billingResult: r3.e_2, list: MutableList<Purchase>?) {
        // Only result code 0 with a non-null list counts as success. Code 0 with a null list falls
        // to the else branch and shows the result's own message.
        if (billingResult.a == 0 && list != null) {
            for (purchase in list) {
                val json: JSONObject
                // The token, purchaseState and acknowledged are all read from this JSONObject. The
                // signature check below uses originalJson and signature instead, so both must
                // describe the same purchase.
                json = purchase.c
                val rqs = T7.w_2(6)
                // The "token" field is preferred. "purchaseToken" is read only when "token" is
                // absent.
                val purchToken = json.optString("token", json.optString("purchaseToken"))
                if (purchToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                rqs.B = purchToken
                // This request goes out for every purchase before its state or signature is looked
                // at, so pending and unverified purchases also reach billingClient.b.
                activity.billingClient.b(
                    rqs,
                    d6.h_2(18),
                )
                // purchaseState 4 gives flag 2 and shows PENDING. Any other value, including a
                // missing field (which defaults to 1), goes through signature verification.
                val flag = if (json.optInt("purchaseState", 1) == 4) 2 else 1
                // Only the Purchased and Already Purchased outcomes call setPurchased(true).
                // Invalid Purchase and PENDING leave the stored flag as it was, so an earlier true
                // survives them.
                val message: String = when (flag) {
                    1 -> {
                        // The check covers originalJson with signature. The JSONObject read above
                        // plays no part in it.
                        val signedData = purchase.originalJson
                        val signature = purchase.signature
                        // Any exception while reading the key or verifying counts as a failed
                        // check. A missing or malformed key then shows "Invalid Purchase" instead
                        // of crashing.
                        val vsp = try {
                            val base64PublicKey: String = activity.getString(R.string.playBillingKey)
                            PurchaseVerifier.verify(base64PublicKey, signedData, signature) // Verify the purchase
                        } catch (e: Exception) {
                            false
                        }

                        // A failed check ends the classification at "Invalid Purchase" before
                        // acknowledged is read, so no request is sent and the flag stays
                        // unchanged.
                        when (!vsp) {
                            true -> "Invalid Purchase"
                            else -> {
                                // A missing "acknowledged" field defaults to true. Such a purchase
                                // takes the "Already Purchased" path and no request is sent.
                                val result = json.optBoolean("acknowledged", true)


                                when (!result) {
                                    true -> {
                                        // This second request mirrors the first. A fresh object
                                        // from H5.x_2(11) carries the same token lookup in B and
                                        // goes to billingClient.a, with
                                        // activity.purchaseErrorCallback as its second argument.
                                        val rq = H5.x_2(11)
                                        val purchaseToken =
                                            json.optString("token", json.optString("purchaseToken"))


                                        rq.B =
                                            purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                                        activity.billingClient.a(rq, activity.purchaseErrorCallback)
                                        // The flag is set as soon as the request is issued,
                                        // without waiting for its callback; onAcknowledged sets it
                                        // again.
                                        activity.purchasePrefs().setPurchased(true)

                                        "Purchased"
                                    }

                                    else -> {
                                        // A purchase that is already acknowledged still stores
                                        // true, so an update that reports it again keeps
                                        // subscribed set without sending anything.
                                        activity.purchasePrefs().setPurchased(true)
                                        "Already Purchased"
                                    }
                                }
                            }
                        }
                    }

                    // purchaseState 4 never reaches the key or the signature, so a pending
                    // purchase shows PENDING whatever it carries and sets nothing.
                    2 -> "PENDING"
                    else -> "UNSPECIFIED_STATE"
                }
                // One toast is shown for each purchase in the list.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Codes not listed here show the result's own message text.
            val message: String = when (billingResult.a) {
                // Each listed code turns into a fixed constant-style name. For example, code 7
                // shows ITEM_ALREADY_OWNED and code 3 shows BILLING_UNAVAILABLE.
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
                else -> billingResult.b
            }
            // The failure path always shows exactly one toast. A success shows one per purchase,
            // and none at all when the list is empty.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * billingResult is not read: any call shows "Acknowledged" and stores subscribed as true.
     */
    fun onAcknowledged(billingResult: r3.e_2) {
        Toast.makeText(activity, "Acknowledged", Toast.LENGTH_SHORT).show()

        activity.purchasePrefs().setPurchased(true)
    }

    /**
     * kind 2 fills the monthly price and then issues a further request. kind 3 fills the yearly
     * price. Any other kind launches a purchase flow for each product.
     */
    fun handleProductDetails(billingResult: r3.e_2, list: ArrayList<r3.i_2>) {
        when (kind) {
            2 -> {
                for (productDetails in list) {
                    val vmProvider = activity.viewModelDelegate
                    // viewModelDelegate.value is read and cast again for every product. A value
                    // that is not a PremiumViewModel throws ClassCastException on the first
                    // product.
                    val bProvider = vmProvider.value as PremiumViewModel
                    // Uses the first offer's first pricing entry. A null anywhere in the chain
                    // gives the label "null/mo", because toString on null yields "null". An empty
                    // list throws instead.
                    val priceLabel = (((productDetails.h
                        ?.get(0) as r3.h_2?)
                        ?.b?.A?.get(0)) as r3.g_2?)?.a
                        .toString() + "/mo"

                    // Every product writes the same value, so the last product in the list wins.
                    bProvider.speedDown.value = priceLabel
                }


                // D5.f_2(activity) is passed to billingClient.f once, after the loop, even when
                // list is empty. kind 3 makes no such call.
                activity.billingClient.f(D5.f_2(activity))


            }
            // Uses the same label extraction as kind 2, with "/yr" appended and the result written
            // to speedUp instead of speedDown. Here too the last product decides the label.
            3->{
                for (productDetails in list) {
                    val vmProvider = activity.viewModelDelegate
                    val bProvider = vmProvider.value  as PremiumViewModel
                    val priceLabel = (((productDetails.h
                        ?.get(0) as r3.h_2?)
                        ?.b?.A?.get(0)) as r3.g_2?)?.a

                        .toString() + "/yr"

                    bProvider.speedUp.value = priceLabel
                }
            }
else -> {
    for (productDetails in list) {
        // Get the offerToken of the selected offer
        var offerToken: String? = ""
        // offerToken keeps its starting "" when the product has no offers or the first offer is
        // null, and the isEmpty check below then throws IllegalArgumentException.
        val offers = productDetails.h
        if (offers != null) {
            val offer = offers.get(0) as r3.h_2?
            if (offer != null) {
                offerToken = offer.a
            }
        }

        // The one-time token from productDetails.a() is written to C first and then replaced by
        // offerToken below, so C always ends up holding offerToken.
        val paramsBuilder = D5.f_2(20, false)
        paramsBuilder.B = productDetails
        if (productDetails.a() != null) {
            val oneTimeOfferToken = productDetails.a().a
            if (oneTimeOfferToken != null) {
                paramsBuilder.C = oneTimeOfferToken
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either one fails here before any
        // params object leaves this loop.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        paramsBuilder.C = offerToken
        val builderDetails = paramsBuilder.B as r3.i_2?
        if (builderDetails == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        if (builderDetails.h != null && offerToken == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }

        // Each product gets its own one-entry params list and its own billing flow launch.
        val productDetailsParamsList = ArrayList(s3.a_2.u(r3.c_2(paramsBuilder)))
        val hasProducts = !productDetailsParamsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        productDetailsParamsList.forEach(r3.t_2())

        val billingFlowParams = Z4.l_2()
        // billingFlowParams.a is true only when the first entry's a.d() is non-empty. The product
        // and offer reach the flow only through f, the list wrapped by B_2.r.
        billingFlowParams.a = hasProducts && !(productDetailsParamsList[0] as r3.c_2).a.d().isEmpty()
        billingFlowParams.b = null
        billingFlowParams.c = null
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransaction = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        // The update params hold null in C and D and 0 in B, and billingFlowParams gets an empty g
        // list and d false. Every launch therefore uses the same fixed values apart from the
        // product entry.
        val updateParams = C3.e_2(12, 0.toByte())
        updateParams.C = null
        updateParams.B = 0
        updateParams.D = null
        billingFlowParams.e = updateParams
        billingFlowParams.g = ArrayList()
        billingFlowParams.d = false
        billingFlowParams.f = com.google.android.gms.internal.play_billing.B_2.r(productDetailsParamsList)

        // Launch the billing flow
        activity.billingClient.d(activity, billingFlowParams)
    }
}
}
}
}
