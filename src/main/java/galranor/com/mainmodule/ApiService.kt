/*
 * Retrofit interface for the server's endpoints. MainModuleServer creates the implementation, and
 * LoginProxy, HiddendangerProxy and HomeFragment call it. Every method is a POST whose reply is
 * wrapped in BaseBean, and presenters check its code against 200 before passing the data on.
 * Request beans go in the body, except login, which sends a plain map, and batchupload, which
 * sends multipart file parts. operListTime is overloaded: the rectification and patrol versions
 * both post to oper/listTime, and the argument's bean type picks between them. Methods typed
 * BaseBean<JsonElement> leave the data unparsed, so each caller must read its shape itself.
 */
package galranor.com.mainmodule

import com.google.gson.JsonElement
import galranor.com.mainmodule.login.bean.ResLoginBean
import galranor.com.mainmodule.login.bean.ResUpVersion
import galranor.com.mainmodule.main.hidden.bean.ReqHiddenDangerListBean
import galranor.com.mainmodule.main.hidden.bean.ResHiddenDangerListBean
import galranor.com.mainmodule.main.home.home.bean.BannerBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperDesBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqPatrolExamineBean
import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import galranor.com.mainmodule.main.problem.bean.ResReformTaskJianListBean
import galranor.com.mainmodule.main.rectification.bean.ReqDepartBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListPersonBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListTimeBean_R
import galranor.com.mainmodule.main.rectification.bean.ReqOperListTimeBean
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskById
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskListBean
import galranor.com.mainmodule.main.rectification.bean.ReqUpdateTaskBean
import galranor.com.mainmodule.main.rectification.bean.ResReformSITaskListBean
import io.reactivex.Observable
import melneTro.base.BaseBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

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

    /*整改：巡查列表、负责人列表、部门、整改任务、负责人、修改任务*/
    @POST("oper/listTime")
    fun operListTime(@Body req: ReqOperListTimeBean): Observable<BaseBean<JsonElement>>

    /**
     * Sends ReqHeadListTimeBean_R, and the reply's data comes back as raw JSON.
     */
    @POST("task/headListTime")
    fun headListTime(@Body req: ReqHeadListTimeBean_R): Observable<BaseBean<JsonElement>>

    /**
     * The department list also comes back as a raw JsonElement for the caller to parse.
     */
    @POST("depart/list")
    fun getDepart(@Body req: ReqDepartBean): Observable<BaseBean<JsonElement>>

    /**
     * Unlike its neighbours, this method has a typed response, so the converter builds
     * ResReformSITaskListBean directly.
     */
    @POST("task/list")
    fun reformSITaskList(@Body req: ReqReformSITaskListBean): Observable<BaseBean<ResReformSITaskListBean>>

    /**
     * Fetches a single task, selected by the fields of ReqReformSITaskById.
     */
    @POST("task/byId")
    fun reformSITaskById(@Body req: ReqReformSITaskById): Observable<BaseBean<JsonElement>>

    /**
     * Posts ReqHeadListPersonBean, and the data comes back untyped.
     */
    @POST("person/list")
    fun headListPerson(@Body req: ReqHeadListPersonBean): Observable<BaseBean<JsonElement>>

    /**
     * The reply to a task change is not typed beyond JsonElement.
     */
    @POST("task/update")
    fun updateTask(@Body req: ReqUpdateTaskBean): Observable<BaseBean<JsonElement>>

    /*多文件上传：返回保存的路径*/
    @Multipart
    @POST("file/batchupload")
    fun batchupload(@Part files: List<MultipartBody.Part>): Observable<BaseBean<ArrayList<String>>>

    /*隐患列表：按部门、审核状态、创建人、时间筛选，分页*/
    @POST("hiddenDanger/list")
    fun hiddenDangerList(@Body req: ReqHiddenDangerListBean): Observable<BaseBean<ResHiddenDangerListBean>>

    /*巡查：列表、待办列表、详情、详情条目、审核*/
    @POST("oper/listTime")
    fun operListTime(@Body req: galranor.com.mainmodule.main.patrol.bean.ReqOperListTimeBean): Observable<BaseBean<JsonElement>>

    /**
     * Shares the oper/list path with operListS. The two differ only in the body bean they
     * serialize.
     */
    @POST("oper/list")
    fun operList(@Body req: ReqOperListBean): Observable<BaseBean<JsonElement>>

    /**
     * Uses the same path as operInfoS, which sends ReqOperInfoBeanS instead.
     */
    @POST("oper/info")
    fun operInfo(@Body req: ReqOperInfoBean): Observable<BaseBean<JsonElement>>

    @POST("oper/des")
    fun operDes(@Body req: ReqOperDesBean): Observable<BaseBean<JsonElement>>

    /**
     * Takes the same ReqPatrolExamineBean as headExamine and only the path differs, so calling the
     * wrong method sends the same body to the other review endpoint.
     */
    @POST("oper/examine")
    fun patrolExamine(@Body req: ReqPatrolExamineBean): Observable<BaseBean<JsonElement>>

    @POST("oper/headExamine")
    fun headExamine(@Body req: ReqPatrolExamineBean): Observable<BaseBean<JsonElement>>

    @POST("oper/list")
    fun operListS(@Body req: ReqOperListBeanS): Observable<BaseBean<JsonElement>>

    @POST("oper/info")
    fun operInfoS(@Body req: ReqOperInfoBeanS): Observable<BaseBean<JsonElement>>
}
