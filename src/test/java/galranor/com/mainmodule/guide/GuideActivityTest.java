/*
 * Drives the guide screen through its two launch paths. A first launch shows the privacy policy
 * panel, and accepting it leads to the permission request and then the login screen. A later
 * launch skips the panel, waits three seconds and asks for permissions. It then opens login, login
 * with an update, or the main screen, depending on the server's version and the saved password.
 */
package galranor.com.mainmodule.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.util.concurrent.TimeUnit;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.login.LoginActivity;
import galranor.com.mainmodule.login.bean.ResUpVersion;
import galranor.com.mainmodule.main.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import melneTro.base.StandIn;
import melneTro.utils.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Rule
    public StandIn standIn = new StandIn();
    /**
     * controlTime makes this TestScheduler the computation scheduler, so timed delays advance only
     * through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private final SharedPreferencesHelper preferences = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());

    @Before
    public void controlTime() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /** A later launch: after three seconds it asks for the permissions, then checks the version. */
    private String laterLaunch() throws Exception {
        // Policy set to 1 marks the policy as accepted, which is why the panel stays hidden.
        preferences.put("Policy", "1");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.GONE, guide.findViewById(R.id.policyLinear).getVisibility());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // Drains work posted to the main thread once the three-second timer has fired.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.answerPermissions(guide, Manifest.permission.CAMERA);
        Intent next = StandIn.nextStarted();
        ResUpVersion updata = next.getParcelableExtra("updata");
        // Returns login plus the version code of the updata extra when one is present; otherwise
        // it returns the started class name.
        if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) return "login" + (updata == null ? "" : " " + updata.getVersionCode());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsThePolicyAndAcceptingAsksPermissionsThenChecksTheVersion() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.policyLinear).getVisibility());
        Spanned summary = (Spanned) ((TextView) guide.findViewById(R.id.yinsizhengce)).getText();
        htmlurl.MyClickableSpan[] links = summary.getSpans(0, summary.length(), htmlurl.MyClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", summary.subSequence(summary.getSpanStart(links[0]), summary.getSpanEnd(links[0])).toString());
        // The policy link prints its address to standard output, so System.out is swapped for a
        // buffer and restored in finally, even if onClick throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            links[0].onClick(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("http://h5.portal.example:7072//test/proto/aa", printed.toString().trim());

        guide.findViewById(R.id.yinsi).performClick();
        Intent policy = shadowOf(guide).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        PolicyActivity policyPage = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        // The policy page's WebView is the first child of the content frame, and it must load the
        // url extra it was started with.
        WebView web = (WebView) ((ViewGroup) policyPage.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        guide.findViewById(R.id.accept).performClick();
        // Accepting stores 1 under Policy, the same value a later launch checks.
        assertEquals("1", preferences.getSharedPreference("Policy", ""));
        assertEquals(View.GONE, guide.findViewById(R.id.policyLinear).getVisibility());
        StandIn.answerPermissions(guide, Manifest.permission.CAMERA);
        Intent login = StandIn.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void refusingThePolicyFinishes() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.refuse).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchUpdatesOrLogsTheSavedUserIn() throws Exception {
        standIn.server.tables.getAsJsonObject("version").addProperty("versionCode", 25);
        // Before any login, version codes 25 and 24 both lead to login, carrying an update with
        // that code.
        assertEquals("login 25", laterLaunch());

        standIn.server.tables.getAsJsonObject("version").addProperty("versionCode", 24);
        assertEquals("login 24", laterLaunch());

        standIn.login("{\"mobile\":\"13800000005\"}");
        preferences.put("PassWord", "abc123");
        // After a login and with the saved password, the main screen opens. The stored user now
        // includes role 5, which the login JSON did not hold.
        assertEquals(MainActivity.class.getName(), laterLaunch());
        assertTrue(preferences.getSharedPreference("User_Key", "").toString().contains("\"userRole\":\"5\""));

        preferences.put("PassWord", "abc999");
        // A saved password that no longer matches sends the user to login without an update extra.
        assertEquals("login", laterLaunch());
    }
}
