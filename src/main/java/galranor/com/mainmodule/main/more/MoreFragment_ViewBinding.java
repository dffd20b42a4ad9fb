/*
 * Binds sixteen views of a MoreFragment layout to fields of that fragment and clears them again.
 * The constructor looks up each id in the source view, requiring it to exist with the given type,
 * and assigns it to the target. unbind may run only once, and it sets all sixteen fields back to
 * null.
 */
package galranor.com.mainmodule.main.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galranor.com.mainmodule.R;

public final class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null only between construction and the first unbind call, which makes it the guard
   * against releasing the binding twice.
   */
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.more_sp = Utils.findRequiredViewAsType(source, R.id.more_sp, "field 'more_sp'", LinearLayout.class);
    target.more_gly = Utils.findRequiredViewAsType(source, R.id.more_gly, "field 'more_gly'", RelativeLayout.class);
    target.more_jf = Utils.findRequiredViewAsType(source, R.id.more_jf, "field 'more_jf'", LinearLayout.class);
    target.more_jy = Utils.findRequiredViewAsType(source, R.id.more_jy, "field 'more_jy'", RelativeLayout.class);
    target.more_spComp = Utils.findRequiredViewAsType(source, R.id.more_spComp, "field 'more_spComp'", RadioButton.class);
    target.more_spMyself = Utils.findRequiredViewAsType(source, R.id.more_spMyself, "field 'more_spMyself'", RadioButton.class);
    target.bar_right_img = Utils.findRequiredViewAsType(source, R.id.bar_right_img, "field 'bar_right_img'", ImageView.class);
    target.bar_back = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'bar_back'", ImageView.class);
    target.moreHead = Utils.findRequiredViewAsType(source, R.id.moreHead, "field 'moreHead'", ImageView.class);
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
    target.moreRedShape = Utils.findRequiredViewAsType(source, R.id.moreRedShape, "field 'moreRedShape'", TextView.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", TextView.class);
    // The field name and the layout id differ here: the field more_name takes the view whose id is
    // moreName.
    target.more_name = Utils.findRequiredViewAsType(source, R.id.moreName, "field 'more_name'", TextView.class);
    target.moreScroe = Utils.findRequiredViewAsType(source, R.id.moreScroe, "field 'moreScroe'", TextView.class);
    target.moreRefresh = Utils.findRequiredViewAsType(source, R.id.moreRefresh, "field 'moreRefresh'", BGARefreshLayout.class);
    target.moreRecy = Utils.findRequiredViewAsType(source, R.id.moreRecy, "field 'moreRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Calling unbind after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must also be
    // added to the other.
    target.more_sp = null;
    target.more_gly = null;
    target.more_jf = null;
    target.more_jy = null;
    target.more_spComp = null;
    target.more_spMyself = null;
    target.bar_right_img = null;
    target.bar_back = null;
    target.moreHead = null;
    target.bar_title = null;
    target.moreRedShape = null;
    target.signIn = null;
    target.more_name = null;
    target.moreScroe = null;
    target.moreRefresh = null;
    target.moreRecy = null;
  }
}
