/*
 * Covers the main menu's onCreate and purchase callback, with PREFERENCE_PAID in the named
 * preference file as the stored flag and MainMenuActivity.paid as the live one. Started activities
 * are read back from the activity's shadow, not launched.
 */
package mobile.visuals.lotusexpandert.contexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobile.visuals.lotusexpandert.R;
import mobile.visuals.lotusexpandert.fragments.PrefsFragment;
import mobile.visuals.lotusexpandert.wallpaper.LiveWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    private SharedPreferences paidFlag;

    @Before
    public void unpaid() {
        MainMenuActivity.paid = false;
        MainMenuActivity.adMC = false;
        // The same file onCreate reads, so a test can preset or check the stored flag.
        paidFlag = RuntimeEnvironment.getApplication()
                .getSharedPreferences("net.example.android.glwallpaperexample", Context.MODE_PRIVATE);
    }

    @Test
    public void restoresPaidAndOpensTheChooserAndTheSettings() {
        // commit writes before returning, so the onCreate below reads true.
        paidFlag.edit().putBoolean("PREFERENCE_PAID", true).commit();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertTrue(MainMenuActivity.paid);

        menu.findViewById(R.id.setWallpaper).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // A ComponentName from the menu's package and the service class equals the one the click
        // put in the extra.
        assertEquals(new ComponentName(menu, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        menu.findViewById(R.id.settings).performClick();
        assertEquals(LiveWallpaperSettings.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billingStandInLeavesItUnpaidWithGreySettings() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertFalse(MainMenuActivity.paid);
        // InappHandler reports setup and an empty purchase list during onCreate; neither starts an
        // activity or sets paid.
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(R.id.settings).performClick();
        Robolectric.buildActivity(LiveWallpaperSettings.class, shadowOf(menu).getNextStartedActivity()).setup();
        // The settings built from the recorded intent still see the unpaid flag and offer the
        // purchase entry.
        assertNotNull(PrefsFragment.m_currentInstance.findPreference("purchaseApp"));
    }

    @Test
    public void aReportedPurchaseIsGrantedOnce() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // One reported purchase writes the flag, sets paid and restarts the main menu.
        menu.onPurchasesUpdated(List.of(new Purchase()));
        assertTrue(paidFlag.getBoolean("PREFERENCE_PAID", false));
        assertTrue(MainMenuActivity.paid);
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Once granted, a further simulated purchase starts nothing.
        menu.simulatePurchase();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
