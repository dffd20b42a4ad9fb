/*
 * Checks the hidden-danger screen's tabs for two roles: which tabs appear and which titles each
 * tab lists. It also covers paging, reloading on an event, keeping the list across tab switches,
 * and ending the refresh indicator when the server is gone.
 */
package galranor.com.mainmodule.main.hidden;

import static org.junit.Assert.*;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.hidden.bean.*;
import galranor.com.mainmodule.main.hidden.fragment.HiddendangerFragment;
import galranor.com.mainmodule.main.patrol.adapter.FragmentTableAdapter;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HiddendangerActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Switches pages without animation and returns the fragment the adapter holds for that
     * position.
     */
    private static HiddendangerFragment tab(HiddendangerActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.hidden_viewpager);
        pager.setCurrentItem(position, false);
        return (HiddendangerFragment) ((FragmentTableAdapter) pager.getAdapter()).getList().get(position).getFragment();
    }

    private static void shows(HiddendangerFragment tab, String... titles) throws InterruptedException {
        // Passes only when the adapter exists and its titles equal the expected ones in the same
        // order.
        StandIn.until(() -> {
            if (tab.hiddendangerMainListAdapter == null) return false;
            String[] shown = tab.hiddendangerMainListAdapter.getDataList().stream().map(ResHiddenDangerListBean.HiddenDanger::getTitle).toArray(String[]::new);
            return Arrays.equals(titles, shown);
        });
    }

    @Test
    public void aDepartmentLeaderIsFilteredByHimselfOnlyInMyPatrolAndQualified() throws Exception {
        // For role 5, each of the first three tabs lists a different set of titles for the same
        // user.
        standIn.login("{\"userId\":\"u5\",\"userRole\":\"5\",\"departmentSn\":\"D1\"}");
        HiddendangerActivity activity = Robolectric.buildActivity(HiddendangerActivity.class).setup().get();
        assertEquals("隐患排查 我的巡查 待审核 合格 不合格", StandIn.titleAndTabs(activity, R.id.hidden_tab));
        shows(tab(activity, 0), "楼梯扶手松动", "电线老化");
        shows(tab(activity, 1), "楼梯扶手松动", "应急灯损坏");
        shows(tab(activity, 2), "电线老化");
    }

    @Test
    public void aTechnicianSeesTheChosenDepartmentPagesReloadsOnEventsAndEndsIndicatorsOnFailure() throws Exception {
        standIn.login("{\"userId\":\"u8\",\"userRole\":\"8\",\"departmentSn\":\"D1\"}");
        ActivityController<HiddendangerActivity> opening = Robolectric.buildActivity(HiddendangerActivity.class).create();
        // The department is set after create and before start, so the pages load for D2 rather
        // than the user's D1.
        opening.get().setDepartSn("D2");
        HiddendangerActivity activity = opening.start().postCreate(null).resume().visible().get();
        HiddendangerFragment pending = tab(activity, 1);
        shows(pending, "地面湿滑");

        // A page size of 1 makes the refresh return one item and report a next page.
        pending.getReqHiddendangerBean().setPageSize(1);
        EventBus.getDefault().post(new EventPostRefreshUiData("2026-12", ""));
        shows(pending, "楼梯扶手松动");
        assertTrue(pending.getHasNextPage());
        assertTrue(pending.onBGARefreshLayoutBeginLoadingMore(pending.hiddendangerBGA));
        shows(pending, "楼梯扶手松动", "地面湿滑");
        // After the second item, loading more is refused because no page is left.
        assertFalse(pending.onBGARefreshLayoutBeginLoadingMore(pending.hiddendangerBGA));
        tab(activity, 3);
        tab(activity, 1);
        // Leaving the tab and returning to it keeps both loaded items.
        shows(pending, "楼梯扶手松动", "地面湿滑");

        standIn.server.stop();
        pending.hiddendangerBGA.beginRefreshing();
        StandIn.until(() -> pending.hiddendangerBGA.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        // With the server stopped, the refresh still ends in IDLE, and the page number stays at 1.
        assertEquals(1, pending.getReqHiddendangerBean().getPageNum());
    }
}
