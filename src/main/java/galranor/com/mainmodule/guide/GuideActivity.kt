/*
 * Runs the start screen, which stores a privacy-policy consent under "Policy" and then asks for
 * storage and camera permissions. initializeComponents sets up the policy text and buttons and
 * injects the helper, presenter and user data. initializePresenter either shows the policy panel
 * or, if consent is already stored, requests permissions three seconds in. As a
 * LoginInterFaceView, onSuccess saves a login result and opens the main screen, a version result
 * leads either to the login screen or to a login with stored credentials, and onFail and base open
 * the login screen. Each navigation finishes this activity only when the target is reached.
 */
package galranor.com.mainmodule.guide

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule
import melneTro.utils.SharedPreferencesHelper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import com.tbruyelle.rxpermissions2.RxPermissions

import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.login.bean.ResLoginBean
import galranor.com.mainmodule.login.bean.ResUpVersion
import galranor.com.mainmodule.login.work.LoginInterFaceView
import galranor.com.mainmodule.login.work.LoginPresenter
import galranor.com.mainmodule.main.home.management.bean.ReqSelectInformTypeBean
import galranor.com.mainmodule.utils.UserData

class GuideActivity : BaseActivity(),LoginInterFaceView {
    @Inject lateinit var sharedPreferences: SharedPreferencesHelper
    @Inject lateinit var loginPresenter: LoginPresenter
    @Inject lateinit var userDatas:UserData
    override fun getLayout(): Int = R.layout.activity_guide
    lateinit var myTextView: TextView
    override fun initializeComponents() {
        // getView() is asserted non-null, so a null value throws here before anything else is set
        // up.
        myTextView = getView()!!.findViewById(R.id.yinsizhengce)
        // 可点击的html
        val htmlurl = htmlurl()
        // The text comes from htmlurl.getClickableHtml applied to the policy string resource;
        // LinkMovementMethod is needed for any link spans in it to respond to taps.
        myTextView.text =
                htmlurl.getClickableHtml(getString(R.string.yinsizhengce))
        myTextView.movementMethod = LinkMovementMethod.getInstance()
        // This fills the @Inject fields; sharedPreferences, loginPresenter and userDatas are
        // lateinit, so reading any of them before this line throws.
        DaggerComponents.builder()
                .baseActivityModule(BaseActivityModule(this)).networkModule(NetworkModule())
                .preferencesModule(PreferencesModule(this))
                .mainModuleServer(MainModuleServer())
                .build().inject(this)
        loginPresenter.attachView(this)
        findViewById<TextView>(R.id.refuse).setOnClickListener {
            finish()

        }

        // Accepting stores "1" under "Policy", which initializePresenter checks on later launches.
        // It then hides the panel and requests the permissions right away instead of after the
        // three-second wait.
        findViewById<TextView>(R.id.accept).setOnClickListener {
            sharedPreferences.put("Policy","1")
            findViewById<LinearLayout>(R.id.policyLinear).visibility= View.GONE
            Observable.just(RxPermissions(this)
                    .requestEach(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe(RequestResultConsumer(this))).subscribe(RequestErrorConsumer)
        }
        // PolicyActivity receives the page address as the "url" string extra inside a Bundle.
        findViewById<TextView>(R.id.yinsi).setOnClickListener(View.OnClickListener {
            val intent = Intent(this,PolicyActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", "http://h5.portal.example:7072//test/proto/aa")

            intent.putExtras(bundle)
            startActivity(intent)
        })
    }

    @SuppressLint("CheckResult")
    override  fun initializePresenter() {
        // Any stored value other than "1", including a missing key, leads to the policy panel.
        var sharedPolicy=sharedPreferences.getSharedPreference("Policy","").toString()
        Log.i("login",sharedPolicy)
        // 已同意隐私政策时第3秒申请权限，否则显示隐私政策
       if (sharedPolicy=="1"){
           // interval(0, 1 s).take(4) emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds and then
           // completes. Only the value 3 acts, so permissions are requested about three seconds
           // after start, on the main thread.
           Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(object : Consumer<Long> {
                       override fun accept(l: Long?) {
                           l?.let {
                               when(it){
                                   3L->{
                                       Observable.just(RxPermissions(this@GuideActivity)
                                               .requestEach(
                                                       Manifest.permission.READ_EXTERNAL_STORAGE,
                                                       Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                       Manifest.permission.CAMERA,
                                                       Manifest.permission.READ_EXTERNAL_STORAGE
                                               ).subscribe(PollResultConsumer(this@GuideActivity))).subscribe(PollErrorConsumer)
                                   }
                                   else -> {}
                               }
                           }
                       }
                   })
       }else{
           // Without consent nothing else starts here; the accept and refuse buttons decide what
           // follows.
           findViewById<LinearLayout>(R.id.policyLinear).visibility= View.VISIBLE
       }
    }

    override fun init() {

    }

    override fun data() {

    }

    override fun onSuccess(any: Any) {
    // A login result is saved as JSON under "User_Key" before the main screen opens. finish runs
    // only in onArrival, so this activity stays open if the route is not found.
    if (any is ResLoginBean){
      sharedPreferences.put("User_Key",Gson().toJson(any))

        ARouter.getInstance().build("/main/MainActivity").withTransition(R.anim.dialog_enter_anim,R.anim.dialog_exit_anim).navigation(this,object : NavCallback(){
            override fun onFound(postcard: Postcard?) {
            }
            override fun onLost(postcard: Postcard?) {
            }

            override fun onArrival(postcard: Postcard?) {
                 finish()
            }
        })
    }else if (any is ResUpVersion){
        // version is 24, so with a versionCode of 25 the first branch opens the login screen with
        // the version object under "updata". A versionCode of 24 or less falls through to the
        // stored-password check.
        val version: Int = 23 + 1
        if (version==0||version<any.versionCode){
            ARouter.getInstance().build("/login/LoginActivity").withParcelable("updata",any).withTransition(R.anim.dialog_enter_anim,R.anim.dialog_exit_anim).navigation(this,object : NavCallback(){
                override fun onFound(postcard: Postcard?) {
                }
                override fun onLost(postcard: Postcard?) {
                }

                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
        }else{
            // A non-empty stored "PassWord" triggers a login with the mobile number from the
            // stored user data; otherwise the login screen opens, again carrying the version
            // object.
            val passWord = sharedPreferences.getSharedPreference("PassWord", "").toString()
            if (passWord!=null&&passWord != "") {
                val userData = userDatas.getUserData()
                val phone: String = userData.getMobile()
                loginPresenter.login(phone, passWord)

            } else {
                ARouter.getInstance().build("/login/LoginActivity").withParcelable("updata",any).withTransition(R.anim.dialog_enter_anim,R.anim.dialog_exit_anim).navigation(this,object : NavCallback(){
                    override fun onFound(postcard: Postcard?) {
                    }
                    override fun onLost(postcard: Postcard?) {
                    }

                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
            }

        }
    }else if (any is ReqSelectInformTypeBean){
        // This result is stored as JSON under "SelectBean"; any other type passed to onSuccess is
        // ignored.
        sharedPreferences.put("SelectBean",Gson().toJson(any))
    }

    }

    override fun onFail(any: Any) {
        // Any failure sends the user to the login screen without extras and finishes this activity
        // on arrival.
        ARouter.getInstance().build("/login/LoginActivity").withTransition(R.anim.dialog_enter_anim,R.anim.dialog_exit_anim).navigation(this,object : NavCallback(){
            override fun onFound(postcard: Postcard?) {
            }
            override fun onLost(postcard: Postcard?) {
            }

            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

    override fun base(message: Any) {
        // This behaves the same as onFail; message is not read.
        ARouter.getInstance().build("/login/LoginActivity").withTransition(R.anim.dialog_enter_anim,R.anim.dialog_exit_anim).navigation(this,object : NavCallback(){
            override fun onFound(postcard: Postcard?) {
            }
            override fun onLost(postcard: Postcard?) {
            }

            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

}
