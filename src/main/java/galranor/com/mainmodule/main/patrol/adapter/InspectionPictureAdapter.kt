/*
 * Shows inspection photos in a RecyclerView, with an extra trailing "add" slot when isClick allows
 * editing. getItemCount and getItemViewType together decide whether that slot exists: with four
 * pictures it disappears, otherwise it is the last position. Picture cells open a detail screen
 * with the whole list. Their delete button changes dataList and sends notifications so positions
 * and the add slot stay consistent. The add slot opens an image picker limited to the remaining
 * count.
 */
package galranor.com.mainmodule.main.patrol.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import melneTro.base.BaseViewHolder
import melneTro.utils.load

import butterknife.BindView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import javax.inject.Inject

import galranor.com.mainmodule.R
import galranor.com.mainmodule.R2
import galranor.com.mainmodule.main.home.patrol.work.ItemImageBean
import galranor.com.mainmodule.utils.UserData

/**
 * Describe: 巡检拍照适配器
 */
class InspectionPictureAdapter(var isClick: Boolean) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The adapter owns this list; setData replaces its contents in place rather than swapping the
     * reference.
     */
    var dataList: ArrayList<ItemImageBean> = ArrayList()

    @Inject
    lateinit var userData: UserData

    fun setData(dataList: ArrayList<ItemImageBean>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    // view type 1: picture item, otherwise: "add picture" placeholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            ViewHolder(parent, R.layout.item_picture_partrol)
        } else {
            EmptyHolder(parent, R.layout.item_picture_empty2)
        }
    }

    override fun getItemCount(): Int {
        // Example: 2 pictures in edit mode give 3 items, the last being the add slot; 4 pictures
        // give 4 with no slot; view-only mode never adds a slot.
        return if (dataList.size == 4) dataList.size else if (isClick) dataList.size + 1 else dataList.size
    }

    /**
     * Type 2 is the add slot: the only item when the list is empty, or the last position when
     * editable with fewer than four pictures.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList.size == 4) {
            1
        } else if (dataList.size == 0) {
            2
        } else if (isClick && position + 1 == itemCount) {
            2
        } else {
            1
        }

    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            viewHolder.bindView(dataList.get(position))
            viewHolder.delete.visibility = if (isClick) View.VISIBLE else View.GONE
            // The position is captured when the cell is bound, which is why deletion below also
            // notifies range changes so shifted cells are rebound with their new index.
            viewHolder.itemView.setOnClickListener {
                ARouter.getInstance().build("/patrol/PictureDetailsActivity")
                        .withInt("position", position)
                        .withParcelableArrayList("imgArray", dataList)
                        .navigation()
            }
            if (isClick) {
                Glide.with(viewHolder.itemView.context).load(dataList.get(position).path).into(viewHolder.item_img)
            } else {
                viewHolder.item_img.load(dataList.get(position).path)
            }
            // Example: with 4 pictures, deleting index 1 removes it, rebinds positions 1 and 2,
            // and, since 3 remain, inserts the add slot at position 3.
            viewHolder.delete.setOnClickListener {
                dataList.removeAt(position)
                notifyItemRemoved(position)
                if (position != dataList.size) {//如果移除的是最后一个，忽略
                    notifyItemRangeChanged(position, dataList.size - position)
                }
                // 4张时没有添加位，删除一张后添加位重新出现在末尾
                if (dataList.size == 3) notifyItemInserted(dataList.size)
            }
        } else if (viewHolder is EmptyHolder && isClick)
            viewHolder.item_img.setOnClickListener {
                // maxNum lets the picker top the list up to four: with 1 picture already present,
                // at most 3 more can be chosen.
                val config = ISListConfig.Builder()
                        .rememberSelected(false)
                        // 控件拍照按钮单击背景色
                        .btnBgColor(Color.parseColor("#ffffff"))
                        // 控件拍照按钮字体颜色
                        .btnTextColor(Color.parseColor("#999999"))
                        // 控件状态栏颜色
                        .statusBarColor(Color.parseColor("#ffffff"))
                        // 返回图标ResId
                        .backResId(R.drawable.title_back_blue)
                        .title("相册")
                        .titleColor(Color.BLACK)
                        .titleBgColor(Color.parseColor("#ffffff"))
                        .needCrop(false)
                        .needCamera(true)
                        .maxNum(4 - dataList.size)
                        .build()
                // The picker is started with request code 5000, which the receiving screen must
                // match when reading the selection.
                ISNav.getInstance().toListActivity (viewHolder.itemView.context, config, 5000)
            }

    }

    class ViewHolder(viewGroup: ViewGroup, layoutId: Int) : BaseViewHolder(viewGroup, layoutId) {
        @BindView(R2.id.item_img)
        lateinit var item_img: ImageView
        @BindView(R2.id.delete)
        lateinit var delete: ImageView

        fun bindView(bean: ItemImageBean) {

        }

    }

    class EmptyHolder(viewGroup: ViewGroup, layoutId: Int) : BaseViewHolder(viewGroup, layoutId) {
        @BindView(R2.id.item_img)
        lateinit var item_img: ImageView

        fun bindView(config: ISListConfig) {

        }

    }
}
