/*
 * Starts the app the way its launcher does, then reports the first screen: the edition, the
 * fragment on top, its texts, and a PNG of the window. The edition comes from the system property
 * and is written into `AppConfig` before the activity starts; a screenshot failure is only
 * printed.
 */
package com.gartaro.aiparty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import com.gartaro.aiparty.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.config.AppConfig;

/**
 * Starts the app as its launcher does (App, then MainActivity) under Robolectric, against the stand-in
 * server, and prints what the first screen shows. Run it with the README's launch command;
 * -Dedition=S (default), -Dedition=Yx or -Dedition=Xx picks the home screen of that edition.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppTestSupport.pointAppAtServer();
        // the emulated device's Android ID, which a real device has and the activation screen shows as its serial
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f3c2a9e81d4b706");
        // Only "Yx" and "Xx", in any case, turn off `sMainEnabled`; any other value, the default
        // "S" included, gives the S edition.
        String edition = System.getProperty("edition", "S");
        AppConfig.sMainEnabled = !"Yx".equalsIgnoreCase(edition) && !"Xx".equalsIgnoreCase(edition);
        AppConfig.xxEdition = "Xx".equalsIgnoreCase(edition);
        // `setup` runs create, start and resume, so the first fragment request is already under
        // way.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.getTopFragment() != null, 30000);
        // The extra sleep and one idle pass let background loads from the first screen arrive
        // before its texts are read.
        Thread.sleep(1500);
        AppTestSupport.idleUntil(() -> true, 1000);
        View screen = activity.getWindow().getDecorView();
        // The edition is read back from the flags rather than from the property, so an unknown
        // value prints as "S".
        System.out.println("Edition: " + (AppConfig.sMainEnabled ? "S" : AppConfig.xxEdition ? "Xx" : "Yx"));
        System.out.println("Screen on top: " + activity.getTopFragment().getClass().getSimpleName());
        System.out.println("It shows:\n" + AppTestSupport.texts(screen));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screenshot: target/launch.png");
        } catch (Throwable t) {
            System.out.println("No screenshot: " + t);
        }
    }
}
