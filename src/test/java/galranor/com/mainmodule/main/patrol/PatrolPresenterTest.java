/*
 * Wires PatrolPresenter to proxies over Retrofit clients aimed at the test server and checks each
 * call's answer, including write-then-read pairs and the failure messages after the server stops.
 * The anonymous PatrolView appends every success payload or error message to one list.
 * StandIn.answer runs a call and returns the first entry added after it, so calls must be made one
 * at a time and each must answer exactly once.
 */
package galranor.com.mainmodule.main.patrol;

import static org.junit.Assert.*;

import com.google.gson.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.util.*;

import galranor.com.mainmodule.*;
import galranor.com.mainmodule.main.patrol.bean.*;
import galranor.com.mainmodule.main.patrol.work.*;
import galranor.com.mainmodule.main.rectification.bean.ReqDepartBean;
import galranor.com.mainmodule.main.rectification.work.RectificationProxy;
import galranor.com.mainmodule.registered.work.RegisteredProxy;
import melneTro.base.StandIn;
import melneTro.network.NetworkModuleTest;

@RunWith(RobolectricTestRunner.class)
public class PatrolPresenterTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachRequestReachesTheServerDecisionsReadBackAndFailuresAreTold() throws Exception {
        ApiService api = new MainModuleServer().provideApiService(NetworkModuleTest.retrofit(false));
        // RegisteredProxy gets a Retrofit built with the other flag value than the one the patrol
        // and rectification proxies share.
        PatrolPresenter presenter = new PatrolPresenter(new PatrolProxy(api), new RegisteredProxy(NetworkModuleTest.retrofit(true)), new RectificationProxy(api));
        // Synchronized because answers are added from other threads while until reads the size.
        List<Object> answers = Collections.synchronizedList(new ArrayList<>());
        presenter.attachView(new PatrolView() {
            public void onSuccess(Object b) { answers.add(b); }
            public void onError(String message) { answers.add(message); }
        });

        // Each list call is checked through the first row of its "list" array, read by first.
        assertEquals("o1", first(StandIn.answer(answers, () -> presenter.operListTime(new ReqOperListTimeBean("u8", "", 1, 20))), "operId"));
        assertEquals("o2", first(StandIn.answer(answers, () -> presenter.operList(new ReqOperListBean("", "1", 1, 20))), "operId"));
        assertEquals("o1", first(StandIn.answer(answers, () -> presenter.operListS(new ReqOperListBeanS("D1", "", 1, 20))), "operId"));
        assertEquals("消防器材", first(StandIn.answer(answers, () -> presenter.operDes(new ReqOperDesBean("o1", 1, 20))), "content"));
        assertEquals(2, ((JsonArray) StandIn.answer(answers, () -> presenter.getDepart(new ReqDepartBean("D0")))).size());

        // patrolExamine writes decision 1 with its opinion, and operInfo must read both back.
        // headExamine then writes the head fields, and operInfoS must show head decision 2 while
        // examine stays 1.
        StandIn.answer(answers, () -> presenter.patrolExamine(new ReqPatrolExamineBean("o1", "1", "合格")));
        JsonObject info = (JsonObject) StandIn.answer(answers, () -> presenter.operInfo(new ReqOperInfoBean("o1")));
        assertEquals("1 合格", info.get("examine").getAsString() + " " + info.get("opinion").getAsString());
        StandIn.answer(answers, () -> presenter.headExamine(new ReqPatrolExamineBean("o1", "2", "退回")));
        info = (JsonObject) StandIn.answer(answers, () -> presenter.operInfoS(new ReqOperInfoBeanS("o1")));
        assertEquals("2 退回 1", info.get("headExamine").getAsString() + " " + info.get("headOpinion").getAsString() + " " + info.get("examine").getAsString());
        // An empty temp file is enough for the upload to report one stored image.
        List<File> photos = Collections.singletonList(File.createTempFile("photo", ".jpg"));
        assertEquals(1, ((BaseUpLoadImageBean) StandIn.answer(answers, () -> presenter.upLoadMoreFiles(photos))).getImageList().size());

        // With the server stopped, each kind of call reports its own message through onError: a
        // read, a head submission and an upload.
        standIn.server.stop();
        assertEquals("请求异常", StandIn.answer(answers, () -> presenter.operInfo(new ReqOperInfoBean("o1"))));
        assertEquals("提交失败", StandIn.answer(answers, () -> presenter.headExamine(new ReqPatrolExamineBean("o1", "1", ""))));
        assertEquals("图片上传失败", StandIn.answer(answers, () -> presenter.upLoadMoreFiles(photos)));
    }

    /**
     * Expects a JsonObject whose "list" array has at least one row; anything else throws rather
     * than returning.
     */
    private static String first(Object page, String field) {
        return ((JsonObject) page).getAsJsonArray("list").get(0).getAsJsonObject().get(field).getAsString();
    }
}
