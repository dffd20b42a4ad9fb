/*
 * Shows a paged, pull-to-refresh list of reform tasks for the unit named in the intent extras.
 * data fills the shared reqBean with the unit sn and the user's id and role, and getData passes it
 * to the presenter, whose results come back through onSuccess, onFail or base. All paging state
 * lives in reqBean.pageNum. Pull-to-refresh and an EventBus event of type "2" reset it to 1,
 * load-more raises it by one, and onFail and base step it back. onSuccess tells the adapter
 * whether the page it received was page 1.
 */
package galranor.com.mainmodule.main.problem

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_problemde_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.problem.adapter.ProblemListAdapter
import galranor.com.mainmodule.main.problem.bean.EventBusRefresh
import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import galranor.com.mainmodule.main.problem.bean.ResReformTaskJianListBean
import galranor.com.mainmodule.main.problem.work.ProblemBackView
import galranor.com.mainmodule.main.problem.work.ProblemPresenter
import galranor.com.mainmodule.utils.UserData

/**
 * 问题清单
 */
@Route(path = "/problem/ProblemDeListActivity")
class ProblemDeListActivity : BaseActivity(), ProblemBackView,
    BGARefreshLayout.BGARefreshLayoutDelegate {


    @Inject
    lateinit var problemPresenter: ProblemPresenter

    @Inject
    lateinit var problemListAdapter: ProblemListAdapter

    @Inject
    lateinit var userData: UserData

    /**
     * One request object is reused for every call, so the sourceSn, userId and userRole set in
     * data carry over to each refresh and later page.
     */
    var reqBean: ReqReformTaskJianListBean = ReqReformTaskJianListBean()
    /**
     * This holds the value from the last successful response. It starts false, so load-more sends
     * nothing until a first page has arrived.
     */
    var hasNextPage: Boolean = false
    override fun getLayout(): Int {
        return R.layout.activity_problemde_list
    }

    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(this))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(this@ProblemDeListActivity))
            .mainModuleServer(MainModuleServer())
            .build().inject(this)
    }

    override fun initializePresenter() {
        // Without this attach, the presenter's results would have no view to call back into.
        problemPresenter.attachView(this)
    }

    override fun init() {
        bar_back.setOnClickListener {
            finish()
        }
        // Pull-down and pull-up gestures are routed to onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore below.
        problemDeBGA.setDelegate(this)
        problemDeBGA.setPullDownRefreshEnable(true)
        // 设置下拉刷新和上拉加载更多的风格


        val holder = BGAMeiTuanRefreshViewHolder(this, true)
        // 设置下拉刷新的图片资源
        holder.setPullDownImageResource(R.mipmap.more_1)
        // 设置松开即可刷新时的动画资源
        holder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh)
        // 设置正在刷新时的图片资源
        holder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing)


        problemDeBGA.setRefreshViewHolder(holder)

        // 设置上拉加载更多的文本
        holder.setLoadingMoreText("加载更多")

        problemDeRecycler.adapter = problemListAdapter
        problemDeRecycler.layoutManager = LinearLayoutManager(this)
        // The title comes from the "departmentName" extra and is null if the caller did not pass
        // one.
        bar_title.text = intent.getStringExtra("departmentName")
        bar_right_text.visibility = View.VISIBLE
        bar_right_text.text = "指派记录"
        bar_right_text.setOnClickListener {
            ARouter.getInstance().build("/problem/ProblemAssignActivity").navigation()
        }

    }

    override fun data() {
        // The unit is identified by the "beInspectUnitSn" extra. The first request goes out with
        // the default pageNum of reqBean.
        val sourceSn = intent.getStringExtra("beInspectUnitSn")
        reqBean.sourceSn = sourceSn
        reqBean.userId = userData.getUserData().userId
        reqBean.userRole = userData.getUserData().userRole

        getData()
    }

    fun getData() {
        problemPresenter.reformTaskJianList(reqBean)

    }


    override fun onSuccess(any: Any) {
        if (any is ResReformTaskJianListBean) {
            // Both indicators are stopped, because this callback cannot tell whether a refresh or
            // a load-more started the request.
            problemDeBGA.endRefreshing()
            problemDeBGA.endLoadingMore()
            hasNextPage = any.hasNextPage
            // The flag is true for a refresh or an event-driven reload, where pageNum was reset to
            // 1, and false for any later page.
            problemListAdapter.setDataList(any.list, reqBean.pageNum == 1, -1)

        }

    }

    /**
     * Failures stop the indicators too, so the user can pull again, and step a failed later page
     * back, so the next load-more asks for it again.
     */
    override fun onFail(message: String) {
        problemDeBGA.endRefreshing()
        problemDeBGA.endLoadingMore()
        if (reqBean.pageNum > 1) reqBean.pageNum = reqBean.pageNum - 1
    }

    /**
     * This path ends the indicators and rolls back the page in the same way as onFail.
     */
    override fun base(message: Any) {
        problemDeBGA.endRefreshing()
        problemDeBGA.endLoadingMore()
        if (reqBean.pageNum > 1) reqBean.pageNum = reqBean.pageNum - 1
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Refreshing always restarts from the first page, so the next success is reported to the
        // adapter as page 1.
        reqBean.pageNum = 1
        getData()

    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (hasNextPage) {
            // The page advances before the request, for example page 2 becomes 3; onSuccess reads
            // the page back from reqBean, not from the response.
            reqBean.pageNum = reqBean.pageNum + 1
            getData()
        }
        // The layout uses this result to know whether a load was started. When there is no next
        // page, it returns false and no request is sent.
        return hasNextPage

    }


    /**
     * The handler is delivered on the main thread. Only events whose type is "2" reload the list
     * from page 1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    fun refresh(bean: EventBusRefresh) {
        if (bean.type == "2") {
            reqBean.pageNum = 1
            getData()
        }

    }

}
