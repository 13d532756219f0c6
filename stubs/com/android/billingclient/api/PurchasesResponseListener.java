// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry):
// the answer to a purchase query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
