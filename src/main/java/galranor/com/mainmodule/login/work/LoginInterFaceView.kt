/*
 * Callbacks through which LoginPresenter reports results on the main thread.
 */
package galranor.com.mainmodule.login.work

interface LoginInterFaceView {
    fun onSuccess(any: Any)
    fun onFail(any: Any)
    fun base(message: Any)
}
