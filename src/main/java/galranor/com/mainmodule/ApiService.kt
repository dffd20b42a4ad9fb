package galranor.com.mainmodule

import galranor.com.mainmodule.login.bean.ResLoginBean
import galranor.com.mainmodule.login.bean.ResUpVersion
import galranor.com.mainmodule.main.home.home.bean.BannerBean
import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import galranor.com.mainmodule.main.problem.bean.ResReformTaskJianListBean
import io.reactivex.Observable
import melneTro.base.BaseBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 服务器接口
 */
interface ApiService {

    /*首页轮播图*/
    @POST("banner/list")
    fun bannerList(): Observable<BaseBean<ArrayList<BannerBean>>>

    /*登录：mobile、password*/
    @POST("login")
    fun login(@Body body: Map<String, String>): Observable<BaseBean<ResLoginBean>>

    /*最新版本*/
    @POST("version")
    fun upVersion(): Observable<BaseBean<ResUpVersion>>

    /*问题清单：按来源、状态筛选，分页*/
    @POST("reformTask/jianList")
    fun reformTaskJianList(@Body req: ReqReformTaskJianListBean): Observable<BaseBean<ResReformTaskJianListBean>>
}
