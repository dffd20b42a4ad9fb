/*
 * RxPermissions handlers for GuideActivity. The result consumer warns about denied permissions and
 * starts one version check, and the error consumers ignore what they receive.
 */
package galranor.com.mainmodule.guide

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import melneTro.utils.toast

/**
 * 权限结果：拒绝且可再次申请的提示未授权；结果到齐后（主线程的下一轮）检查版本
 */
class RequestResultConsumer(val activity: GuideActivity) : Consumer<Permission> {

    /**
     * Set on the first result and never cleared, so later results on the same instance do not
     * start another version check.
     */
    private var checking = false

    override fun accept(permission: Permission) {
        if (!permission.granted && permission.shouldShowRequestPermissionRationale) {
            (permission.name + "权限未授权").toast()
        }
        if (!checking) {
            checking = true
            AndroidSchedulers.mainThread().scheduleDirect { activity.loginPresenter.upVersion() }
        }
    }
}

typealias PollResultConsumer = RequestResultConsumer

/** 外层 Observable 发出的是权限请求的 Disposable，无需处理 */
object RequestErrorConsumer : Consumer<Any> {
    override fun accept(any: Any) {
    }
}

object PollErrorConsumer : Consumer<Any> by RequestErrorConsumer
