/*
 * Runs the launcher activity once and saves a picture of it. It looks up the launcher class by
 * name from the package manager, drives it through setup and visible, lets timed work run, then
 * renders the decor view into a bitmap and writes it as a PNG.
 */
package com.tordalia.scratch.getcoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, with Robolectric standing in for the phone:
 * `mvn -q test -Dtest=LaunchApp` opens the manifest's launcher activity, waits for the first winner
 * line, and draws the screen into target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved by name, so the test follows whatever activity the manifest names
        // as launcher.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view is laid out with a real size; a width or
        // height of zero would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(home, launch).setup().visible().get();
        // Six seconds of real time, then an idle of the main looper, gives the winner-line timer
        // time to post and apply its first line.
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, which is the project base under Maven; if
        // the target folder is missing, FileOutputStream throws.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + home.getName() + "; picture of its screen: " + png);
        activity.finish();
    }
}
