/*
 * Covers RectificationMainActivitys: tabs chosen by role, a screen destroyed before its answers
 * arrive, and every RectificationPresenter request against the test server. open saves a user with
 * the given role and then builds the activity with a department name. tab reaches a tab's fragment
 * through the pager's FragmentTableAdapter, and shown reads the title and tab titles.
 */
package galranor.com.mainmodule.main.rectification;

import static org.junit.Assert.*;

import android.content.Intent;

import com.google.gson.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import androidx.viewpager.widget.ViewPager;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.rectification.adapter.FragmentTableAdapter;
import galranor.com.mainmodule.main.patrol.bean.BaseUpLoadImageBean;
import galranor.com.mainmodule.main.rectification.bean.*;
import galranor.com.mainmodule.main.rectification.fragment.RectificationFragment;
import galranor.com.mainmodule.main.rectification.work.*;
import melneTro.base.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RectificationMainActivitysTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The login must come before buildActivity, because the role is read while the activity is
     * created; setup() is returned unfinished so callers can get() or destroy() it.
     */
    private ActivityController<RectificationMainActivitys> open(String role) {
        standIn.login("{\"userId\":\"u\",\"userRole\":\"" + role + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectificationMainActivitys.class).putExtra("departmentName", "一车间");
        return Robolectric.buildActivity(RectificationMainActivitys.class, intent).setup();
    }

    private static RectificationFragment tab(RectificationMainActivitys activity, int position) {
        ViewPager pager = activity.findViewById(R.id.rectification_viewpager);
        return ((FragmentTableAdapter) pager.getAdapter()).getList().get(position).getRectificationFragment();
    }

    private static String shown(RectificationMainActivitys activity) {
        return StandIn.titleAndTabs(activity, R.id.rectification_tab);
    }

    @Test
    public void theRoleChoosesTheTabsEachListingItsTasks() throws Exception {
        // For role 8 the title is the departmentName extra, and tab 1's fragment must receive
        // exactly one task.
        RectificationMainActivitys technician = open("8").get();
        assertEquals("一车间 待整改 整改中 已完成", shown(technician));
        RectificationFragment inProgress = tab(technician, 1);
        StandIn.until(() -> inProgress.getTasks().size() == 1);
        assertEquals("清理消防通道", inProgress.getTasks().get(0).getDescribes());
        technician.findViewById(R.id.bar_back).performClick();
        assertTrue(technician.isFinishing());

        // The other roles differ in both the title and the tabs. Role 6 also shows the department
        // name, and role 3 shows the title with no tabs at all.
        assertEquals("全部时间 待确认 整改中 已完成", shown(open("5").get()));
        assertEquals("全部时间 整改中 已完成", shown(open("4").get()));
        assertEquals("一车间 全部 已完成", shown(open("6").get()));
        assertEquals("全部时间", shown(open("3").get()));
    }

    @Test
    public void aScreenLeftBeforeItsTasksArriveShowsNothing() {
        // holdRequests queues io work on a TestScheduler, so the screen is destroyed before any
        // answer arrives. Running the Runnable then delivers them, fails on any unhandled Rx
        // error, and the screen must not toast.
        Runnable answers = standIn.holdRequests();
        open("8").destroy();
        answers.run();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachRequestReachesTheServerAndFailuresAreTold() throws Exception {
        // The presenter comes from a live fragment, and a recording view is attached so its
        // answers land in the list.
        RectificationPresenter presenter = tab(open("8").get(), 0).rectificationPresenter;
        List<Object> answers = Collections.synchronizedList(new ArrayList<>());
        presenter.attachView(new RectificationBackView() {
            // Success payloads and failure messages share one list; StandIn.answer returns
            // whichever is added first after each call.
            public void onSuccess(Object any) { answers.add(any); }
            public void fail(String message) { answers.add(message); }
        });
        // operListTime and headListTime are checked by list size and by the first row's id.
        assertEquals(1, ((JsonObject) StandIn.answer(answers, () -> presenter.operListTime(new ReqOperListTimeBean("u8", "", 1, 20)))).getAsJsonArray("list").size());
        assertEquals("t3", ((JsonObject) StandIn.answer(answers, () -> presenter.headListTime(new ReqHeadListTimeBean_R("u5", "", 1, 20))))
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(2, ((JsonArray) StandIn.answer(answers, () -> presenter.getDepart(new ReqDepartBean("D0")))).size());
        assertEquals("配电箱加锁", ((ResReformSITaskListBean) StandIn.answer(answers, () -> presenter.reformSITaskList(new ReqReformSITaskListBean("3", "", 1, 20))))
                .getList().get(0).getDescribes());
        assertEquals("张工", ((JsonArray) StandIn.answer(answers, () -> presenter.headListPerson(new ReqHeadListPersonBean("D1")))).get(0).getAsJsonObject().get("name").getAsString());
        // updateTask sets t1 to state 3, and reformSITaskById must read that state back.
        StandIn.answer(answers, () -> presenter.updateTask(new ReqUpdateTaskBean("t1", "3")));
        assertEquals("3", ((JsonObject) StandIn.answer(answers, () -> presenter.reformSITaskById(new ReqReformSITaskById("t1")))).get("state").getAsString());

        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes are written, so the upload carries a non-empty body.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        List<String> stored = ((BaseUpLoadImageBean) StandIn.answer(answers, () -> presenter.upLoadMoreFiles(Collections.singletonList(photo)))).getImageList();
        assertEquals(1, stored.size());
        // The server stores the upload under "files/" with the temp file's own name after a dash,
        // so only the prefix and suffix are checked.
        assertTrue(stored.get(0).startsWith("files/") && stored.get(0).endsWith("-" + photo.getName()));

        // After the stop, the read and the upload each report their own failure message through
        // fail.
        standIn.server.stop();
        assertEquals("请求异常", StandIn.answer(answers, () -> presenter.reformSITaskById(new ReqReformSITaskById("t1"))));
        assertEquals("图片上传失败", StandIn.answer(answers, () -> presenter.upLoadMoreFiles(Collections.singletonList(photo))));
    }
}
