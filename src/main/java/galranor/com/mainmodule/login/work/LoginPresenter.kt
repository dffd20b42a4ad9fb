/*
 * Presenter for login and the version check. Each method takes the request from LoginProxy, moves
 * delivery to the main thread and hands the observable to addSubscription.
 */
package galranor.com.mainmodule.login.work

import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import melneTro.base.BasePresenter

/**
 * 登录与版本检查：成功的数据交给 onSuccess，服务器拒绝的交给 base，请求异常交给 onFail
 */
class LoginPresenter @Inject constructor(var loginProxy: LoginProxy) : BasePresenter<LoginInterFaceView>() {

    fun login(phone: String, passWord: String) {
        val observable = loginProxy.login(phone, passWord)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                // Runs after the item is emitted. data!! throws when a 200 reply carries no data,
                // and view!! throws once the view is detached.
                if (it.code == 200) view!!.onSuccess(it.data!!) else view!!.base(it.message)
            }.doOnError {
                // Network or parsing errors reach the view as a fixed message, not as the
                // exception.
                view!!.onFail("请求异常")
            }
        addSubscription(observable)
    }

    fun upVersion() {
        val observable = loginProxy.upVersion()
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                if (it.code == 200) view!!.onSuccess(it.data!!) else view!!.base(it.message)
            }.doOnError {
                view!!.onFail("请求异常")
            }
        addSubscription(observable)
    }
}
