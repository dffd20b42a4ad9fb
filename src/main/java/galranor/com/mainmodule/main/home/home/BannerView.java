/*
 * Shows banner entries in a ConvenientBanner and sends taps on activity entries to a notice screen
 * through ARouter. The constructor copies the entries into dataList, which the pages and the click
 * listener both index by position. An empty list hides the banner and skips setView entirely.
 */
package galranor.com.mainmodule.main.home.home;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;

import galranor.com.mainmodule.R;
import galranor.com.mainmodule.main.home.home.bean.BannerBean;
import galranor.com.mainmodule.widget.LocalImageHolderView;

public class BannerView {

    private ConvenientBanner banner;
    private ArrayList<BannerBean> dataList = new ArrayList<>();

    /**
     * Copying the entries means later changes to the caller's list do not reach the banner.
     */
    public BannerView(ConvenientBanner convenientBanner, ArrayList<BannerBean> mBanners) {
        banner = convenientBanner;
        dataList.clear();
        dataList.addAll(mBanners);
        if (mBanners.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            setView();
        }
    }

    private void setView() {
        // With one entry, looping is off and both indicator images are banner_false_0. With two or
        // more entries, looping is on and the indicator switches between banner_false and
        // banner_true.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item;
            }
        }, dataList).setCanLoop(dataList.size() > 1).setPageIndicator(dataList.size() > 1 ? new int[]{R.drawable.banner_false, R.drawable.banner_true} : new int[]{R.drawable.banner_false_0, R.drawable.banner_false_0});//设置两个点图片作为翻页指示器
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e("===", position+"ddddd");

                try {
                    // Only entries whose isActivity is "1" navigate, with a url extra ending in
                    // that entry's activityId. A null isActivity, or any other exception, falls
                    // into the empty catch, so the tap does nothing.
                    if (dataList.get(position).getIsActivity().equals("1")){
                        ARouter.getInstance()
                                .build("/main/aHome/amanagement/LookNoticeActivity")
                                .withString("url","http://203.0.113.20:7072//test/lookActive/activeId="+dataList.get(position).getActivityId())
                                .navigation();
                    }

                } catch (Exception e) {

                }

            }
        });
    }
}
