/*
 * Fragment that declares sixteen widget fields as lateinit and returns fragment_more as its
 * layout. Its four setup hooks are empty, so no injection, presenter or data loading happens here.
 */
package galranor.com.mainmodule.main.more

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import galranor.com.mainmodule.R
import melneTro.base.BaseFragment

/**
 * 我的（视图由 MoreFragment_ViewBinding 绑定）
 */
class MoreFragment : BaseFragment() {

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException, so code that touches these views must run after
     * binding.
     */
    lateinit var more_sp: LinearLayout
    lateinit var more_gly: RelativeLayout
    lateinit var more_jf: LinearLayout
    lateinit var more_jy: RelativeLayout
    lateinit var more_spComp: RadioButton
    lateinit var more_spMyself: RadioButton
    lateinit var bar_right_img: ImageView
    lateinit var bar_back: ImageView
    lateinit var moreHead: ImageView
    lateinit var bar_title: TextView
    lateinit var moreRedShape: TextView
    lateinit var signIn: TextView
    lateinit var more_name: TextView
    lateinit var moreScroe: TextView
    lateinit var moreRefresh: BGARefreshLayout
    lateinit var moreRecy: RecyclerView

    override fun getLayoutId(): Int = R.layout.fragment_more

    /**
     * Left empty, like the three hooks below it; any setup added later belongs in these overrides.
     */
    override fun initView() {
    }

    override fun initializeComponents() {
    }

    override fun initializePresenter() {
    }

    override fun initData() {
    }
}
