package melneTro.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$apptest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** The texts of a group's children, a space before each: a tab strip's titles. */
    public static String texts(ViewGroup group) {
        StringBuilder texts = new StringBuilder();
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
