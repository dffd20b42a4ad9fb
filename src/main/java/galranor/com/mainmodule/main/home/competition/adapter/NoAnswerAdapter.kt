/*
 * Lists unanswered questions, each row showing a one-based number and the question title, and
 * reports a tap as that question's zero-based position in the full question set. setData replaces
 * the rows and the tap callback together, so rows can only be bound and tapped after it has run.
 */
package galranor.com.mainmodule.main.home.competition.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import melneTro.base.BaseViewHolder

import butterknife.BindView

import javax.inject.Inject

import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.competition.bean.UnAnsweredBean
import galranor.com.mainmodule.main.home.competition.work.RecyclerItemClick

class NoAnswerAdapter @Inject constructor() : RecyclerView.Adapter<NoAnswerAdapter.ViewHolder>() {
    lateinit var click: RecyclerItemClick
    var dataList: ArrayList<UnAnsweredBean> = ArrayList()

    //设置未回答题目列表及点击回调
    fun setData(list: ArrayList<UnAnsweredBean>, click: RecyclerItemClick) {
        dataList.clear()
        dataList.addAll(list)
        this.click = click
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent,R.layout.item_no_answer)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bean's stored position is zero-based, so a bean at position 4 shows as "5:" followed
        // by its title; the adapter position only selects which bean to read.
        val i = dataList[position].position + 1
        val list = dataList[position].list
        holder.bindView("$i:${list.title}")
        //点击item调转到指定题目
        holder.itemView.setOnClickListener {
            // Sends the bean's stored position rather than the row index, so the callback can go
            // to the right question even though answered questions are left out of this list.
            click.onItemClick(dataList[position].position)
        }

    }

    class ViewHolder(viewGroup: ViewGroup, layoutId: Int) : BaseViewHolder(viewGroup, layoutId) {
        @BindView(R.id.no_answer_text)
        lateinit var no_answer_text: TextView

        fun bindView(title: String) {
            no_answer_text.text = title

        }
    }

}
