/*
 * Hidden-danger screen with four tabs, each a HiddendangerFragment that receives its review status
 * and title as arguments. The fragments read selectTime and departSn from this activity when they
 * load, so these fields act as the shared filter.
 */
package galranor.com.mainmodule.main.hidden

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.hidden.fragment.HiddendangerFragment
import galranor.com.mainmodule.main.patrol.adapter.FragmentTableAdapter
import galranor.com.mainmodule.main.patrol.bean.FragmentBean
import melneTro.base.BaseActivity

/**
 * 隐患排查：按审核状态分标签（id 为审核状态，空为不限）
 */
@Route(path = "/hidden/HiddendangerActivity")
class HiddendangerActivity : BaseActivity() {

    /*筛选的时间与部门，标签页读取*/
    var selectTime = ""
    var departSn = ""

    private val titles = arrayListOf("我的巡查", "待审核", "合格", "不合格")
    /**
     * Must keep the same length and order as titles, because the loop in init pairs the two lists
     * by index.
     */
    private val ids = arrayListOf("", "0", "1", "2")

    override fun getLayout(): Int = R.layout.activity_hiddendanger

    override fun initializeComponents() {
    }

    override fun initializePresenter() {
    }

    override fun init() {
        val list = ArrayList<FragmentBean>()
        titles.forEachIndexed { i, title ->
            val fragment = HiddendangerFragment()
            fragment.arguments = Bundle().apply {
                putString("id", ids[i])
                putString("title", title)
            }
            list.add(FragmentBean(title, fragment))
        }
        val pager = findViewById<ViewPager>(R.id.hidden_viewpager)
        pager.adapter = FragmentTableAdapter(supportFragmentManager, list)
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        pager.offscreenPageLimit = list.size
        // Must come after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter.
        findViewById<SlidingTabLayout>(R.id.hidden_tab).setViewPager(pager)
        findViewById<TextView>(R.id.bar_title).text = "隐患排查"
        findViewById<android.view.View>(R.id.bar_back).setOnClickListener { finish() }
    }

    override fun data() {
    }
}
