/* Stand-in for ConvenientBanner (no registry serves it): a looping pager of the creator's holders with a dot indicator and item clicks. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page: initView finds the views of the inflated item, updateUI shows a datum in them. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
