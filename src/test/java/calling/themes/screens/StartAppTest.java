/*
 * Starts whatever activity the package manager names as this package's launcher. It then
 * optionally delivers a ringing call through Calls and starts the activity that CallService asked
 * for, rendering each screen to a PNG under target. Rendering idles the main looper, measures and
 * lays out the decor view at its own size or a fallback size, draws it into a bitmap and writes
 * the file. Native graphics mode makes that drawing produce pixels.
 */
package calling.themes.screens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telecom.Call;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity and writes a PNG of its
 * screen; with -Dnumber=N it hands a ringing call from N to CallService.onCallAdded and writes a PNG
 * of the call screen that opens. In the plain test run it checks that the launcher starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The launch intent carries the activity's class name, so the test does not need to know
        // which activity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertFalse(main.isFinishing());
        writePng(main, new File("target/start-main.png"));

        // Empty by default, so a plain run stops after the launcher check.
        String number = System.getProperty("number", "");
        if (!number.isEmpty()) {
            Calls.deliver(number, Call.STATE_RINGING);
            // The shadow only records the activity that CallService started; building the activity
            // from that intent keeps its extras.
            Intent started = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            assertFalse(screen.isFinishing());
            writePng(screen, new File("target/start-call.png"));
        }
    }

    private static void writePng(Activity activity, File file) throws Exception {
        // Runs posted work first, so the screen has settled before it is measured.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // A decor view that has not been laid out reports 0, so 720 x 1280 is used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates target when it is missing. The result is not checked, so a failure would show up
        // when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
