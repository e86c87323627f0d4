/*
 * Exercises the settings screen, whose entries follow MainMenuActivity's static paid and adMC
 * flags: unpaid greys entries and offers purchase and ad, while paid or rewarded shows everything.
 * Each open builds a new activity, and its tree is read through PrefsFragment.m_currentInstance,
 * which points at the last fragment to load preferences. The last test checks how
 * SettingsHandlerSW maps list values and when it asks for new texture picks.
 */
package mobile.visuals.lotusexpandert.contexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobile.visuals.lotusexpandert.animation.SettingsHandlerSW;
import mobile.visuals.lotusexpandert.fragments.PrefsFragment;
import mobile.visuals.lotusexpandert.wallpaper.LiveWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {

    /**
     * Static flags outlive each built activity, so every test starts unpaid and with no ad.
     */
    @Before
    public void unpaid() {
        MainMenuActivity.paid = false;
        MainMenuActivity.adMC = false;
        MainMenuActivity.mAd = null;
    }

    /** Opens the settings as the wallpaper chooser does. */
    private static LiveWallpaperSettings open() {
        // No intent and no main menu first, as when the wallpaper chooser opens the settings.
        return Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
    }

    private static Preference shown(String key) {
        // After moving into a nested screen this searches only that screen.
        return PrefsFragment.m_currentInstance.findPreference(key);
    }

    @Test
    public void unpaidShowsGreyAndPaidChoosesValuesForTheWallpaper() {
        open();
        assertFalse(shown("texture").isEnabled());
        assertNotNull(shown("purchaseApp"));

        MainMenuActivity.paid = true;
        open();
        assertNull(shown("purchaseApp"));
        ((ListPreference) shown("texture")).setValue("7");
        assertEquals(7, SettingsHandlerSW.textureMode);
    }

    @Test
    public void nestedScreenOpens() {
        MainMenuActivity.paid = true;
        open();
        shown("zoom").performClick();
        // Runs the fragment transaction that swaps in the zoom screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zoom", PrefsFragment.m_currentInstance.getPreferenceScreen().getKey());
        ((ListPreference) shown("speed")).setValue("6");
        assertEquals(6, SettingsHandlerSW.maxiExpansion, 0);
    }

    @Test
    public void purchaseAppOpensTheStorePage() {
        LiveWallpaperSettings settings = open();
        shown("purchaseApp").performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=mobile.visuals.lotusexpanderfc", store.getDataString());

        // With checkActivities on, startActivity throws when nothing handles the intent; the
        // second click still returns and starts nothing, so the settings code handles that
        // failure.
        shadowOf(settings.getApplication()).checkActivities(true);
        shown("purchaseApp").performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void watchAdWithNoAdToastsAndARewardShowsTheFullSettings() {
        // Built first so mAd holds an ad whose isLoaded is false, which sends watchAd to the
        // toast.
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        LiveWallpaperSettings settings = open();
        shown("watchAd").performClick();
        assertEquals("Couldn't load ads, check your internet connection.", ShadowToast.getTextOfLatestToast());

        // Called directly as the ad SDK would; the idle then runs any work posted to the main
        // thread before the tree is checked.
        settings.onRewarded(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainMenuActivity.adMC);
        assertNull(shown("purchaseApp"));
        assertTrue(shown("texture").isEnabled());
    }

    @Test
    public void settingsHandlerMapsDefaultsAndRequestsNewPicks() {
        SettingsHandlerSW handler = new SettingsHandlerSW(null, null);
        handler.setSpeed(10);
        handler.setExpansion(10);
        handler.setContraction(10);
        handler.setMinZoom(10);
        LiveWallpaperService.change = false;
        handler.setTexture(5);
        assertFalse(LiveWallpaperService.change);
        // Texture 5 leaves change false; 100 ends as random mode -2 and sets change, which makes
        // the engine pick new layers.
        handler.setTexture(100);
        assertEquals(40, SettingsHandlerSW.incrC);
        assertEquals(4, SettingsHandlerSW.maxiExpansion, 0);
        assertEquals(0.7, SettingsHandlerSW.maxiContraction, 1e-6);
        assertEquals(200, SettingsHandlerSW.minZoom);
        assertEquals(-2, SettingsHandlerSW.textureMode);
        assertTrue(LiveWallpaperService.change);
    }
}
