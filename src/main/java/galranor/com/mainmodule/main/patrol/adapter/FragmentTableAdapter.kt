/*
 * Gives a ViewPager its fragments and titles from one FragmentBean list, position i yielding
 * list[i]; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed.
 */
package galranor.com.mainmodule.main.patrol.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import galranor.com.mainmodule.main.patrol.bean.FragmentBean

/**
 * 标签页适配器：标题取自 FragmentBean
 */
class FragmentTableAdapter(fm: FragmentManager, var list: ArrayList<FragmentBean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = list[position].fragment

    /**
     * After list changes, notifyDataSetChanged is needed before the pager sees the new count.
     */
    override fun getCount() = list.size

    override fun getPageTitle(position: Int) = list[position].title
}
