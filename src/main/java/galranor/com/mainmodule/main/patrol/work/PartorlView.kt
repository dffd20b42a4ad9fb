package galranor.com.mainmodule.main.patrol.work

interface PartorlView {
    fun onSuccess(b: Any)
    fun onError(massage: String)
}
