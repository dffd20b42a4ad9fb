/*
 * Builds a rectification screen whose tabs depend on the signed-in user's role. After Dagger
 * injection, init reads the role from UserData, getFragmentTable picks matching id and title lists
 * from EnumerateData, and getFragment turns each pair into a RectificationFragment that carries
 * both values in its arguments. The fragment list feeds a FragmentTableAdapter on a ViewPager,
 * which a SlidingTabLayout follows, and the bar title is also chosen by role. At start a dialog is
 * built whose list uses the injected OpenTimeAdapter.
 */
package galranor.com.mainmodule.main.rectification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import javax.inject.Inject
import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.patrol.EnumerateData
import galranor.com.mainmodule.main.patrol.adapter.OpenTimeAdapter
import galranor.com.mainmodule.main.rectification.adapter.FragmentTableAdapter
import galranor.com.mainmodule.main.rectification.fragment.RectificationFragment
import galranor.com.mainmodule.utils.UserData

@Route(path = "/rectification/RectificationMainActivitys")
class RectificationMainActivitys : BaseActivity() {

    @Inject
    lateinit var userData: UserData
    /**
     * Holds an empty string until init copies in the role from userData.
     */
    var userRole: String = ""
    @Inject
    lateinit var openTimeAdapter: OpenTimeAdapter
    lateinit var openTimeRecy: RecyclerView

    lateinit var dialogView: View
    override fun getLayout(): Int {
        return R.layout.activity_rectification_main
    }

    override fun initializePresenter() {

    }

    override fun initializeComponents() {
        // Injection must finish before init, because init reads userData and openTimeAdapter, and
        // reading a lateinit field before it is set throws.
        DaggerComponents
            .builder()
            .baseActivityModule(BaseActivityModule(this))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(this))
            .mainModuleServer(MainModuleServer())
            .build()
            .inject(this)
    }

    override fun init() {
        initDialog()
        userRole = userData.getUserData().userRole
        // Role goes to the id/title table, which goes to one fragment per tab.
        val fragment = getFragment(getFragmentTable(userRole))
        val fragmentTableAdapter = FragmentTableAdapter(supportFragmentManager, fragment)
        findViewById<ViewPager>(R.id.rectification_viewpager).setAdapter(fragmentTableAdapter)
        // The tab strip is bound after the pager has its adapter, so it builds one tab per page.
        findViewById<SlidingTabLayout>(R.id.rectification_tab).setViewPager(
            findViewById<ViewPager>(
                R.id.rectification_viewpager
            )
        )
        //角色含8、6、9时标题显示部门名称，否则显示全部时间
        if (!userRole.contains("8") && !userRole.contains("6") && !userRole.contains("9")) {
            // contains matches substrings, so a role such as "18" also counts as containing "8"
            // and shows the department name instead.
            findViewById<TextView>(R.id.bar_title).text = "全部时间"
        } else {
            // getStringExtra returns null when the starting intent has no "departmentName" extra.
            findViewById<TextView>(R.id.bar_title).text = intent.getStringExtra("departmentName")
        }
    }

    override fun data() {
    }

    fun getFragment(map: HashMap<String, ArrayList<String>>): ArrayList<FragmentItemBean> {
        var index = 0
        val listFragItem = ArrayList<FragmentItemBean>()

        // The "id" and "title" lists are read by the same index, so they must have equal length.
        // For three titles, the fragments get the ids at indices 0, 1 and 2. Both keys are always
        // put by getFragmentTable.
        for (fm in map["title"]!!) {
            val rectificationFragment = RectificationFragment()
            val bundle = Bundle()
            bundle.putString("id", map["id"]!![index])
            bundle.putString("title", fm)
            rectificationFragment.arguments = bundle
            // The bean keeps the same id and title as the fragment's bundle, so the adapter can
            // label tabs without reading the arguments.
            listFragItem.add(FragmentItemBean(map["id"]!![index], rectificationFragment, fm))
            index++
        }
        return listFragItem
    }

    /**
     * The branches are tested in order and only the first match fills the lists. For example, role
     * "9" gets the technician lists. If no branch matches, both lists stay empty and no tabs are
     * created.
     */
    fun getFragmentTable(userRole: String): HashMap<String, ArrayList<String>> {
        var listFragment = HashMap<String, ArrayList<String>>()
        val title = ArrayList<String>()
        val id = ArrayList<String>()
        if ("8".contains(userRole) || userRole == "9") {
            title.addAll(EnumerateData.technicianList)
            id.addAll(EnumerateData.technicianListID)
        } else if ("5".contains(userRole)) {
            title.addAll(EnumerateData.departmentLeaderList)
            id.addAll(EnumerateData.departmentLeaderListID)
        } else if ("1".contains(userRole) || userRole == "2" || userRole == "4" || userRole == "7") {
            title.addAll(EnumerateData.ordinaryLeadershipList)
            id.addAll(EnumerateData.ordinaryLeadershipListID)
        } else if ("6".contains(userRole)) {
            title.addAll(EnumerateData.seniorLeadershipList)
            id.addAll(EnumerateData.seniorLeadershipListID)
        }
        // Both keys are put even when the lists are empty, so the map lookups in getFragment find
        // them.
        listFragment.put("id", id)
        listFragment.put("title", title)

        return listFragment
    }


    /**
     * One entry per tab: the tab id, its fragment and its title, in the order the title list
     * gives.
     */
    class FragmentItemBean(
        var id: String,
        var rectificationFragment: RectificationFragment,
        var title: String
    )

    fun initDialog(){
        dialogView = showMyDialog(R.layout.dialog_open_time, true)
        openTimeRecy = dialogView.findViewById(R.id.openTimeRecy)
        openTimeRecy.layoutManager = LinearLayoutManager(this)
        openTimeRecy.adapter = openTimeAdapter
        /**
         * The back icon closes this activity.
         */
        findViewById<ImageView>(R.id.bar_back).setOnClickListener { finish() }
    }
}
