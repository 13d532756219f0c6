// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry):
// an owned product. Only BillingClient.addTestPurchase, a test's own call, makes one.
package com.android.billingclient.api;

public final class Purchase {
    Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
