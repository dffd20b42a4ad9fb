/*
 * RecyclerView adapter for hidden-danger pages. HiddendangerFragment passes each reply into
 * setDataList.
 */
package galranor.com.mainmodule.main.hidden.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.hidden.bean.ResHiddenDangerListBean.HiddenDanger
import javax.inject.Inject
import melneTro.base.BaseViewHolder

/**
 * 隐患列表
 */
class HiddendangerMainListAdapter @Inject constructor() : RecyclerView.Adapter<BaseViewHolder>() {

    var dataList = ArrayList<HiddenDanger>()

    /** 第一页替换，之后的页追加 */
    fun setDataList(list: ArrayList<HiddenDanger>, firstPage: Boolean) {
        // Example: page 1 with 10 items leaves 10 rows, and page 2 with 10 more brings the list to
        // 20.
        if (firstPage) dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * onBindViewHolder casts the root view to TextView, so this layout's root must be a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_problem_list)

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.itemView as TextView).text = dataList[position].title
    }
}
