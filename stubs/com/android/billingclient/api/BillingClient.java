// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by any registry):
// a store that answers unpaid. It connects, and a purchase query answers OK with nothing owned.
// Only a test's own call (addTestPurchase) makes it report a purchase. Callbacks run on the main
// thread.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<BillingClient> connected = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: from now on the store owns an in-app product, and tells connected clients. */
    public static synchronized void addTestPurchase() {
        Purchase purchase = new Purchase();
        testPurchases.add(purchase);
        for (BillingClient client : connected) {
            post(() -> client.listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        }
    }

    /** For tests only: the store owns nothing again. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (BillingClient.class) {
            ready = true;
            connected.add(this);
        }
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            ready = false;
            connected.remove(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (ProductType.INAPP.equals(params.productType)) {
                owned.addAll(testPurchases);
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(ok(), owned));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public @interface BillingResponseCode {
        int OK = 0;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
