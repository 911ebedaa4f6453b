/*
 * Inflates each layout of the app's own res/layout folder under both the light and the dark theme,
 * gathering every failure before asserting. It then renders the login screen in each theme to a
 * PNG file. Layouts are found by reflecting over R.layout and keeping only names that have a
 * matching XML file, so layouts from libraries are skipped.
 */
package com.solvorix.ruserials;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * The two themes each layout is tried under. Their entry names label both the failure lines
     * and the screenshot files.
     */
    private static final int[] THEMES = {R.style.AppThemeLight, R.style.AppThemeDark};

    /** Every layout of src/main/res/layout inflates in both themes. */
    @Test
    public void everyLayoutInflatesInBothThemes() throws Exception {
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // The path is relative to the working directory of the test run, so the run must start
            // in the module folder.
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            count++;
            for (int theme : THEMES) {
                Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
                try {
                    // A throwaway FrameLayout parent lets the root's layout parameters resolve,
                    // while attachToRoot false keeps the view out of it.
                    LayoutInflater.from(context).inflate(field.getInt(null), new FrameLayout(context), false);
                } catch (RuntimeException e) {
                    // Inflation errors arrive wrapped, so the loop walks to the innermost cause,
                    // which names the real problem.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(field.getName() + " (" + context.getResources().getResourceEntryName(theme) + "): " + cause);
                }
            }
        }
        // With a wrong working directory no file would match and the test would pass with nothing
        // checked; requiring more than 30 layouts catches that.
        assertTrue("no layouts found", count > 30);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Renders the login screen in each theme to target/screenshot-login-*.png, to look at. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginScreenRendersInBothThemes() throws Exception {
        for (int theme : THEMES) {
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
            View screen = LayoutInflater.from(context).inflate(R.layout.activity_login, null);
            // An exact 720 by 1280 measure and layout size the view to match the bitmap; NATIVE
            // graphics mode is what lets the draw produce real pixels.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshot-login-" + context.getResources().getResourceEntryName(theme) + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertTrue(png.length() > 0);
        }
    }
}
