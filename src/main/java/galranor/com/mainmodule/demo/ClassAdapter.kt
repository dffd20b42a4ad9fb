/*
 * Shows a list of Classbean rows in a RecyclerView, each with three text fields and a checkbox.
 * setData replaces the rows and the display mode. onBindViewHolder fills a row, opens
 * UpDataClassActivity with that row's bean on tap, and shows the checkbox only when the mode is
 * not 1. Tapping the checkbox flips isCheck on the stored bean and redraws that row.
 */
package galranor.com.mainmodule.demo

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import melneTro.base.BaseViewHolder

import butterknife.BindView

import javax.inject.Inject

import galranor.com.mainmodule.R

class ClassAdapter @Inject constructor(): RecyclerView.Adapter<ClassAdapter.ViewHolder>() {
    var classData= ArrayList<Classbean>()
    /**
     * Display mode: 1 hides every row's checkbox and any other value shows it; it is read again on
     * each bind.
     */
    var type=1
    class ViewHolder(viewGroup: ViewGroup, layout: Int) : BaseViewHolder(viewGroup, layout) {
        @BindView(R.id.tabs_new_layout_ItemView)
        lateinit var classId: TextView
        @BindView(R.id.className)
        lateinit var className: TextView
        @BindView(R.id.classBelong)
        lateinit var classBelong: TextView
        @BindView(R.id.box)
        lateinit var box: CheckBox

       /**
        * isChecked is copied from the bean, so the bean holds the checked state, not the CheckBox.
        */
       fun bind(classbean: Classbean){
           classId.text=classbean.classId
           className.text=classbean.className
           classBelong.text=classbean.classOther
           box.isChecked=classbean.isCheck
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassAdapter.ViewHolder {
        return ClassAdapter.ViewHolder(parent, R.layout.demo_item_bean)
    }

    override fun getItemCount(): Int {
        return classData.size
    }

    override fun onBindViewHolder(holder: ClassAdapter.ViewHolder, position: Int) {
        holder.bind(classData[position])
        // The listeners capture position as bound; setData calls notifyDataSetChanged, so rows are
        // rebound and get fresh listeners after each list change.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var intent= Intent(holder.itemView.context, UpDataClassActivity::class.java)
                intent.putExtra("bean",classData[position])
                holder.itemView.context.startActivity(intent)
            }

        })
        if (type==1){
            holder.box.visibility=View.GONE

        }else{
            holder.box.visibility=View.VISIBLE
        }
        holder.box.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The flag is flipped on the bean and the row is rebound so bind re-reads it; for
                // example, false becomes true and the box redraws checked.
                classData[position].isCheck=!classData[position].isCheck
                notifyItemChanged(position)
            }

        })

    }

    /**
     * The elements of list are copied into classData rather than keeping list itself; type
     * defaults to 1, which hides the checkboxes.
     */
    fun setData(list: ArrayList<Classbean>,type:Int=1){
         this.type=type
        classData.clear()
        classData.addAll(list)
        notifyDataSetChanged()
    }
}
