package mobile.visuals.lotusexpandert;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the wallpaper's surface. Robolectric's surface holder has no window and locks no
 * canvas; this one locks a Canvas on a Bitmap of a set size for each frame.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowBitmapSurfaceHolder {

    public static int width = 320;
    public static int height = 480;
    /** The canvas of the last frame locked. */
    public static Canvas canvas;
    public static int framesPosted;

    @Implementation
    protected Canvas lockCanvas() {
        canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        return canvas;
    }

    @Implementation
    protected Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas c) {
        framesPosted++;
    }

    @Implementation
    protected Rect getSurfaceFrame() {
        return new Rect(0, 0, width, height);
    }

    /** The drawables drawn on the last frame, in the order first drawn. */
    public static Set<String> drawn() {
        Set<String> names = new LinkedHashSet<>();
        Matcher m = Pattern.compile("drawable/(\\w+)").matcher(shadowOf(canvas).getDescription());
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }
}
