/*
 * Shows a list of function entries in which every row shares the one view type held in type, and
 * sends taps to other screens through ARouter. A caller fills it with setDataList or
 * setYinhuanDataList; each copies the given items into its own list, empties the other list and
 * calls notifyDataSetChanged. getItemViewType then returns type for every row, or -1 when both
 * lists are empty, and onCreateViewHolder turns that value into one of four holder kinds or the
 * empty view. onBindViewHolder binds each row and sets a click listener. Its target depends on the
 * holder kind, the row position and, for type 2, the user's role from userData.
 */
package galranor.com.mainmodule.main.home.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import melneTro.base.BaseViewHolder

import butterknife.BindView

import com.alibaba.android.arouter.launcher.ARouter

import javax.inject.Inject

import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.home.FunctionDetailsActivity.DataListBean
import galranor.com.mainmodule.main.home.home.FunctionDetailsActivity.YinhuanDataListBean
import galranor.com.mainmodule.utils.BaseUtils
import galranor.com.mainmodule.utils.UserData

/**
 * userData is injected and read only by the type 2 click handlers, which pick routes from
 * userData.userData.userRole.
 */
class FunctionDetailsAdapter @Inject constructor(var userData: UserData) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Stays -1 until a setter runs. Every row reports this value as its view type, so the whole
     * list is one kind of holder at a time.
     */
    var type = -1
    /**
     * Items for view types 0, 1 and 3; rows of those types index this list by adapter position.
     */
    var dataList = ArrayList<DataListBean>()
    /**
     * Items for view type 2, indexed by position in HiddenTIViewHolder rows.
     */
    var yinhuanDataList = ArrayList<YinhuanDataListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types 0, 1 and 3 share item_function_details and differ only in click routing, while
        // type 2 uses item_yinhuanpaicha_details. Any other value, including -1, yields an empty
        // view that onBindViewHolder leaves untouched.
        return when (viewType) {
            -1 -> EmptyViewHolder(parent, R.layout.empty_view)
            0 -> ManagementHolder(parent, R.layout.item_function_details)
            1 -> SafeEducationHolder(parent, R.layout.item_function_details)
            2 -> HiddenTIViewHolder(parent, R.layout.item_yinhuanpaicha_details)
            3 -> OtherHolder(parent, R.layout.item_function_details)
            else -> EmptyViewHolder(parent, R.layout.empty_view)
        }

    }

    /**
     * Each setter empties the other list, so only the list of the current type has items. With
     * both lists empty the count is 1, which is the single empty-view row.
     */
    override fun getItemCount(): Int {
        return if (dataList.size == 0) {
            if (yinhuanDataList.size == 0) 1 else yinhuanDataList.size
        } else {
            dataList.size
        }
    }

    /**
     * Each bind replaces the row's click listener. Every branch reads dataList or yinhuanDataList
     * at position, so the list its type uses must hold as many items as getItemCount reports.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ManagementHolder) {
            val bean = dataList[position]
            holder.bindView(bean)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position here is the one captured at bind time. The title, however, is
                    // read from dataList when the click happens, not from the bound bean.
                    when (position) {
                        // Row 0 opens ManagementActivity with no extras. Rows 1 to 3 open
                        // SafetyDataListActivity with a type extra equal to the position, and
                        // positions above 3 do nothing.
                        0 -> {
                            ARouter.getInstance().build("/main/aHome/amanagement/ManagementActivity").navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/main/aHome/safety/SafetyDataListActivity")
                                    .withString("title", dataList[position].title)
                                    .withInt("type", 1)
                                    .navigation()
                        }
                        2 -> {
                            ARouter.getInstance().build("/main/aHome/safety/SafetyDataListActivity")
                                    .withString("title", dataList[position].title)
                                    .withInt("type", 2)
                                    .navigation()
                        }
                        3 -> {
                            ARouter.getInstance().build("/main/aHome/safety/SafetyDataListActivity")
                                    .withString("title", dataList[position].title)
                                    .withInt("type", 3)
                                    .navigation()
                        }
                    }
                }

            })

        } else if (holder is SafeEducationHolder) {
            val bean = dataList[position]
            holder.bindView(bean)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Rows 0 and 1 pass title with types 4 and 5 to two different screens. Rows 2
                    // to 4 navigate with no extras, and later positions do nothing. For example,
                    // after setDataList(1, five items), tapping row 2 opens CompetitionActivity.
                    when (position) {
                        0 -> {
                            ARouter.getInstance().build("/main/aHome/safety/BoutiqueActivity")
                                    .withString("title", dataList[position].title)
                                    .withInt("type", 4)
                                    .navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/main/aHome/safety/SafetyAccBasisActivity")
                                    .withString("title", dataList[position].title)
                                    .withInt("type", 5)
                                    .navigation()
                        }
                        2 -> {
                            ARouter.getInstance().build("/main/home/competition/CompetitionActivity")
                                    .navigation()
                        }
                        3 -> {
                            ARouter.getInstance().build("/main/aHome/aLecture/LectureMainActivity")
                                    .navigation()
                        }
                        4 -> {
                            ARouter.getInstance().build("/main/home/training/TrainingActivity")
                                    .navigation()
                        }
                    }
                }
            })
        } else if (holder is HiddenTIViewHolder) {
            val yinhuanDataListBean = yinhuanDataList[position]
            holder.bindView(yinhuanDataListBean)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (position) {
                        0 -> {
                            // BaseUtils.isACSO decides from the role alone whether this entry
                            // opens the safety list screen or the operator screen.
                            val acso = BaseUtils.isACSO(userData.userData.userRole)
                            if (acso) {
                                ARouter.getInstance().build("/patrol/SafetyMainListActivity")
                                        .navigation()
                            } else {
                                ARouter.getInstance().build("/patrol/PatrolOperatorActivity")
                                        .navigation()
                            }
                        }
                        1 -> {
                            // A role for which userRole.contains matches 8, 6 or 9 opens the
                            // problem main screen. Every other role reaches ProblemAssignActivity,
                            // whether or not it contains 5.
                            if (userData.userData.userRole.contains("8") || userData.userData.userRole.contains("6") || userData.userData.userRole.contains("9")) {
                                ARouter.getInstance().build("/problem/ProblemMainActivity")
                                        .navigation()
                            } else if (userData.userData.userRole.contains("5")) {
                                ARouter.getInstance().build("/problem/ProblemAssignActivity")
                                        .navigation()
                            } else {
                                ARouter.getInstance().build("/problem/ProblemAssignActivity")
                                        .navigation()
                            }
                        }
                        2 -> {
                            // This row opens the same screen for every role.
                            ARouter.getInstance().build("/hidden/HiddendangerActivity")
                                    .navigation()
                        }
                        3 -> {
                            // Uses the same role test as row 1: a match on 8, 6 or 9 opens
                            // RectificationActivitys, and any other role opens
                            // RectificationMainActivitys.
                            if (userData.userData.userRole.contains("8") || userData.userData.userRole.contains("6") || userData.userData.userRole.contains("9")) {
                                ARouter.getInstance().build("/rectification/RectificationActivitys").navigation()
                            } else {
                                ARouter.getInstance().build("/rectification/RectificationMainActivitys").navigation()
                            }
                        }
                    }
                }
            })

        } else if (holder is OtherHolder) {
            val bean = dataList[position]
            holder.bindView(bean)
            // Only positions 0 to 2 get a listener in this bind. All three open
            // SafetyAccBasisActivity with types 1001, 1003 and 1002 in that order, so row 1 sends
            // 1003 and row 2 sends 1002.
            when (position) {
                0 -> holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/main/aHome/safety/SafetyAccBasisActivity")
                                .withString("title", dataList[position].title)
                                .withInt("type", 1001)
                                .navigation()
                    }

                })
                1 -> holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/main/aHome/safety/SafetyAccBasisActivity")
                                .withString("title", dataList[position].title)
                                .withInt("type", 1003)
                                .navigation()
                    }

                })
                2 -> holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/main/aHome/safety/SafetyAccBasisActivity")
                                .withString("title", dataList[position].title)
                                .withInt("type", 1002)
                                .navigation()
                    }
                })
            }

        }

    }

    override fun getItemViewType(position: Int): Int {
        // There are no per-row types: when either list has items, every position gets the same
        // type. When both lists are empty this returns -1, and together with getItemCount of 1
        // that shows a single empty view.
        return if (dataList.size == 0 && yinhuanDataList.size == 0) -1 else type
    }

    /**
     * Sets the type, clears yinhuanDataList, then replaces dataList with a copy of the given
     * items. Because clear runs before addAll, passing this adapter's own dataList would leave it
     * empty.
     */
    fun setDataList(type: Int, dataList: ArrayList<DataListBean>) {
        this.type = type
        this.yinhuanDataList.clear()
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // A full refresh is used because changing type may change the view type of every row.
        notifyDataSetChanged()
    }

    /**
     * This replaces the type and the yinhuan list and empties dataList, so the yinhuan rows decide
     * the row count.
     */
    fun setYinhuanDataList(type: Int, yinhuanDataList: ArrayList<YinhuanDataListBean>) {
        this.type = type
        this.dataList.clear()
        this.yinhuanDataList.clear()
        this.yinhuanDataList.addAll(yinhuanDataList)
        notifyDataSetChanged()
    }


    /**
     * Created for view type -1 or any unmatched type. It has no bind step.
     */
    class EmptyViewHolder(viewGroup: ViewGroup, layoutId: Int) :
            BaseViewHolder(viewGroup, layoutId) {
    }

    class ManagementHolder(viewGroup: ViewGroup, layoutId: Int) :
            BaseViewHolder(viewGroup, layoutId) {
        /**
         * Marked for ButterKnife view binding. As a lateinit property, reading it before binding
         * throws.
         */
        @BindView(R.id.funcationImage)
        lateinit var funcationImage: ImageView
        @BindView(R.id.funcationTitle)
        lateinit var funcationTitle: TextView

        /**
         * icon goes to setImageResource, so it must be an image resource id.
         */
        fun bindView(bean: DataListBean) {
            funcationTitle.setText(bean.title)
            funcationImage.setImageResource(bean.icon)
        }
    }

    /**
     * Binds the same way as ManagementHolder; only its click routing in onBindViewHolder differs.
     */
    class SafeEducationHolder(viewGroup: ViewGroup, layoutId: Int) :
            BaseViewHolder(viewGroup, layoutId) {
        @BindView(R.id.funcationImage)
        lateinit var funcationImage: ImageView
        @BindView(R.id.funcationTitle)
        lateinit var funcationTitle: TextView

        fun bindView(bean: DataListBean) {
            funcationTitle.setText(bean.title)
            funcationImage.setImageResource(bean.icon)
        }
    }

    /**
     * Shows no title: each entry is drawn only from its background and icon resources.
     */
    class HiddenTIViewHolder(viewGroup: ViewGroup, layoutId: Int) :
            BaseViewHolder(viewGroup, layoutId) {
        @BindView(R.id.yinhuanpaichaImage)
        lateinit var yinhuanpaichaImage: ImageView
        @BindView(R.id.yinhuanpaichaLinear)
        lateinit var yinhuanpaichaLinear: LinearLayout

        fun bindView(bean: YinhuanDataListBean) {
            yinhuanpaichaLinear.setBackgroundResource(bean.background)
            yinhuanpaichaImage.setImageResource(bean.icon)
        }
    }

    /**
     * Uses the same binding as the other item_function_details holders; its routes are set per
     * position in onBindViewHolder.
     */
    class OtherHolder(viewGroup: ViewGroup, layoutId: Int) :
            BaseViewHolder(viewGroup, layoutId) {
        @BindView(R.id.funcationImage)
        lateinit var funcationImage: ImageView
        @BindView(R.id.funcationTitle)
        lateinit var funcationTitle: TextView

        fun bindView(bean: DataListBean) {
            funcationTitle.setText(bean.title)
            funcationImage.setImageResource(bean.icon)
        }
    }
}
