/*
 * Main screen with two tabs. Each tap builds a new fragment and swaps it into mainContainer, so a
 * tab's state is not kept between switches.
 */
package galranor.com.mainmodule.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.home.HomeFragment
import galranor.com.mainmodule.main.more.MoreFragment
import melneTro.base.BaseActivity

/**
 * 主页：首页与我的
 */
@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_main

    override fun initializeComponents() {
    }

    override fun initializePresenter() {
    }

    override fun init() {
        // Tapping Home while Home is already shown still replaces it with a fresh instance.
        findViewById<TextView>(R.id.mainHome).setOnClickListener { show(HomeFragment()) }
        findViewById<TextView>(R.id.mainMore).setOnClickListener { show(MoreFragment()) }
        show(HomeFragment())
    }

    override fun data() {
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever fragment is in mainContainer before adding the new one.
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).commit()
    }
}
