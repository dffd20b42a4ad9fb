/*
 * Binds banner items to a page: initView looks up the image view, and updateUI loads the item's
 * image into it, so updateUI must not run before initView.
 */
package galranor.com.mainmodule.widget

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.home.bean.BannerBean
import melneTro.utils.load

/**
 * 轮播图的一页
 */
class LocalImageHolderView(itemView: View) : Holder<BannerBean>(itemView) {

    private lateinit var imageView: ImageView

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.bannerImage)
    }

    override fun updateUI(data: BannerBean) {
        imageView.load(data.image)
    }
}
