/*
 * Three callbacks from ProblemPresenter: data, request failure, and the server's rejection
 * message.
 */
package galranor.com.mainmodule.main.problem.work

interface ProblemBackView {
    fun onSuccess(any: Any)
    fun onFail(message: String)
    fun base(message: Any)
}
