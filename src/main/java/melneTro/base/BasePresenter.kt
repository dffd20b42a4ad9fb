/*
 * Holds the attached view and the disposables of requests started through addSubscription, each
 * subscribed on the IO scheduler.
 */
package melneTro.base

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter基类：持有View，在IO线程订阅请求并保存Disposable
 */
open class BasePresenter<V> {

    var view: V? = null
    private val disposables = CompositeDisposable()

    fun attachView(v: V) {
        view = v
    }

    /** 视图销毁时调用：清除View并取消未完成的请求 */
    fun detachView() {
        view = null
        // clear, unlike dispose, leaves the container usable, so a presenter attached again can
        // still add requests.
        disposables.clear()
    }

    fun addSubscription(observable: Observable<*>) {
        // 结果与错误已由调用方的 doAfterNext / doOnError 交给View
        disposables.add(observable.subscribeOn(Schedulers.io()).subscribe({}, {}))
    }
}
