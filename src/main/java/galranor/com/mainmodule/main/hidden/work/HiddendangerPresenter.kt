/*
 * Presenter for the hidden-danger list. It wraps the proxy's request the same way LoginPresenter
 * does.
 */
package galranor.com.mainmodule.main.hidden.work

import galranor.com.mainmodule.main.hidden.bean.ReqHiddenDangerListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import melneTro.base.BasePresenter

/**
 * 隐患列表：成功的数据交给 onSuccess，服务器拒绝的交给 base，请求异常交给 onFail
 */
class HiddendangerPresenter @Inject constructor(var hiddendangerProxy: HiddendangerProxy) : BasePresenter<HiddendangerBackView>() {

    fun hiddenDangerList(req: ReqHiddenDangerListBean) {
        val observable = hiddendangerProxy.hiddenDangerList(req)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                // Callbacks run on the main thread because of observeOn. A 200 reply with null
                // data throws at data!!.
                if (it.code == 200) view!!.onSuccess(it.data!!) else view!!.base(it.message)
            }.doOnError {
                // The fragment steps its page number back when this is called, so the next
                // load-more asks for the failed page again.
                view!!.onFail("请求异常")
            }
        addSubscription(observable)
    }
}
