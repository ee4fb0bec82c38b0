package com.ixtetix.ixtetix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity, lets
 * the 3-second splash pass and prints the screen it reached. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.ixtetix.ixtetix");
        // The launcher entry is resolved from the manifest, so this follows whichever activity the
        // manifest marks as launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> splash = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(splash, main).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // This advances the paused main looper's clock by three seconds, so the splash's delayed
        // work runs and its next start is recorded.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity gives null if the splash started nothing within that time, which
        // ends the run with a NullPointerException.
        System.out.println("Reached " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }
}
