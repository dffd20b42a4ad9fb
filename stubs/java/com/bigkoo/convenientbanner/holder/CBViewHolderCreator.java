/* Stand-in for ConvenientBanner (no registry serves it): a looping pager of the creator's holders with a dot indicator and item clicks. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
