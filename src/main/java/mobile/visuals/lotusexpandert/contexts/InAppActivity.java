/*
 * Activity base that reacts to billing updates by storing a paid flag in its own private
 * preferences file, setting MainMenuActivity.paid and opening the main menu.
 */
package mobile.visuals.lotusexpandert.contexts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.biswagames.libiap.billing.InappHandler;
import com.biswagames.libiap.billing.PurchaseListener;

import java.util.List;

public class InAppActivity extends AppCompatActivity implements PurchaseListener, IBaseActivity {

    InappHandler inappHandler;


    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        if(MainMenuActivity.paid){
            return;
        }
        // Only the first purchase takes effect: simulatePurchase sets paid, so later iterations
        // return at its guard, giving at most one write and one menu launch.
        for(Purchase purchase : purchases){
            simulatePurchase();
        }
    }

    @Override
    public void simulatePurchase(){
        final String PREFERENCES="net.example.android.glwallpaperexample";
        final String PREFERENCE_PAID="PREFERENCE_PAID";
        if(MainMenuActivity.paid){
            return;
        }
        // This named preferences file is separate from the default preferences that the settings
        // code reads.
        final SharedPreferences.Editor preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();

        // Set the flag to true
        preferences.putBoolean(PREFERENCE_PAID, true);

        // Save the changes
        preferences.apply();
        MainMenuActivity.paid=true;
        startActivity(new Intent(InAppActivity.this, MainMenuActivity.class));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
