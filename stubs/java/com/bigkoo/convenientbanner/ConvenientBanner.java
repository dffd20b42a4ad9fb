/* Stand-in for ConvenientBanner (no registry serves it): a looping pager of the creator's holders with a dot indicator and item clicks. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /** A looping pager repeats the pages this many times and starts in the middle. */
    private static final int LOOPS = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    /**
     * This starts false here, so pages do not loop until setCanLoop(true) is called. In the
     * library the canLoop attribute defaults to true.
     */
    private boolean canLoop;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        // Pages change here only when the user swipes or the code calls setCurrentItem. This stub
        // has no startTurning, unlike the library, where startTurning turns the pages on a timer.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data.clear();
        this.data.addAll(data);
        pager.setAdapter(new Pages());
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(canLoop ? data.size() * LOOPS / 2 : 0, false);
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) indicator.addView(new ImageView(getContext()));
        showIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private void showIndicator() {
        if (indicatorIds == null || data.isEmpty()) return;
        int selected = pager.getCurrentItem() % data.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == selected ? 1 : 0]);
        }
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop ? data.size() * LOOPS : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % data.size();
            View itemView = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), container, false);
            Holder<T> holder = creator.createHolder(itemView);
            holder.updateUI(data.get(index));
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(index);
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
