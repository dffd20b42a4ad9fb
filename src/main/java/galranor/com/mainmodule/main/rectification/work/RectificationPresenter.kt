/*
 * Presenter that sends rectification requests from the view to RectificationProxy, and batch file
 * uploads to RegisteredProxy. Each method builds an Observable from one proxy call and attaches
 * side effects: each emitted item goes to view.onSuccess, and any error becomes view.fail with a
 * fixed message. The Observable is then passed to addSubscription, inherited from BasePresenter.
 * The callbacks reach the view through the inherited view property with !!, so a view must be
 * attached when an item or error arrives, or a NullPointerException is thrown.
 */
package galranor.com.mainmodule.main.rectification.work

import melneTro.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import javax.inject.Inject
import galranor.com.mainmodule.main.patrol.bean.BaseUpLoadImageBean
import galranor.com.mainmodule.main.rectification.bean.ReqDepartBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListPersonBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListTimeBean_R
import galranor.com.mainmodule.main.rectification.bean.ReqOperListTimeBean
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskById
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskListBean
import galranor.com.mainmodule.main.rectification.bean.ReqUpdateTaskBean
import galranor.com.mainmodule.registered.work.RegisteredProxy

/**
 * Both proxies are supplied by constructor injection; the view type is fixed as
 * RectificationBackView by the BasePresenter type argument.
 */
class RectificationPresenter @Inject constructor(var rectificationProxy: RectificationProxy,
        var registeredProxy: RegisteredProxy) : BasePresenter<RectificationBackView>() {


    fun operListTime(reqOperListTimeBean: ReqOperListTimeBean) {
        // observeOn moves the callbacks below it onto the Android main thread, so the view is
        // touched only from that thread.
        val observable = rectificationProxy.operListTime(reqOperListTimeBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    // doAfterNext runs after the item has been passed downstream, so the view sees
                    // each result once the subscriber has received it.
                    view!!.onSuccess(it)
                }.doOnError {
                    // doOnError only adds a side effect: the error still reaches the subscriber,
                    // and the view gets a generic "request exception" text without the throwable's
                    // details.
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }


    fun headListTime(reqHeadListTimeBean_R: ReqHeadListTimeBean_R) {
        // Same pattern as operListTime: main-thread delivery, onSuccess per item, generic failure
        // text.
        val observable = rectificationProxy.headListTime(reqHeadListTimeBean_R)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }


    fun getDepart(reqDepartBean: ReqDepartBean) {
        // Same pattern, for the department request.
        val observable = rectificationProxy.getDepart(reqDepartBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }


    fun reformSITaskList(reqDepartBean: ReqReformSITaskListBean) {
        // Same pattern, for the task list request.
        val observable = rectificationProxy.reformSITaskList(reqDepartBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }

    fun reformSITaskById(reqDepartBean: ReqReformSITaskById) {
        // Same pattern, for fetching one task by id.
        val observable = rectificationProxy.reformSITaskById(reqDepartBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }


    fun headListPerson(reqDepartBean: ReqHeadListPersonBean) {
        // Same pattern, for the person list request.
        val observable = rectificationProxy.headListPerson(reqDepartBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }


    fun updateTask(reqUpdateTaskBean: ReqUpdateTaskBean) {
        // Same pattern, for the task update request.
        val observable = rectificationProxy.updateTask(reqUpdateTaskBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    view!!.onSuccess(it)
                }.doOnError {
                    view!!.fail("请求异常")
                }
        addSubscription(observable)
    }

    fun upLoadMoreFiles(files: List<File>) {
        // This chain has no observeOn, so onSuccess and fail run on whatever thread batchupload
        // emits on.
        var observable = registeredProxy.batchupload(files)
                .doAfterNext {
                    // Each emitted item is wrapped in a BaseUpLoadImageBean before it reaches the
                    // view.
                    view!!.onSuccess(BaseUpLoadImageBean(it))
                }.doOnError {
                    // Upload errors get their own message, "image upload failed", rather than the
                    // generic request text.
                    view!!.fail("图片上传失败")
                }

        addSubscription(observable)
    }

}
