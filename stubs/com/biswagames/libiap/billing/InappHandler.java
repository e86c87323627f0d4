// Stand-in for the in-app billing library's handler, which is not served here: with no store to
// ask, it answers unpaid, reporting setup finished and no purchases.
package com.biswagames.libiap.billing;

import java.util.Collections;

public class InappHandler {

    public InappHandler(PurchaseListener listener) {
        listener.onBillingClientSetupFinished();
        listener.onPurchasesUpdated(Collections.emptyList());
    }
}
