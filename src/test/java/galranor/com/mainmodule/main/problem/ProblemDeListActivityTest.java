/*
 * Opens ProblemDeListActivity for one unit and checks its title, paging through BGARefreshLayout,
 * reloads triggered by EventBus, and that both refresh indicators end when requests fail. The
 * unit's name and serial come in as intent extras, and the saved role 5 user is read at creation.
 */
package galranor.com.mainmodule.main.problem;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.problem.bean.EventBusRefresh;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ProblemDeListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheUnitsProblemsPagesReloadsAndEndsIndicatorsOnFailure() throws Exception {
        standIn.login("{\"userId\":\"u5\",\"userRole\":\"5\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemDeListActivity.class)
                .putExtra("departmentName", "一车间").putExtra("beInspectUnitSn", "S1");
        ProblemDeListActivity list = Robolectric.buildActivity(ProblemDeListActivity.class, intent).setup().get();
        assertEquals("一车间", ((TextView) list.findViewById(R.id.bar_title)).getText().toString());
        StandIn.until(() -> list.problemListAdapter.getItemCount() == 3);

        // Shrinking the page size to 2 makes the three problems span two pages. The refresh shows
        // 2 with a next page, load-more appends the third and clears hasNextPage, and a further
        // load-more returns false with pageNum left at 2.
        list.getReqBean().setPageSize(2);
        BGARefreshLayout refresh = list.findViewById(R.id.problemDeBGA);
        refresh.beginRefreshing();
        StandIn.until(() -> list.problemListAdapter.getItemCount() == 2 && list.getHasNextPage());
        assertTrue(list.onBGARefreshLayoutBeginLoadingMore(refresh));
        StandIn.until(() -> list.problemListAdapter.getItemCount() == 3 && !list.getHasNextPage());
        assertFalse(list.onBGARefreshLayoutBeginLoadingMore(refresh));
        assertEquals(2, list.getReqBean().getPageNum());

        // An EventBusRefresh carrying "1" leaves the page number alone, while one carrying "2"
        // reloads the list back to a first page of two.
        EventBus.getDefault().post(new EventBusRefresh("1"));
        assertEquals(2, list.getReqBean().getPageNum());
        EventBus.getDefault().post(new EventBusRefresh("2"));
        StandIn.until(() -> list.problemListAdapter.getItemCount() == 2);

        // With the server stopped, a failed load-more must leave pageNum at 1. A failed refresh
        // must then end with load-more stopped and the refresh status IDLE.
        standIn.server.stop();
        refresh.beginLoadingMore();
        StandIn.until(() -> list.getReqBean().getPageNum() == 1);
        refresh.beginRefreshing();
        StandIn.until(() -> !refresh.isLoadingMore() && refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);

        // The right-hand bar text opens ProblemAssignActivity.
        list.findViewById(R.id.bar_right_text).performClick();
        assertEquals(ProblemAssignActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
    }
}
