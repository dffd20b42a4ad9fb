/*
 * Starts a StandInServer from the seed file, puts its base URL in the inspection.baseurl property
 * and builds one activity with Robolectric. It then runs the main looper for five seconds of
 * shadow time and prints the visible text tree and any activity that was started. The server is
 * stopped in finally, so a launch that throws still stops it.
 */
package melneTro.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StandInServer;

/**
 * Starts the app in its host (Robolectric) against the stand-in server: the manifest's launcher
 * activity, or the one named by -Dactivity, and prints the texts that its screen shows. Run by the
 * README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(Paths.get("stubs/server/seed.json"));
        // The property must hold start's base URL before the activity is built, because the
        // network code reads its base URL from it.
        System.setProperty("inspection.baseurl", server.start(0));
        try {
            String name = System.getProperty("activity");
            if (name == null || name.isEmpty()) {
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                // Without -Dactivity, the first activity resolved for MAIN and LAUNCHER in the
                // app's own package is used; get(0) throws if the manifest declares none.
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
                name = info.activityInfo.name;
            }
            // setup runs create, start, post-create, resume and visible, so the screen is laid out
            // before its text is read.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            // The main looper is paused under Robolectric, so posted and delayed work due within
            // these five seconds runs only here, before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) System.out.println("== started " + next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth first in child order and skips a whole subtree whose root is not VISIBLE. Each
     * non-empty TextView text is printed, including those of buttons and edit fields, since they
     * are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
