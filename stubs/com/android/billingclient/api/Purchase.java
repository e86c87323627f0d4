// Stand-in for Google Play Billing's Purchase, which is not served here: billing reports none.
package com.android.billingclient.api;

public class Purchase {
}
