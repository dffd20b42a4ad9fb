/*
 * Gives fragments a fixed view lifecycle. The layout is inflated and ButterKnife-bound in
 * onCreateView, EventBus registration and the subclass hooks follow in onViewCreated, and both are
 * undone in onDestroyView. Events therefore reach a fragment only while it has a view, and a
 * fragment whose view is recreated binds and registers again.
 */
package melneTro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import org.greenrobot.eventbus.EventBus

/**
 * 所有Fragment的基类：绑定View后依次调用 initializeComponents、initializePresenter、initView、initData
 */
abstract class BaseFragment : Fragment() {

    private var unbinder: Unbinder? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initializeComponents()
    abstract fun initializePresenter()
    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        val view = inflater.inflate(getLayoutId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasSubscriber(this)) EventBus.getDefault().register(this)
        initializeComponents()
        initializePresenter()
        initView()
        initData()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        unbinder?.unbind()
        super.onDestroyView()
    }
}
