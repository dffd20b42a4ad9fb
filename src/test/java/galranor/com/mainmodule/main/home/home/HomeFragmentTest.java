/*
 * Opens MainActivity, takes the HomeFragment that MainActivityTest.shown hands back, and checks
 * the banner carousel fed from the server's "banner" table and the function-group list. The test
 * edits standIn.server.tables directly and then pulls to refresh, so the next load reads the
 * edited table.
 */
package galranor.com.mainmodule.main.home.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$apptest;
import com.google.gson.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import galranor.com.mainmodule.main.*;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void bannersFromTheServerLoopOpenTheirActivityAndReloadOnPullDown() throws Exception {
        HomeFragment home = (HomeFragment) MainActivityTest.shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        ViewPager pages = (ViewPager) home.convenientBanner.getChildAt(0);
        // Banners load off the main thread; until spins the main looper until the ViewPager has an
        // adapter.
        StandIn.until(() -> pages.getAdapter() != null);
        assertTrue("loops", pages.getAdapter().getCount() > 2);

        // Clicking every attached page must yield exactly one routed postcard: the notice screen
        // whose url ends with activeId=17.
        for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).performClick();
        assertEquals(1, ARouter$$Providers$$apptest.LOST.size());
        Postcard notice = ARouter$$Providers$$apptest.LOST.get(0);
        assertEquals("/main/aHome/amanagement/LookNoticeActivity", notice.getPath());
        assertTrue(notice.getExtras().getString("url").endsWith("activeId=17"));

        // Entry 1 is removed before entry 0 so the indexes don't shift. After that refresh the
        // banner must be GONE. Putting the first entry back and refreshing again must show it with
        // a single page.
        JsonArray banners = standIn.server.tables.getAsJsonArray("banner");
        banners.remove(1);
        JsonElement first = banners.remove(0);
        home.refreshHome.beginRefreshing();
        StandIn.until(() -> home.convenientBanner.getVisibility() == View.GONE);
        banners.add(first);
        home.refreshHome.beginRefreshing();
        StandIn.until(() -> pages.getAdapter().getCount() == 1 && home.convenientBanner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFunctionGroupOpensFunctionDetailsWithItsType() throws Exception {
        HomeFragment home = (HomeFragment) MainActivityTest.shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Child 2 of the function-group list opens FunctionDetailsActivity with type 2, so a row's
        // position is passed as its type.
        home.home_tab_recy.getChildAt(2).performClick();
        Intent next = StandIn.nextStarted();
        assertEquals(FunctionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", -1));
    }
}
