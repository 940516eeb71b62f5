/*
 * Runs the app once from its launcher against BackendStub and records the first screen shown after
 * the splash. Screens.startApp follows the splash to that screen. The test then lets two seconds
 * pass while the main looper keeps running, prints the activity class and every visible text, and
 * renders the decor view into a PNG. The backend is stopped in the finally block, so the port is
 * freed even when a step fails.
 */
package co.raldeza.raldeza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.raldeza.stub.BackendStub;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend stand-in, runs the app from its launcher with no
 * extras, lets the splash timer pass, and prints the screen the app then shows, with a picture of
 * it in target/start-screen.png. Kept out of the test run (pom.xml); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendStub backend = Screens.backend();
        try {
            Activity screen = Screens.startApp(null);
            // The deadline is wall-clock time. Screens.waitFor keeps idling the main looper until
            // it passes, so work posted meanwhile still runs.
            long shown = System.currentTimeMillis() + 2000;
            Screens.waitFor(() -> System.currentTimeMillis() > shown);
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : Screens.visibleTexts(root)) System.out.println("  " + text);

            // The window is measured and laid out at exactly 1080×1920 before drawing, so the
            // picture always has that size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
