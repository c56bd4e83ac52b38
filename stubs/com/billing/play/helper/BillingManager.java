// Stand-in for the Play billing helper (billing is not rebuilt here): there is no store, so nothing
// is ever bought and the purchase history it answers with is empty.
package com.billing.play.helper;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    private static final String TAG = "BillingManager";
    private static final BillingManager instance = new BillingManager();
    private final List<Purchase> purchases = new ArrayList<>();

    public static BillingManager getInstance() {
        return instance;
    }

    public void setPurchaseHistoryListener(PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(0, new ArrayList<>(purchases));
    }

    public void launchPurchaseFlow(Activity activity, String sku) {
        Log.i(TAG, "launchPurchaseFlow " + sku + ": no store here, nothing is bought");
    }

    public void consumePurchase(String sku) {
        Log.i(TAG, "consumePurchase " + sku);
        purchases.removeIf(purchase -> purchase.a().equals(sku));
    }

    public void consumePurchases(Activity activity, String[] skus) {
        for (String sku : skus) {
            consumePurchase(sku);
        }
    }
}
