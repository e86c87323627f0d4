/*
 * Sets up the main menu: onCreate restores the paid flag, creates the billing handler with this
 * activity as its listener, starts loading a rewarded ad, then wires one button to the
 * live-wallpaper chooser and one to the settings screen. The public static fields carry this state
 * to LiveWallpaperSettings and to tests, which read and reset them directly.
 */
package mobile.visuals.lotusexpandert.contexts;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biswagames.libiap.billing.InappHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import mobile.visuals.lotusexpandert.R;
import mobile.visuals.lotusexpandert.wallpaper.LiveWallpaperService;

public class MainMenuActivity extends InAppActivity {

    public static boolean paid;
    // Set by a watched rewarded ad: the full settings until the process ends.
    public static boolean adMC;
    // This wallpaper's value, also when the chooser opens the settings before this activity ran.
    public static int type = 3;
    public static boolean startOtherActivities;
    public static RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A reported purchase writes this same file and key, so an earlier purchase counts on
        // every later start.
        paid = getSharedPreferences("net.example.android.glwallpaperexample", Context.MODE_PRIVATE)
                .getBoolean("PREFERENCE_PAID", false);
        // InappHandler's constructor calls back onBillingClientSetupFinished and
        // onPurchasesUpdated before it returns, so both run here, before setContentView.
        inappHandler = new InappHandler(this);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

        setContentView(R.layout.main_menu);
        // The extra names this app's LiveWallpaperService, so the chooser opens on it rather than
        // on the full wallpaper list.
        findViewById(R.id.setWallpaper).setOnClickListener(view ->
            startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, LiveWallpaperService.class))));
        findViewById(R.id.settings).setOnClickListener(view ->
            startActivity(new Intent(this, LiveWallpaperSettings.class)));
    }
}
