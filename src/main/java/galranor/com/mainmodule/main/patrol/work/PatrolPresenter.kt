/*
 * Turns patrol screen actions into network requests and reports each outcome to the attached
 * PatrolView. Every public method follows one path: get an observable from one of the three
 * injected proxies, add a success hook that passes each emitted item to view.onSuccess, add an
 * error hook that passes a fixed message to view.onError, then hand the chain to addSubscription
 * from BasePresenter. The methods share no state besides the proxies and the view. None of them
 * depends on another having run first.
 */
package galranor.com.mainmodule.main.patrol.work

import melneTro.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import javax.inject.Inject

import galranor.com.mainmodule.main.patrol.bean.BaseUpLoadImageBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperDesBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqOperListTimeBean
import galranor.com.mainmodule.main.patrol.bean.ReqPatrolExamineBean
import galranor.com.mainmodule.main.rectification.bean.ReqDepartBean
import galranor.com.mainmodule.main.rectification.work.RectificationProxy
import galranor.com.mainmodule.registered.work.RegisteredProxy

/**
 * Patrol queries and reviews go through patrolProxy, image uploads through registeredProxy and the
 * department list through rectificationProxy; all three arrive by constructor injection.
 */
class PatrolPresenter @Inject constructor(var patrolProxy: PatrolProxy,
                                          var registeredProxy: RegisteredProxy, var rectificationProxy: RectificationProxy) :
        BasePresenter<PatrolView>() {

    /**
     * 巡查列表
     */
    fun operListTime(reqOperListTimeBean: ReqOperListTimeBean) {
        // Switching to the main thread before the hooks lets the view callbacks touch the UI; the
        // same step appears in every query method below.
        var observable = patrolProxy.operListTime(reqOperListTimeBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { resOperListTimeBean ->
                    view!!.onSuccess(b = resOperListTimeBean)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        // The chain is only assembled above; its hooks run only when items or errors pass through
        // after something subscribes to it.
        addSubscription(observable)
    }

    /**
     * 部门列表
     */
    fun getDepart(reqDepartBean: ReqDepartBean) {

        // Same shape as operListTime, but the request goes to rectificationProxy, so the
        // department response reaches the view through the same onSuccess(b) call as every patrol
        // response.
        val observable = rectificationProxy.getDepart(reqDepartBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { bean ->

                    view!!.onSuccess(b = bean)

                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)

    }

    /**
     * 我的待办待审批任务列表
     */
    fun operList(reqOperListBean: ReqOperListBean) {
        // doOnError only observes the failure; the error still travels on to whatever subscriber
        // addSubscription attaches.
        var observable = patrolProxy.operList(reqOperListBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { resOperListBean ->
                    view!!.onSuccess(b = resOperListBean)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)
    }


    /**
     * 巡查详情
     */
    fun operInfo(reqOperInfoBean: ReqOperInfoBean) {
        // view!! requires the view to still be attached when a response or error arrives; if it is
        // null at that moment the hook throws a NullPointerException.
        var observable = patrolProxy.operInfo(reqOperInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { resOperListBean ->
                    view!!.onSuccess(b = resOperListBean)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)
    }

    /**
     * 巡查详情
     */
    fun operDes(reqOperDesBean: ReqOperDesBean) {
        // operDes differs from operInfo only in its request type and proxy call; the response goes
        // to the same onSuccess callback.
        var observable = patrolProxy.operDes(reqOperDesBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { resOperDesBean ->
                    view!!.onSuccess(b = resOperDesBean)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)
    }

    /**
     * 多张图片
     */
    fun upLoadMoreFiles(files: List<File>) {

        // Failures here report a message of their own rather than the shared request-error text
        // used by the query methods.
        val observable = registeredProxy.batchupload(files)

                .doAfterNext {

                    // The emitted image list is wrapped in BaseUpLoadImageBean before it reaches the
                    // view, so the view receives a bean rather than a raw list.
                    view!!.onSuccess(b = BaseUpLoadImageBean(imageList = it))

                }.doOnError {
                    //请求异常

                    view!!.onError(message = "图片上传失败")
                }

        // No observeOn is applied in this chain, so both hooks run on whatever thread batchupload
        // emits on.
        addSubscription(observable)
    }

    /**
     * 巡查审核通过等操作
     */
    fun patrolExamine(reqPatrolExamineBean: ReqPatrolExamineBean) {
        // Like upLoadMoreFiles, this submit path has no observeOn, so the view callbacks run on
        // the proxy's emitting thread, and failures use the submit-failure message.
        var observable = patrolProxy.patrolExamine(reqPatrolExamineBean)
                .doAfterNext { resPostCallBackBean ->
                    view!!.onSuccess(b = resPostCallBackBean)
                }
                .doOnError { e ->
                    view!!.onError(message = "提交失败")
                }
        addSubscription(observable)
    }





/**
 * 巡查审核通过等操作
 */
fun headExamine(reqPatrolExamineBean: ReqPatrolExamineBean) {
    // Identical to patrolExamine except that it calls headExamine on the proxy with the same
    // request bean type.
    var observable = patrolProxy.headExamine(reqPatrolExamineBean)
            .doAfterNext { resPostCallBackBean ->
                view!!.onSuccess(b = resPostCallBackBean)
            }
            .doOnError { e ->
                view!!.onError(message = "提交失败")
            }
    addSubscription(observable)
}

    /**
     * 我的待办待审批任务列表
     */
    fun operListS(reqOperListBean: ReqOperListBeanS) {
        // The S-suffixed variants take ReqOperListBeanS and ReqOperInfoBeanS instead of the plain
        // beans, but otherwise repeat operList and operInfo, including the switch to the main
        // thread.
        var observable = patrolProxy.operListS(reqOperListBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { s ->
                    view!!.onSuccess(b = s)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)


    }


    /**
     * 巡查详情
     */
    fun operInfoS(reqOperListBean: ReqOperInfoBeanS) {
        // The emitted item reaches the view unchanged, so the view receives whatever response type
        // operInfoS emits.
        var observable = patrolProxy.operInfoS(reqOperListBean)
                .observeOn(AndroidSchedulers.mainThread())
                //请求成功
                .doAfterNext { s ->
                    view!!.onSuccess(b = s)
                }
                .doOnError { e ->
                    view!!.onError(message = "请求异常")
                }
        addSubscription(observable)


    }


}
