/*
 * Row holder that inflates its layout for the list without attaching it and fills
 * ButterKnife-bound fields at construction.
 */
package melneTro.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

open class BaseViewHolder(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {
    init {
        ButterKnife.bind(this, itemView)
    }
}
