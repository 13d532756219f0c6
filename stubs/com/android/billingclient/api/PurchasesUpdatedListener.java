// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry):
// told of new purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
