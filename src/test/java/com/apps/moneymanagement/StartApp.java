/*
 * Start command run as a Robolectric test that resolves the launcher activity from the package's
 * launch intent and starts it. It then idles the main looper, prints every visible non-empty text
 * and renders the window into target/start.png. Native graphics mode is used so that drawing into
 * a Bitmap produces real pixels.
 */
package com.apps.moneymanagement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The start command: runs the launcher activity, prints its texts and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The class is looked up from the launch intent's component, so whichever activity the
        // manifest marks as launcher is started, not a fixed class.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        android.app.Activity activity = (android.app.Activity) Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup().get();
        // Twenty rounds of a 50 ms sleep and a looper idle give background work at least one
        // second to post its results to the main thread before the views are read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, the size of the
        // bitmap, because an unmeasured view draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
    }

    /**
     * Prints the text of each visible TextView, one per line in depth-first order; an invisible
     * view skips its whole subtree, and empty texts are left out.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
