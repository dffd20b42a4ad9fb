/*
 * Turns one problem-list request into view callbacks.
 */
package galranor.com.mainmodule.main.problem.work

import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import melneTro.base.BasePresenter

/**
 * 问题清单：成功的数据交给 onSuccess，服务器拒绝的交给 base，请求异常交给 onFail
 */
class ProblemPresenter @Inject constructor(var problemProxy: ProblemProxy) : BasePresenter<ProblemBackView>() {

    fun reformTaskJianList(req: ReqReformTaskJianListBean) {
        // Because observeOn comes before both callbacks, the view is called on the Android main
        // thread.
        val observable = problemProxy.reformTaskJianList(req)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                // Only code 200 counts as success, so a 500 sends it.message to base; data!!
                // throws if a 200 response carries no data.
                if (it.code == 200) view!!.onSuccess(it.data!!) else view!!.base(it.message)
            }.doOnError {
                view!!.onFail("请求异常")
            }
        addSubscription(observable)
    }
}
