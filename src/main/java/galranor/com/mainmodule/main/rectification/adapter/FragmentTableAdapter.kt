/*
 * ViewPager adapter for rectification tabs: position i yields list[i]'s rectificationFragment and
 * title, and only the shown page is resumed.
 */
package galranor.com.mainmodule.main.rectification.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import galranor.com.mainmodule.main.rectification.RectificationMainActivitys.FragmentItemBean

/**
 * 整改标签页适配器：标题取自 FragmentItemBean
 */
class FragmentTableAdapter(fm: FragmentManager, var list: ArrayList<FragmentItemBean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = list[position].rectificationFragment

    /**
     * After list changes, notifyDataSetChanged is needed before the pager sees the new size.
     */
    override fun getCount() = list.size

    override fun getPageTitle(position: Int) = list[position].title
}
