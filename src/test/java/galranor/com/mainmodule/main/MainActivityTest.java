/*
 * Checks that the main screen opens on the home tab and that the bottom buttons swap the container
 * to MoreFragment and back, with MoreFragment's bound views set.
 */
package galranor.com.mainmodule.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.home.home.HomeFragment;
import galranor.com.mainmodule.main.more.MoreFragment;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    public static Fragment shown(MainActivity activity) {
        // Idling the main looper lets pending fragment transactions commit before the container is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @Test
    public void opensOnHomeSwitchesToMoreWithEveryViewBoundAndBack() {
        Runnable answers = standIn.holdRequests();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);

        activity.findViewById(R.id.mainMore).performClick();
        MoreFragment more = (MoreFragment) shown(activity);
        // The held answers are released only after MoreFragment is on screen.
        answers.run();
        assertEquals(R.id.moreName, more.more_name.getId());
        assertNotNull(more.moreRecy);

        activity.findViewById(R.id.mainHome).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
