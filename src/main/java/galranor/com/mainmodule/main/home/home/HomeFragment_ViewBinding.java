/*
 * Binds eight views of a HomeFragment layout to fields of that fragment and later clears them. The
 * constructor looks each id up in the source view, requiring it to exist with the stated type, and
 * stores it on the target. unbind must then be called once to set every bound field back to null.
 */
package galranor.com.mainmodule.main.home.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

import galranor.com.mainmodule.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; after that it is null, which marks the binding as
   * already released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.home_tab_recy = Utils.findRequiredViewAsType(source, R.id.home_tab_recy, "field 'home_tab_recy'", RecyclerView.class);
    target.convenientBannerFm = Utils.findRequiredViewAsType(source, R.id.convenientBannerFm, "field 'convenientBannerFm'", RelativeLayout.class);
    target.home_red_recy = Utils.findRequiredViewAsType(source, R.id.home_red_recy, "field 'home_red_recy'", RecyclerView.class);
    target.dsjzx = Utils.findRequiredViewAsType(source, R.id.dsjzx, "field 'dsjzx'", ImageView.class);
    target.home_more = Utils.findRequiredViewAsType(source, R.id.home_more, "field 'home_more'", TextView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refreshHome, "field 'refreshHome'", BGARefreshLayout.class);
    target.mangerData = Utils.findRequiredViewAsType(source, R.id.mangerData, "field 'mangerData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so the
    // fragment must not use these fields again until it is bound afresh.
    target.convenientBanner = null;
    target.home_tab_recy = null;
    target.convenientBannerFm = null;
    target.home_red_recy = null;
    target.dsjzx = null;
    target.home_more = null;
    target.refreshHome = null;
    target.mangerData = null;
  }
}
