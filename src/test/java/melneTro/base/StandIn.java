package melneTro.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$apptest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import galranor.com.mainmodule.R;
import melneTro.network.Constant;
import melneTro.utils.SharedPreferencesHelper;
import stubserver.StandInServer;

/** A test's stand-in server (the app pointed at it), its logged-in user, and waiting for answers. */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("inspection.baseurl", server.start(0));
        ARouter$$Providers$$apptest.LOST.clear();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("inspection.baseurl");
        RxJavaPlugins.reset();
    }

    /** Holds the requests; the Runnable sends them, hands on the answers and fails on an unhandled error. */
    public Runnable holdRequests() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return () -> {
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<>(), crashes);
        };
    }

    /** The system's answer to the activity's last permission request: the ones named granted, the others denied. */
    public static void answerPermissions(Activity activity, String... granted) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean grant = Arrays.asList(granted).contains(asked[i]);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[i], !grant);
        }
        shadowOf(activity.getApplication()).grantPermissions(granted);
        shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(asked), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Saves the user as the login does, under User_Key. */
    public void login(String userJson) {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put(Constant.USER_KEY, userJson);
    }

    /** Runs the main looper until the condition holds: answers arrive from other threads. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not met in 5 s");
    }

    /**
     * The next screen that the app starts (ARouter starts them after its interceptors' thread),
     * past the system's permission requests.
     */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** A screen's title, then its tab strip's titles, a space before each. */
    public static String titleAndTabs(Activity activity, int tabs) {
        ViewGroup group = activity.findViewById(tabs);
        StringBuilder texts = new StringBuilder(((TextView) activity.findViewById(R.id.bar_title)).getText());
        for (int i = 0; i < group.getChildCount(); i++) texts.append(' ').append(((TextView) group.getChildAt(i)).getText());
        return texts.toString();
    }

    /** Makes a presenter's call and waits for what it hands its view, recorded in answers. */
    public static Object answer(List<Object> answers, Runnable call) throws InterruptedException {
        int before = answers.size();
        call.run();
        until(() -> answers.size() > before);
        return answers.get(before);
    }
}
