/*
 * Fixes the creation order of every screen. After the layout is set, the activity joins the
 * default EventBus only if it declares @Subscribe methods, runs the subclass hooks in a set order,
 * and leaves the bus again on destroy. hasSubscriber is shared with BaseFragment for the same
 * check.
 */
package melneTro.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 所有Activity的基类：设置布局后依次调用 initializeComponents、initializePresenter、init、data
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayout(): Int
    abstract fun initializeComponents()
    abstract fun initializePresenter()
    abstract fun init()
    abstract fun data()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        // EventBus rejects registering an object without @Subscribe methods, hence the check.
        // Because registration comes before the hooks, a sticky event is delivered before
        // initializeComponents runs.
        if (hasSubscriber(this)) EventBus.getDefault().register(this)
        initializeComponents()
        initializePresenter()
        init()
        data()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 布局的根View */
    fun getView(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    /** 以布局创建对话框（不显示），返回其View */
    fun showMyDialog(layoutId: Int, cancelable: Boolean): View {
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        Dialog(this).apply {
            setContentView(view)
            setCancelable(cancelable)
        }
        return view
    }
}

/** 含@Subscribe方法的对象才注册EventBus */
fun hasSubscriber(any: Any) = any.javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
