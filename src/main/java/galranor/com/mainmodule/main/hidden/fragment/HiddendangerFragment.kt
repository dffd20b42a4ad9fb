/*
 * Shows a paged, pull-to-refresh list of hidden-danger records in a RecyclerView. Dagger supplies
 * the user data, the list adapter and the presenter, so the injected fields must be set before
 * initView and initData use them. initData fills one shared request bean from the host activity,
 * the user's role and the fragment arguments, and getData sends it through the presenter. The
 * presenter answers through onSuccess, onFail or base, which close the refresh indicators. The
 * bean's pageNum is shared paging state: refresh and the EventBus event reset it to 1, load-more
 * raises it, and a failed later page lowers it again.
 */
package galranor.com.mainmodule.main.hidden.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import melneTro.base.BaseActivityModule
import melneTro.base.BaseFragment
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule

import butterknife.BindView

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.R2
import galranor.com.mainmodule.main.hidden.HiddendangerActivity
import galranor.com.mainmodule.main.hidden.adapter.HiddendangerMainListAdapter
import galranor.com.mainmodule.main.hidden.bean.EventPostRefreshUiData
import galranor.com.mainmodule.main.hidden.bean.ReqHiddenDangerListBean
import galranor.com.mainmodule.main.hidden.bean.ResHiddenDangerListBean
import galranor.com.mainmodule.main.hidden.work.HiddendangerBackView
import galranor.com.mainmodule.main.hidden.work.HiddendangerPresenter
import galranor.com.mainmodule.utils.UserData

/**
 * des:隐患排查主Fragment
 */
class HiddendangerFragment : BaseFragment(), BGARefreshLayout.BGARefreshLayoutDelegate,
    HiddendangerBackView {

    @BindView(R2.id.hiddendangerBGA)
    lateinit var hiddendangerBGA: BGARefreshLayout

    @BindView(R2.id.hiddendangerRecy)
    lateinit var hiddendangerRecy: RecyclerView

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var hiddendangerMainListAdapter: HiddendangerMainListAdapter

    @Inject
    lateinit var hiddendangerPresenter: HiddendangerPresenter

    /**
     * Reused for every request, so filters set in initData stay in place across refreshes and
     * later pages; only pageNum, createTime and departmentSn change afterwards.
     */
    var reqHiddendangerBean = ReqHiddenDangerListBean()
    /**
     * Holds the last server answer and is the only gate for load-more; it starts false, so
     * load-more does nothing until a page has loaded.
     */
    var hasNextPage = false
    var selectTime = ""
    var departmentSn = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_hiddendanger
    }

    override fun initView() {
        hiddendangerBGA.setDelegate(this)
        hiddendangerBGA.setPullDownRefreshEnable(true)

        val refreshViewHolder = BGAMeiTuanRefreshViewHolder(activity, true)
        refreshViewHolder.setPullDownImageResource(R.mipmap.more_1)
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh)
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing)
        hiddendangerBGA.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载更多")

        // The adapter is injected, so this line relies on injection having run before initView.
        hiddendangerRecy.layoutManager = LinearLayoutManager(activity)
        hiddendangerRecy.adapter = hiddendangerMainListAdapter
    }

    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(activity!!))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(activity!!))
            .mainModuleServer(MainModuleServer())
            .build()
            .inject(this)
    }

    override fun initializePresenter() {
        hiddendangerPresenter.attachView(this)
    }

    override fun initData() {
        // The cast throws if the fragment is hosted by any activity other than
        // HiddendangerActivity.
        selectTime = (activity as HiddendangerActivity).selectTime
        departmentSn = (activity as HiddendangerActivity).departSn
        val userRole = userData.userData.userRole
        // contains is a substring test on the literal, so "6" matches and "66" does not. The first
        // two branches set the same four fields and differ only in which roles they accept.
        if ("6".contains(userRole) || userRole == "9") {

            reqHiddendangerBean.departmentSn = userData.userData.departmentSn
            // arguments!! throws if the fragment was created without arguments; the "id" argument
            // becomes the examine filter.
            reqHiddendangerBean.examine = arguments!!.getString("id")
            reqHiddendangerBean.createBy = userData.userData.userId
            reqHiddendangerBean.createTime = selectTime
        } else if ("1".contains(userRole) || userRole == "2" || userRole == "4" || userRole == "7") {

            reqHiddendangerBean.departmentSn = userData.userData.departmentSn
            reqHiddendangerBean.examine = arguments!!.getString("id")
            reqHiddendangerBean.createBy = userData.userData.userId
            reqHiddendangerBean.createTime = selectTime
        } else if ("5".contains(userRole)) {
            // Role 5 also sends its own userRole, and whether createBy filters by user depends on
            // the title argument.
            reqHiddendangerBean.departmentSn = userData.userData.departmentSn
            reqHiddendangerBean.examine = arguments!!.getString("id")
            reqHiddendangerBean.createTime = selectTime
            reqHiddendangerBean.userRole = userData.userData.userRole

            // Only these two titles restrict the list to the current user's own records.
            if (arguments!!.getString("title") == "我的巡查" || arguments!!.getString("title") == "合格") {
                reqHiddendangerBean.createBy = userData.userData.userId
            } else {
                // 其余标题不按用户ID筛选
                reqHiddendangerBean.createBy = ""
                getData()
                return
            }
        } else if ("8".contains(userRole) || userRole == "9") {
            // Role 8 uses the department chosen in the host activity rather than the user's own,
            // and sets no createBy.
            reqHiddendangerBean.departmentSn = departmentSn
            reqHiddendangerBean.examine = arguments!!.getString("id")
            reqHiddendangerBean.createTime = selectTime
        }
        getData()
    }

    fun getData() {
        // userId is set on every request, whatever the role branch.
        reqHiddendangerBean.userId = userData.userData.userId
        hiddendangerPresenter.hiddenDangerList(reqHiddendangerBean)
    }

    /**
     * Ends both indicators because either a refresh or a load-more may be running, and steps a
     * failed later page back, so the next load-more asks for it again.
     */
    override fun base(message: Any) {
        hiddendangerBGA.endRefreshing()
        hiddendangerBGA.endLoadingMore()
        if (reqHiddendangerBean.pageNum > 1) reqHiddendangerBean.pageNum = reqHiddendangerBean.pageNum - 1
    }

    override fun onSuccess(any: Any) {
        if (any is ResHiddenDangerListBean) {
            hiddendangerBGA.endRefreshing()
            hiddendangerBGA.endLoadingMore()
            hasNextPage = any.hasNextPage
            // The second argument is true only for page 1, so a refresh passes true, while page 3
            // passes false.
            hiddendangerMainListAdapter.setDataList(any.list, reqHiddendangerBean.pageNum == 1)
        }
    }

    override fun onFail(message: String) {
        hiddendangerBGA.endRefreshing()
        hiddendangerBGA.endLoadingMore()
        // Same step-back as base: if load-more raised pageNum from 2 to 3 and the call fails, it
        // returns to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (reqHiddendangerBean.pageNum > 1) reqHiddendangerBean.pageNum = reqHiddendangerBean.pageNum - 1
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // pageNum is raised before the request, so onSuccess sees the new page number, for example
        // 2 after the first page.
        if (hasNextPage) {
            reqHiddendangerBean.pageNum = reqHiddendangerBean.pageNum + 1
            getData()
        }
        // Returning false tells the layout there is nothing more to load, so it shows no loading
        // footer.
        return hasNextPage
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Starting again at page 1 makes onSuccess pass true to the adapter for this page.
        reqHiddendangerBean.pageNum = 1
        getData()
    }

    /**
     * Delivered on the main thread, so the UI calls in getData and the later callbacks run on it.
     * The event's time and department replace those set in initData for every role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUi(bean: EventPostRefreshUiData) {
        reqHiddendangerBean.pageNum = 1
        reqHiddendangerBean.createTime = bean.selectTime
        reqHiddendangerBean.departmentSn = bean.departmentSn
        getData()
    }
}
