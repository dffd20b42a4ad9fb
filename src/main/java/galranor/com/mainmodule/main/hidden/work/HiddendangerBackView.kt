/*
 * Callbacks used by HiddendangerPresenter. Here onFail takes a String, unlike in
 * LoginInterFaceView.
 */
package galranor.com.mainmodule.main.hidden.work

interface HiddendangerBackView {
    fun onSuccess(any: Any)
    fun onFail(message: String)
    fun base(message: Any)
}
