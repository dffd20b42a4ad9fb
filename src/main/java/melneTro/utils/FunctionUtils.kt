/*
 * Top-level extensions for logging, toasts, Glide image loading, input checks and unwrapping
 * RxJava responses. Both ImageView.load overloads treat a String without "http" as relative and
 * prefix it with Constant.BASEURL_IMG.
 */
package melneTro.utils

import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import melneTro.base.BaseBean
import melneTro.base.MyApplication
import melneTro.network.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.utils.base.R
import io.reactivex.Observable
import java.util.regex.Pattern

/**
 * 扩展方法，任一类型变量的控制台打印
 *
 * @param tag 输出TAG
 */
fun Any.log(tag: String = "Tag") {
    // Always logs at error priority; the text is whatever the receiver's toString returns.
    Log.e(tag, this.toString())
}

/**
 * Toast扩展方法
 *
 * @param duration 显示时长
 */
fun String.toast(duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(MyApplication.instance.applicationContext, this, duration).show()


/**
 * 是否不包含http
 */
fun String.hasNoHttp(): Boolean = this.indexOf("http") == -1

/**
 * url加载图片扩展方法
 * 不包含http的路径拼接图片地址
 */
fun ImageView.load(url: Any) {
    // Exceptions thrown while building the request become a short toast; failures during the
    // actual load show the error drawable.
    try {
        val options = RequestOptions().placeholder(R.drawable.erro_img).error(R.drawable.erro_img)
        if (url is String) {
            // The check finds "http" anywhere, so "/img/a.png" becomes BASEURL_IMG + "/img/a.png"
            // while an https address passes unchanged.
            Glide.with(this.context).load(if (url.hasNoHttp()) Constant.BASEURL_IMG + url else url).apply(
                options
            ).into(this)
        } else Glide.with(this.context).load(url).apply(options).into(this)
    } catch (e: Exception) {
        "url异常".toast()
    }
}

fun ImageView.load(url: Any, placeholder: Int) {
    try {
        val options = RequestOptions().placeholder(placeholder).error(placeholder)
        if (url is String) {
            // Unlike the one-argument overload, String sources are also cropped to a circle, and
            // the given drawable is both placeholder and error image.
            Glide.with(this.context).load(if (url.hasNoHttp()) Constant.BASEURL_IMG + url else url).apply(
                options
            ).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(this)
        } else Glide.with(this.context).load(url).apply(options).into(this)
    } catch (e: Exception) {
        "url异常".toast()
    }
}

/**
 * 手机号合法性验证
 */
fun String.isPhone() = this.length == 11
/**
 * 密码合法性验证 6-20位字母和数字
 */
fun String.isPassWord(): Boolean {
    // The lookaheads reject all-digit and all-letter input: "abc123" passes, "123456" and "abc12!"
    // fail.
    return Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,20}\$").matcher(this).matches()
}


/**
 * RxJava 2.0扩展方法
 * 解析基本BaseBean数据
 * @return
 */
fun <T : Any> Observable<BaseBean<T>>.parseBaseData(): Observable<T>? =
    this.map { it.data as T }
