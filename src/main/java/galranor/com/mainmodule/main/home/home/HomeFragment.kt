/*
 * Home screen with a banner carousel loaded from ApiService.bannerList and a fixed list of four
 * function groups that open FunctionDetailsActivity. Dagger injects ApiService in
 * initializeComponents. initData starts the first banner load, pull-down refresh repeats it, and
 * load-more is turned off. Each load cancels the one before it through bannerLoad, and
 * onDestroyView cancels the last one, so no reply reaches views that are gone.
 */
package galranor.com.mainmodule.main.home.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.ConvenientBanner
import galranor.com.mainmodule.ApiService
import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.home.bean.BannerBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import melneTro.base.BaseActivityModule
import melneTro.base.BaseFragment
import melneTro.base.BaseViewHolder
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule
import melneTro.utils.parseBaseData

/**
 * 首页：轮播图与四个功能分组（视图由 HomeFragment_ViewBinding 绑定）
 */
class HomeFragment : BaseFragment(), BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Reading any of these before binding has run throws UninitializedPropertyAccessException.
     */
    lateinit var convenientBanner: ConvenientBanner<BannerBean>
    lateinit var home_tab_recy: RecyclerView
    lateinit var convenientBannerFm: RelativeLayout
    lateinit var home_red_recy: RecyclerView
    lateinit var dsjzx: ImageView
    lateinit var home_more: TextView
    lateinit var refreshHome: BGARefreshLayout
    lateinit var mangerData: LinearLayout

    /**
     * Filled by inject(this) in initializeComponents. There is no presenter, so requests go
     * straight through this service.
     */
    @Inject
    lateinit var apiService: ApiService

    /*功能分组：位置即 FunctionDetailsActivity 的 type*/
    private val groups = arrayListOf(
        FunctionDetailsActivity.DataListBean(R.mipmap.tzicon, "企业安全管理"),
        FunctionDetailsActivity.DataListBean(R.mipmap.sjfxicon, "安全教育培训"),
        FunctionDetailsActivity.DataListBean(R.mipmap.yhpcicon, "隐患排查整改"),
        FunctionDetailsActivity.DataListBean(R.mipmap.xgfglicon, "其他管理")
    )

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initializeComponents() {
        // activity!! throws if this runs while the fragment is detached.
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(activity!!))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(activity!!))
            .mainModuleServer(MainModuleServer())
            .build()
            .inject(this)
    }

    override fun initializePresenter() {
    }

    override fun initView() {
        refreshHome.setDelegate(this)
        // The false argument turns off the load-more footer, which matches the false returned from
        // onBGARefreshLayoutBeginLoadingMore.
        refreshHome.setRefreshViewHolder(BGANormalRefreshViewHolder(activity, false))
        home_tab_recy.layoutManager = LinearLayoutManager(activity)
        home_tab_recy.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                BaseViewHolder(parent, R.layout.item_function_details)

            override fun getItemCount(): Int = groups.size

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.funcationTitle).text = groups[position].title
                holder.itemView.findViewById<ImageView>(R.id.funcationImage).setImageResource(groups[position].icon)
                // position is captured at bind time, which holds because the rows never move.
                // Example: tapping the third row opens FunctionDetailsActivity with type 2.
                holder.itemView.setOnClickListener {
                    ARouter.getInstance().build("/main/home/home/FunctionDetailsActivity").withInt("type", position).navigation()
                }
            }
        }
    }

    override fun initData() {
        loadBanners()
    }

    /*正在进行的轮播图请求：视图销毁或重新加载时取消*/
    private var bannerLoad: Disposable? = null

    fun loadBanners() {
        // Cancels any load still running, so a quick second refresh cannot let an older reply
        // update the banner.
        bannerLoad?.dispose()
        // The !! throws if parseBaseData returns null. Whatever it emits is handed to BannerView
        // on success.
        bannerLoad = apiService.bannerList().parseBaseData()!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The banner becomes visible only after data arrives.
                convenientBanner.visibility = View.VISIBLE
                BannerView(convenientBanner, it)
                // Success and error both end the refresh indicator, so a failed pull-down does not
                // keep spinning.
                refreshHome.endRefreshing()
            }, {
                refreshHome.endRefreshing()
            })
    }

    override fun onDestroyView() {
        // Disposing before super keeps the callback away from views being torn down. Disposing a
        // load that has already finished does nothing.
        bannerLoad?.dispose()
        super.onDestroyView()
    }

    /**
     * Pull-down reloads only the banners, because the function groups are fixed.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        loadBanners()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean = false
}
