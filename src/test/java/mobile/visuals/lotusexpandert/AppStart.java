/*
 * Drives the whole app under Robolectric in one test method that prints instead of asserting: the
 * main menu's buttons, the settings tree, the wallpaper's manifest entry and five frames. The
 * steps pass state through static fields: PrefsFragment.m_currentInstance names the settings
 * fragment, ShadowBitmapSurfaceHolder holds the surface size and the last locked canvas, and
 * SettingsHandlerSW holds the frame delay and texture mode.
 */
package mobile.visuals.lotusexpandert;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.preference.PreferenceGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mobile.visuals.lotusexpandert.animation.SettingsHandlerSW;
import mobile.visuals.lotusexpandert.contexts.MainMenuActivity;
import mobile.visuals.lotusexpandert.contexts.LiveWallpaperSettings;
import mobile.visuals.lotusexpandert.fragments.PrefsFragment;
import mobile.visuals.lotusexpandert.wallpaper.LiveWallpaperService;

/**
 * The start, run by README's start command: Robolectric as the host launches the main menu, opens the
 * settings and runs the wallpaper for a few frames, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceHolder.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // buildActivity creates MainMenuActivity itself; the launch intent only becomes its
        // getIntent, and setup runs onCreate through onResume.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
        System.out.println("Main menu (" + menu.getTitle() + "), paid=" + MainMenuActivity.paid + ":");
        // Each child of the buttons' parent is cast to Button below, so a non-Button child in
        // main_menu throws.
        LinearLayout buttons = (LinearLayout) menu.findViewById(R.id.settings).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
        }

        menu.findViewById(R.id.settings).performClick();
        // Under Robolectric the click only records the intent, so the settings activity is built
        // from it by hand.
        Intent settings = shadowOf(menu).getNextStartedActivity();
        LiveWallpaperSettings screen = Robolectric.buildActivity(LiveWallpaperSettings.class, settings).setup().get();
        System.out.println("Settings (" + screen.getTitle() + "):");
        print(PrefsFragment.m_currentInstance.getPreferenceScreen(), "  ");

        // get(0) throws if the manifest declares no wallpaper service; GET_META_DATA lets
        // WallpaperInfo read the wallpaper XML that names the settings activity.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        System.out.println("Wallpaper " + service.serviceInfo.name + ", settings: "
                + new WallpaperInfo(context, service).getSettingsActivity());
        WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        // No window attaches the engine here, so its lifecycle is called in the order create,
        // size, visible; the size comes from the shadow so the engine and the locked Bitmap agree.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, ShadowBitmapSurfaceHolder.width, ShadowBitmapSurfaceHolder.height);
        engine.onVisibilityChanged(true);
        for (int frame = 1; frame <= 5; frame++) {
            System.out.println("  frame " + frame + " (textureMode " + SettingsHandlerSW.textureMode + "): drew "
                    + ShadowBitmapSurfaceHolder.drawn());
            // Advancing the main looper by one frame delay runs the next posted frame, so each
            // printed line shows the canvas drawn just before it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SettingsHandlerSW.delay));
        }
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }

    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            androidx.preference.Preference p = group.getPreference(i);
            System.out.println(indent + p.getTitle() + " (" + p.getKey() + (p.isEnabled() ? "" : ", disabled") + ")");
            // Categories and nested screens are groups, so their entries print two spaces deeper.
            if (p instanceof PreferenceGroup) {
                print((PreferenceGroup) p, indent + "  ");
            }
        }
    }
}
