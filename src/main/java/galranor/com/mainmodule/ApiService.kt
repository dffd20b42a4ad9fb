package galranor.com.mainmodule

import galranor.com.mainmodule.main.home.home.bean.BannerBean
import io.reactivex.Observable
import melneTro.base.BaseBean
import retrofit2.http.POST

/**
 * 服务器接口
 */
interface ApiService {

    /*首页轮播图*/
    @POST("banner/list")
    fun bannerList(): Observable<BaseBean<ArrayList<BannerBean>>>
}
