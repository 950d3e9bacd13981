/*
 * Launches the app as the launcher would against the local backend, follows one start if the login
 * screen opened another activity, and saves a PNG of the screen it ends on, printing its class and
 * the file path. Native graphics mode is needed so that drawing the decor view produces real
 * pixels.
 */
package com.app.crimealertph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches it as the launcher would against the backend stand-in,
 * then saves a picture of the screen it reached to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.serve();
        Activity screen = Backend.launch();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed: a screen that the login screen started is built from the
        // captured intent, but any start that screen makes in turn is ignored.
        if (next != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size gives the bitmap's size; a width
        // or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + "\nPicture: " + file);
    }
}
