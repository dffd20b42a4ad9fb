/*
 * Login screen. initializeComponents injects the preferences helper and LoginPresenter, and
 * initializePresenter attaches this view to the presenter. The button handler checks the phone and
 * password before asking the presenter to log in. The presenter answers through onSuccess, onFail
 * and base. On success, the user data and password are saved and MainActivity opens in place of
 * this screen.
 */
package galranor.com.mainmodule.login

import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.login.bean.ResLoginBean
import galranor.com.mainmodule.login.work.LoginInterFaceView
import galranor.com.mainmodule.login.work.LoginPresenter
import javax.inject.Inject
import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.Constant
import melneTro.network.NetworkModule
import melneTro.utils.SharedPreferencesHelper
import melneTro.utils.isPassWord
import melneTro.utils.isPhone
import melneTro.utils.toast

/**
 * 登录
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity(), LoginInterFaceView {

    @Inject
    lateinit var sharedPreferences: SharedPreferencesHelper
    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Holds the password from the latest tap so that onSuccess can save it. A second tap before
     * the reply arrives replaces it.
     */
    private var passWord = ""

    override fun getLayout(): Int = R.layout.activity_login

    override fun initializeComponents() {
        // Each module gets a new instance, and this activity is the context for the base and
        // preferences modules.
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(this))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(this))
            .mainModuleServer(MainModuleServer())
            .build().inject(this)
    }

    override fun initializePresenter() {
        loginPresenter.attachView(this)
    }

    override fun init() {
        findViewById<android.view.View>(R.id.loginButton).setOnClickListener {
            val phone = findViewById<EditText>(R.id.loginPhone).text.toString()
            passWord = findViewById<EditText>(R.id.loginPassword).text.toString()
            // The phone is checked first, so when both fields are invalid only the phone message
            // shows.
            if (!phone.isPhone()) {
                "请输入11位手机号".toast()
            } else if (!passWord.isPassWord()) {
                "密码为6-20位字母和数字".toast()
            } else {
                loginPresenter.login(phone, passWord)
            }
        }
    }

    override fun data() {
    }

    /**
     * Only a ResLoginBean reply leads to saving and navigation. Replies of any other type are
     * ignored.
     */
    override fun onSuccess(any: Any) {
        if (any is ResLoginBean) {
            sharedPreferences.put(Constant.USER_KEY, Gson().toJson(any))
            sharedPreferences.put(Constant.PassWord, passWord)
            ARouter.getInstance().build("/main/MainActivity").navigation(this)
            // Finishing removes the login screen from the back stack, so pressing Back in
            // MainActivity does not return here.
            finish()
        }
    }

    override fun onFail(any: Any) {
        any.toString().toast()
    }

    override fun base(message: Any) {
        message.toString().toast()
    }
}
