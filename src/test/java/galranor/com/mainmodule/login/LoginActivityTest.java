/*
 * Checks the login form. Input errors are reported by toast before anything is sent, good
 * credentials store the password and user and open the main screen, and a rejected password keeps
 * the screen open with the server's message.
 */
package galranor.com.mainmodule.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.MainActivity;
import melneTro.base.StandIn;
import melneTro.utils.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void aBadPhoneOrPasswordIsToldAndNothingIsSent() throws Exception {
        // A ten-digit phone number fails the length check first.
        tryLogin("1380000000", "abc123");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        tryLogin("13800000005", "abcdef");
        // The second toast is read only after waiting and draining the main looper, so that posted
        // work has run.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("密码为6-20位字母和数字", ShadowToast.getTextOfLatestToast());
        // No started activity means neither attempt got past validation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsSaveTheUserAndOpenTheMainScreen() throws Exception {
        tryLogin("13800000005", "abc123");
        assertEquals(MainActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        assertEquals("abc123", preferences.getSharedPreference("PassWord", ""));
        // UserData parses the JSON the login stored, whose userId is u5.
        assertEquals("u5", new galranor.com.mainmodule.utils.UserData(preferences).getUserData().getUserId());
    }

    @Test
    public void aWrongPasswordStaysWithTheServersMessage() throws Exception {
        LoginActivity login = tryLogin("13800000005", "abc124");
        StandIn.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the server rejects abc124.
        assertFalse(login.isFinishing());
    }
}
