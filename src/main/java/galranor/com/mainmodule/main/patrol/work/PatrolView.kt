/*
 * Callback pair for PatrolPresenter; onSuccess takes Any, so implementers check the type.
 */
package galranor.com.mainmodule.main.patrol.work

interface PatrolView {
    fun onSuccess(b: Any)
    fun onError(message: String)
}
