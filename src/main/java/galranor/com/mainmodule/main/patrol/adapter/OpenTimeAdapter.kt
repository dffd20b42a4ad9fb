/*
 * RecyclerView adapter that shows each string in dataList as a plain TextView created in code,
 * with no layout file and a single view type.
 */
package galranor.com.mainmodule.main.patrol.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * 时间筛选对话框的列表
 */
class OpenTimeAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing or changing this list shows up only after a notify call, which the adapter never
     * makes itself.
     */
    var dataList = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = dataList[position]
    }
}
