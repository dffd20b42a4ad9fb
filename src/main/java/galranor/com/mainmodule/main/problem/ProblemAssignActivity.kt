/*
 * Shows a tabbed pager of problem lists, one ProblemFragment page per title in a list that
 * EnumerateData supplies for the user's role, and sets the title bar text from the same role. The
 * injected userData is read by both init and data, so neither can run before initializeComponents
 * has performed the Dagger injection. getTableItem pairs a title list with an id list by position
 * and hands each page its title and integer id as fragment arguments.
 */
package galranor.com.mainmodule.main.problem

import android.os.Bundle

import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule

import com.alibaba.android.arouter.facade.annotation.Route

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_problem_assign.*

import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.patrol.EnumerateData
import galranor.com.mainmodule.main.patrol.adapter.FragmentTableAdapter
import galranor.com.mainmodule.main.patrol.bean.FragmentBean
import galranor.com.mainmodule.main.problem.fragment.ProblemFragment
import galranor.com.mainmodule.utils.UserData

/**
 * 问题指派列表
 */
@Route(path = "/problem/ProblemAssignActivity")
class ProblemAssignActivity : BaseActivity() {
    @Inject
    lateinit var userData: UserData

    lateinit var fragmentTableAdapter: FragmentTableAdapter
    var TIME = ""
    override fun getLayout(): Int {
        return R.layout.activity_problem_assign
    }

    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(this))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(this@ProblemAssignActivity))
            .mainModuleServer(MainModuleServer())
            .build().inject(this)
    }

    override fun initializePresenter() {
    }

    override fun init() {
        // The pages are built once, here, so the set of tabs stays fixed for the life of the
        // activity even if the user's role changes later.
        fragmentTableAdapter =
            FragmentTableAdapter(supportFragmentManager, getTableItem())
        problem_viewpager.adapter = fragmentTableAdapter
        // The tab strip is bound only after the pager has its adapter, so it can read the page
        // titles from the adapter.
        problem_tab.setViewPager(problem_viewpager)
    }

    override fun data() {
        // These are substring checks on the role text, not equality checks. A role of "8" or "9",
        // or any role text that contains either digit, gets "指派记录"; a role of "5" gets "全部时间".
        if (userData.getUserData().userRole.contains("8") || userData.getUserData().userRole.contains(
                "9"
            )
        ) {
            bar_title.text = "指派记录"
        } else {
            bar_title.text = "全部时间"
        }
        bar_back.setOnClickListener {
            finish()
        }
        bar_title.setOnClickListener { }

    }

    private fun getTableItem(): ArrayList<FragmentBean> {
        var list: ArrayList<FragmentBean> = arrayListOf()
        val assignDataList: ArrayList<String> = arrayListOf()
        val assignDataListID: ArrayList<String> = arrayListOf()
        // Only a role exactly equal to "5" gets the LD lists. Every other role, including one that
        // merely contains "5", gets the JA lists.
        if ("5" == userData.getUserData().userRole) {
            assignDataList.addAll(EnumerateData.assignDataListLD)
            assignDataListID.addAll(EnumerateData.assignDataListLDID)
        } else {
            assignDataList.addAll(EnumerateData.assignDataListJA)
            assignDataListID.addAll(EnumerateData.assignDataListJAID)
        }
        // The title list and the id list are parallel, and i keeps them in step. For example, the
        // second title is paired with the second id. Each id string must parse as an integer, and
        // the id list must be at least as long as the title list.
        var i = 0
        assignDataList.forEach {
            var fragment = ProblemFragment()
            var bundle = Bundle()
            bundle.putString("title", it)
            bundle.putInt("id", assignDataListID.get(i).toInt())
            fragment.arguments = bundle
            list.add(FragmentBean(it, fragment))
            i++
        }
        return list
    }


}
