package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

/**
 * In-app purchases of the audio2 main screen, over Play Billing. While the screen is resumed it is
 * connected to the store; it asks which in-app products are owned and reports each answer and each
 * new purchase to purchaseCallback (true when something is owned, and the purchases).
 */
class BillingHelper(private val activity: Activity) : PurchasesUpdatedListener {

    var purchaseCallback: (Boolean, Any?) -> Unit = { _, _ -> }

    private var billingClient: BillingClient? = null

    fun resume() {
        val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && client.isReady) {
                    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    client.queryPurchasesAsync(params) { result, purchases -> report(result, purchases) }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun pause() {
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        report(billingResult, purchases)
    }

    private fun report(billingResult: BillingResult, purchases: List<Purchase>?) {
        val owned = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchaseCallback(owned, purchases)
    }
}
