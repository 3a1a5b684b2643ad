package vn.com.cyretro.meticket;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): launches the app's launcher activity in
 * Robolectric, lets the splash delay pass, and prints each screen shown with its visible texts,
 * saving the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startBackend();
        System.out.println("Stub server: " + server.baseUrl());
        Activity activity = AppHost.launch();
        // At most five screens are walked, so a screen that keeps starting another cannot loop
        // forever. The walk ends early when no new activity starts.
        for (int step = 0; activity != null && step < 5; step++) {
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("  texts: " + AppHost.visibleTexts(activity.getWindow().getDecorView()));
            // Every screen writes to the same file, so the image left is the last screen reached.
            AppHost.screenshot(activity, new File("target/screen.png"));
            AppHost.idle(2000);
            Activity next = AppHost.next();
            if (next == null) {
                break;
            }
            activity = next;
        }
        System.out.println("Saved target/screen.png");
        server.stop();
    }
}
