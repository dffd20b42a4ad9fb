/*
 * Opens ProblemAssignActivity as two roles and checks that the role picks the title and tab
 * titles, that a tab's fragment loads its problems, and that back finishes the screen.
 */
package galranor.com.mainmodule.main.problem;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.problem.fragment.ProblemFragment;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ProblemAssignActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theRoleChoosesTheTabsEachListingItsStatesProblems() throws Exception {
        standIn.login("{\"userId\":\"u5\",\"userRole\":\"5\"}");
        ProblemAssignActivity leader = Robolectric.buildActivity(ProblemAssignActivity.class).setup().get();
        // Role 5 gets the title plus three tabs. The fragment of tab index 1 must load exactly two
        // problems, the first with the described expiry.
        assertEquals("全部时间 待指派 已指派 已完成", StandIn.titleAndTabs(leader, R.id.problem_tab));
        ProblemFragment assigned = (ProblemFragment) leader.fragmentTableAdapter.getList().get(1).getFragment();
        StandIn.until(() -> assigned.problemListAdapter.getItemCount() == 2);
        assertEquals("灭火器过期", assigned.problemListAdapter.getDataList().get(0).getDescribes());
        leader.findViewById(R.id.bar_back).performClick();
        assertTrue(leader.isFinishing());

        // The user is saved again before a new activity is built, so it reads role 8 and shows a
        // different title and tabs.
        standIn.login("{\"userId\":\"u8\",\"userRole\":\"8\"}");
        assertEquals("指派记录 待整改 待审核 已完成", StandIn.titleAndTabs(Robolectric.buildActivity(ProblemAssignActivity.class).setup().get(), R.id.problem_tab));
    }
}
