/*
 * Lists problem descriptions in a RecyclerView, one item_problem_list row per Problem. setDataList
 * records the tab state, replaces or extends dataList, then redraws the list. onBindViewHolder
 * shows only each problem's describes text.
 */
package galranor.com.mainmodule.main.problem.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import galranor.com.mainmodule.R
import galranor.com.mainmodule.R2
import galranor.com.mainmodule.main.problem.bean.ResReformTaskJianListBean.Problem
import javax.inject.Inject
import melneTro.base.BaseViewHolder

/**
 * 问题列表
 */
class ProblemListAdapter @Inject constructor() : RecyclerView.Adapter<ProblemListAdapter.ViewHolder>() {

    var dataList = ArrayList<Problem>()
    /*列表的状态id，问题清单为 -1*/
    var state = -1

    /** 第一页替换，之后的页追加 */
    fun setDataList(list: ArrayList<Problem>, firstPage: Boolean, state: Int) {
        this.state = state
        // Example: a first page of 20 followed by a second page of 20 leaves 40 items, and passing
        // firstPage true again drops back to 20.
        if (firstPage) dataList.clear()
        dataList.addAll(list)
        // Redraws every row, even when a page was only appended.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent, R.layout.item_problem_list)

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.problemDescribes.text = dataList[position].describes
    }

    class ViewHolder(viewGroup: ViewGroup, layoutId: Int) : BaseViewHolder(viewGroup, layoutId) {
        @BindView(R2.id.problemDescribes)
        lateinit var problemDescribes: TextView
    }
}
