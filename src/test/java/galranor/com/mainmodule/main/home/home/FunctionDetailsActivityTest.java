/*
 * Drives FunctionDetailsActivity under Robolectric for each value of the "type" extra and checks
 * its title, its rows and where each row leads. open builds the activity with that extra and
 * forces a layout, so the RecyclerView has child views to read and click. tapAll then clicks each
 * row in turn and records either the postcard the click appended to
 * ARouter$$Providers$$apptest.LOST or the class of the next activity started. The StandIn rule
 * clears LOST before each test, so indexes into LOST count from zero within one test method,
 * across every activity it opens.
 */
package galranor.com.mainmodule.main.home.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$apptest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import galranor.com.mainmodule.R;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FunctionDetailsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * A negative type leaves the extra out entirely, which is how the no-type test reaches the
     * empty view; setup() takes the activity through create, start and resume, so its views exist.
     */
    private static FunctionDetailsActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionDetailsActivity.class);
        if (type >= 0) intent.putExtra("type", type);
        FunctionDetailsActivity activity = Robolectric.buildActivity(FunctionDetailsActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.funcationRecy);
        // Measuring unspecified and then laying out at 480x1600 makes the RecyclerView create its
        // child rows without a window; without this, getChildCount is 0 and tapAll records
        // nothing.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return activity;
    }

    /** Taps every row: the path and type of each that leads out of this app, or the screen it opens. */
    private static List<String> tapAll(FunctionDetailsActivity activity) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.funcationRecy);
        List<Postcard> lost = ARouter$$Providers$$apptest.LOST;
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Comparing LOST's size before and after the click tells a routed click (a postcard
            // appended) from one that starts an activity directly. For example, with 2 postcards
            // already recorded, a routed click makes the size 3, and lost.get(2) is reported as
            // "path type".
            int before = lost.size();
            rows.getChildAt(i).performClick();
            // When nothing was appended, nextStarted waits for the started intent. A click that
            // does neither makes until fail after 5 s.
            asked.add(lost.size() > before ? lost.get(before).getPath() + " " + lost.get(before).getExtras().getInt("type")
                    : StandIn.nextStarted().getComponent().getShortClassName());
        }
        return asked;
    }

    private static String text(FunctionDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listTypesShowTheirTitlesWithIconsAndAskForTheirScreens() throws Exception {
        FunctionDetailsActivity management = open(0);
        assertEquals("企业安全管理", text(management, R.id.bar_title));
        RecyclerView rows = management.findViewById(R.id.funcationRecy);
        assertEquals("法律法规", ((TextView) rows.getChildAt(1).findViewById(R.id.funcationTitle)).getText().toString());
        // getCreatedFromResId checks which resource the icon's drawable was built from, rather
        // than comparing pixels.
        assertEquals(R.mipmap.flicon, shadowOf(((ImageView) rows.getChildAt(1).findViewById(R.id.funcationImage)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, management.findViewById(R.id.codeBT).getVisibility());
        // Each entry is the route path plus the int "type" extra it carries; order follows the
        // rows top to bottom.
        assertEquals(Arrays.asList("/main/aHome/amanagement/ManagementActivity 0", "/main/aHome/safety/SafetyDataListActivity 1",
                "/main/aHome/safety/SafetyDataListActivity 2", "/main/aHome/safety/SafetyDataListActivity 3"), tapAll(management));

        FunctionDetailsActivity education = open(1);
        assertEquals("安全教育培训", text(education, R.id.bar_title));
        assertEquals(Arrays.asList("/main/aHome/safety/BoutiqueActivity 4", "/main/aHome/safety/SafetyAccBasisActivity 5",
                "/main/home/competition/CompetitionActivity 0", "/main/aHome/aLecture/LectureMainActivity 0",
                "/main/home/training/TrainingActivity 0"), tapAll(education));

        // All three rows of type 3 route to the same screen and differ only by type, in the order
        // 1001, 1003, 1002.
        FunctionDetailsActivity other = open(3);
        assertEquals("其他管理", text(other, R.id.bar_title));
        assertEquals(Arrays.asList("/main/aHome/safety/SafetyAccBasisActivity 1001", "/main/aHome/safety/SafetyAccBasisActivity 1003",
                "/main/aHome/safety/SafetyAccBasisActivity 1002"), tapAll(other));
    }

    @Test
    public void hiddenDangerTypeShowsFourTilesRoutedByRole() throws Exception {
        // Role 5 gets a two-column grid of four tiles and a hidden codeBT. Only the first tile is
        // routed; the other three start their activities directly.
        standIn.login("{\"userId\":\"u5\",\"userRole\":\"5\"}");
        FunctionDetailsActivity leader = open(2);
        assertEquals("隐患排查整改", text(leader, R.id.bar_title));
        RecyclerView tiles = leader.findViewById(R.id.funcationRecy);
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(4, tiles.getChildCount());
        assertEquals(View.GONE, leader.findViewById(R.id.codeBT).getVisibility());
        assertEquals(Arrays.asList("/patrol/PatrolOperatorActivity 0", "galranor.com.mainmodule.main.problem.ProblemAssignActivity",
                "galranor.com.mainmodule.main.hidden.HiddendangerActivity", "galranor.com.mainmodule.main.rectification.RectificationMainActivitys"), tapAll(leader));

        // The user is saved again before the second open, so the new activity reads role 2 when it
        // is created.
        standIn.login("{\"userId\":\"u2\",\"userRole\":\"2\"}");
        FunctionDetailsActivity officer = open(2);
        assertEquals(View.VISIBLE, officer.findViewById(R.id.codeBT).getVisibility());
        assertEquals("/patrol/SafetyMainListActivity 0", tapAll(officer).get(0));
        // codeBT asks for permissions. Granting only storage leaves the camera denied, which
        // brings the toast. LOST still holds just one postcard from each tapAll run, so the denied
        // click routed nowhere.
        officer.findViewById(R.id.codeBT).performClick();
        StandIn.answerPermissions(officer, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Manifest.permission.CAMERA + "权限未授权", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ARouter$$Providers$$apptest.LOST.size());
        // With the camera granted, the same click routes to the QR screen, recorded as the third
        // postcard at index 2.
        officer.findViewById(R.id.codeBT).performClick();
        StandIn.answerPermissions(officer, Manifest.permission.CAMERA);
        assertEquals("/problem/QRCondeActivity", ARouter$$Providers$$apptest.LOST.get(2).getPath());
    }

    @Test
    public void noTypeShowsTheEmptyViewAndBackFinishes() {
        // Without a type, the list holds a single TextView child showing the empty text, and the
        // back button finishes the activity.
        FunctionDetailsActivity activity = open(-1);
        RecyclerView rows = activity.findViewById(R.id.funcationRecy);
        assertEquals(1, rows.getChildCount());
        assertEquals("暂无数据", ((TextView) rows.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.bar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
