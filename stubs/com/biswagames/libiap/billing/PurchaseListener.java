// Stand-in for the in-app billing library's listener, which is not served here: what billing
// calls back on the activity that started it.
package com.biswagames.libiap.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {

    void onBillingClientSetupFinished();

    void onPurchasesUpdated(List<Purchase> purchases);

    void simulatePurchase();
}
