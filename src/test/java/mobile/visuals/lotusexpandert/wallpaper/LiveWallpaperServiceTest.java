/*
 * Drives LiveWallpaperService's engine frame by frame on the main looper, drawing onto
 * ShadowBitmapSurfaceHolder's bitmap and reading back the drawables drawn. Settings reach the
 * engine through the default shared preferences, LiveWallpaperService.change asks for new random
 * layers on the next frame, and the service fields chooser1, chooser2, Xchange, XD, MAX, upp and
 * limit are read to check its drawing state.
 */
package mobile.visuals.lotusexpandert.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mobile.visuals.lotusexpandert.ShadowBitmapSurfaceHolder;
import mobile.visuals.lotusexpandert.animation.SettingsHandlerSW;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceHolder.class)
public class LiveWallpaperServiceTest {

    /**
     * The drawables mode -1 may add on top of the base le5.
     */
    private static final List<String> MODE_MINUS_1 = Arrays.asList("le15", "lander_plain", "lander_firing",
            "lander_crashed", "lander_a", "lander_b", "lander_c", "lander_d", "lander_f");

    private LiveWallpaperService service;
    private WallpaperService.Engine engine;
    private SharedPreferences prefs;

    @Before
    public void startService() {
        // Static, so a value left by an earlier test would force a pick on the first frame.
        LiveWallpaperService.change = false;
        service = Robolectric.setupService(LiveWallpaperService.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(service);
    }

    private void showEngine() {
        engine = service.onCreateEngine();
        // Becoming visible draws the first frame at once, before any looper time passes.
        engine.onVisibilityChanged(true);
    }

    private void nextFrame() {
        // One frame delay of looper time runs one posted frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SettingsHandlerSW.delay));
    }

    @Test
    public void drawsBaseAndChosenTextureEveryFrameWhileVisible() {
        prefs.edit().putString("texture", "-1").commit();
        showEngine();
        Set<String> drawn = ShadowBitmapSurfaceHolder.drawn();
        // Layers come in first-drawn order: le5 first, then one texture from the mode -1 list.
        assertEquals("le5", drawn.iterator().next());
        assertEquals(2, drawn.size());
        drawn.remove("le5");
        assertTrue(MODE_MINUS_1.containsAll(drawn));
        int posted = ShadowBitmapSurfaceHolder.framesPosted;
        nextFrame();
        nextFrame();
        assertEquals(posted + 2, ShadowBitmapSurfaceHolder.framesPosted);

        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(posted + 2, ShadowBitmapSurfaceHolder.framesPosted);

        engine.onVisibilityChanged(true);
        // Becoming visible again draws one frame at once; after onDestroy nothing more is posted,
        // so the count ends at posted + 3.
        engine.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(posted + 3, ShadowBitmapSurfaceHolder.framesPosted);
    }

    @Test
    public void randomModesPickDistinctLayersWithinTheirTables() {
        showEngine();
        // Each pair is a random mode and its table size; both picks must differ and lie from 1 to
        // that size.
        int[][] modes = {{-2, 17}, {-1, 8}, {0, 33}};
        for (int[] mode : modes) {
            prefs.edit().putString("texture", String.valueOf(mode[0])).commit();
            for (int i = 0; i < 100; i++) {
                // Setting change before each frame forces a fresh pick, so 100 frames give 100
                // picks per mode.
                LiveWallpaperService.change = true;
                nextFrame();
                assertNotEquals(service.chooser1, service.chooser2);
                assertTrue(service.chooser1 >= 1 && service.chooser1 <= mode[1]);
                assertTrue(service.chooser2 >= 1 && service.chooser2 <= mode[1]);
            }
        }
    }

    @Test
    public void fixedModeDrawsItsOneTextureAlsoWithAPickPending() {
        // A pick is pending before the engine starts, yet fixed mode 5 still draws only le5 and
        // lander_b.
        LiveWallpaperService.change = true;
        prefs.edit().putString("texture", "5").commit();
        showEngine();
        assertEquals(Set.of("le5", "lander_b"), ShadowBitmapSurfaceHolder.drawn());
    }

    @Test
    public void settingsChangeReachesTheRunningEngine() {
        showEngine();
        prefs.edit().putString("texture", "-1").putString("preference_radius", "50").commit();
        nextFrame();
        Set<String> drawn = ShadowBitmapSurfaceHolder.drawn();
        drawn.remove("le5");
        assertTrue(MODE_MINUS_1.containsAll(drawn));
        double x = service.Xchange;
        nextFrame();
        // Each frame Xchange grows by radius × 0.041 × 0.02; with radius 50 that is 0.041.
        assertEquals(50 * 0.041 * 0.02, service.Xchange - x, 1e-9);
    }

    @Test
    public void zoomTurnsAtMaxAndFallsTowardLimit() {
        showEngine();
        assertEquals(ShadowBitmapSurfaceHolder.height, service.MAX, 0);
        // MAX is 480 from the shadow's height, so XD starts at 479, one below it.
        service.XD = service.MAX - 1;
        for (int i = 0; i < 4; i++) {
            nextFrame();
        }
        // Within four frames upp turns false and XD ends at 478, still above limit.
        assertFalse(service.upp);
        assertEquals(service.MAX - 2, service.XD, 0);
        assertTrue(service.limit < service.XD);
    }
}
