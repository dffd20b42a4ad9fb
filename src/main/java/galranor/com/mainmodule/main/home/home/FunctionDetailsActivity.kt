/*
 * Shows the sub-functions of one home-screen category, chosen by the integer "type" extra. Types
 * 0, 1 and 3 build icon-and-title rows in a vertical list, type 2 builds background-and-icon tiles
 * in a two-column grid, and any other value leaves the list empty and the bar title unset. The
 * fixed arrays below are paired by index into beans and handed, with the type, to the injected
 * adapter. For type 2 a scan button is shown to users whose role string contains "2". Tapping it
 * requests camera and storage permission and opens the QR route once the camera is granted.
 */
package galranor.com.mainmodule.main.home.home

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import melneTro.base.BaseActivity
import melneTro.base.BaseActivityModule
import melneTro.base.PreferencesModule
import melneTro.network.NetworkModule
import melneTro.utils.toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_function_details.*

import galranor.com.mainmodule.DaggerComponents
import galranor.com.mainmodule.MainModuleServer
import galranor.com.mainmodule.R
import galranor.com.mainmodule.main.home.home.adapter.FunctionDetailsAdapter
import galranor.com.mainmodule.utils.UserData

@Route(path = "/main/home/home/FunctionDetailsActivity")
class FunctionDetailsActivity : BaseActivity() {

    @Inject
    lateinit var functionDetailsAdapter: FunctionDetailsAdapter
    @Inject
    lateinit var userData: UserData

    /**
     * Each title list is paired by index with the icon list that follows it, so each pair must
     * keep the same length and order.
     */
    var GLlistData: ArrayList<String> = arrayListOf(
        "通知通报、制度文件管理", "法律法规",
        "标准规范", "安全生产标准化考评规范"
    )
    var GLlistDataIcon: ArrayList<Int> = arrayListOf(
        R.mipmap.tzicon,
        R.mipmap.flicon, R.mipmap.bzgficon, R.mipmap.gficon
    )
    var JYlistData: ArrayList<String> = arrayListOf(
        "实践分享", "事故案例", "网上比武", "安全讲堂", "教育培训"
    )
    var JYlistDataIcon: ArrayList<Int> = arrayListOf(
        R.mipmap.sjfxicon, R.mipmap.sgalicon,
        R.mipmap.wsbwicon, R.mipmap.aqjticon, R.mipmap.jypxicon
    )
    /**
     * Background drawables for the type 2 tiles, paired by index with the icons in YHlistDataIcon.
     */
    var YHlistData: ArrayList<Int> = arrayListOf(
        R.mipmap.yhpc_bg, R.mipmap.zgfk_bg,
        R.mipmap.zzpc_bg, R.mipmap.xfzg_bg
    )
    var YHlistDataIcon: ArrayList<Int> = arrayListOf(
        R.mipmap.yhpcicon, R.mipmap.zgfkicon,
        R.mipmap.zzpcicon, R.mipmap.xfzgicon
    )
    var QTlistData: ArrayList<String> =
        arrayListOf("相关方管理", "特种设备管理", "危险点管理")
    var QTlistDataIcon: ArrayList<Int> =
        arrayListOf(R.mipmap.xgfglicon, R.mipmap.sbglicon, R.mipmap.xdglicon)

    override fun getLayout(): Int {
        return R.layout.activity_function_details
    }

    override fun initializeComponents() {
        DaggerComponents.builder()
            .baseActivityModule(BaseActivityModule(this))
            .networkModule(NetworkModule())
            .preferencesModule(PreferencesModule(this))
            .mainModuleServer(MainModuleServer())
            .build()
            .inject(this)
    }

    override fun init() {
        // A missing extra gives -1. That value matches no branch in getDataList, so the list is
        // empty.
        val type: Int = intent.getIntExtra("type", -1)
        //type==2（隐患排查整改）使用两列网格布局，其余使用线性列表
        if (type == 2) {
            funcationRecy.layoutManager = GridLayoutManager(this, 2)
            funcationRecy.adapter = functionDetailsAdapter
            functionDetailsAdapter.setYinhuanDataList(type, getYinhuanDataList(type))
        } else {
            funcationRecy.layoutManager = LinearLayoutManager(this)
            funcationRecy.adapter = functionDetailsAdapter
            functionDetailsAdapter.setDataList(type, getDataList(type))
        }

        if (type == 2) {
            // This is a substring check, so any role string that contains the character 2 anywhere
            // shows the button.
            if (userData.getUserData().userRole.contains("2")) {
                codeBT.visibility = View.VISIBLE
            } else {
                codeBT.visibility = View.GONE
            }
        } else {
            codeBT.visibility = View.GONE
        }
    }

    override fun data() {
        codeBT.setOnClickListener {
            // requestEach prompts for both permissions and emits one result for each. A denial
            // only produces a toast when the system would still show a rationale.
            Observable.just(
                RxPermissions(this)
                    .requestEach(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { permission -> // will emit 2 Permission objects
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (permission.name == "android.permission.CAMERA") {
                                // requestEach emits one result per permission. Only the camera
                                // grant opens the route, since the scanner needs the camera.
                                ARouter.getInstance().build("/problem/QRCondeActivity")
                                    .navigation()
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            (permission.name + "权限未授权").toast()

                        }
                    }
            ).subscribe() { t ->

            }
        }

    }

    /**
     * Besides building the list, this wires the back button and sets the bar title. For example,
     * type 1 yields five beans from the JY arrays.
     */
    fun getDataList(type: Int): ArrayList<DataListBean> {
        val dataList = ArrayList<DataListBean>()
        bar_back.setOnClickListener {
            finish()
        }
        when (type) {
            0 -> {
                setDataList(GLlistDataIcon, GLlistData, dataList)
                bar_title.text = "企业安全管理"
            }
            1 -> {
                setDataList(JYlistDataIcon, JYlistData, dataList)
                bar_title.text = "安全教育培训"
            }
            3 -> {
                setDataList(QTlistDataIcon, QTlistData, dataList)
                bar_title.text = "其他管理"
            }
        }
        return dataList
    }

    fun getYinhuanDataList(type: Int): ArrayList<YinhuanDataListBean> {
        val dataList = ArrayList<YinhuanDataListBean>()
        bar_back.setOnClickListener {
            finish()
        }
        // YHlistData is passed as the parameter named iconList and becomes each bean's background,
        // while YHlistDataIcon supplies the icon. The result is four tiles.
        setYinhuanDataList(YHlistData, YHlistDataIcon, dataList)
        bar_title.text = "隐患排查整改"

        return dataList
    }

    /**
     * Walks the titles and reads the icon at the same index. An icon list shorter than the titles
     * throws IndexOutOfBoundsException, and any extra icons in a longer list go unused.
     */
    fun setDataList(
        iconList: ArrayList<Int>, titleList: ArrayList<String>,
        beanList: ArrayList<DataListBean>
    ) {
        var i = 0
        titleList.forEach {
            beanList.add(DataListBean(iconList.get(i), it))
            i++
        }
    }

    fun setYinhuanDataList(
        iconList: ArrayList<Int>, backgroundList: ArrayList<Int>
        , beanList: ArrayList<YinhuanDataListBean>
    ) {
        var i = 0
        // Uses the same index pairing as setDataList, but the loop follows backgroundList and the
        // first constructor argument comes from iconList.
        backgroundList.forEach {
            beanList.add(YinhuanDataListBean(iconList.get(i), it))
            i++
        }
    }


    /**
     * Row model for the linear list, holding a drawable resource id and its label.
     */
    class DataListBean(var icon: Int, var title: String)

    /**
     * Tile model for the grid; both values are drawable resource ids.
     */
    class YinhuanDataListBean(var background: Int, var icon: Int)


    /**
     * Left empty, so no presenter is set up for this screen.
     */
    override fun initializePresenter() {

    }
}
