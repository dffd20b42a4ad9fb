/*
 * Two callbacks from RectificationPresenter: a result of any type, or a fixed error text.
 */
package galranor.com.mainmodule.main.rectification.work

interface RectificationBackView {
    fun onSuccess(any: Any)
    fun fail(message: String)
}
