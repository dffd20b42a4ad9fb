/*
 * One page of tasks plus whether another page follows.
 */
package galranor.com.mainmodule.main.rectification.bean

class ResReformSITaskListBean(var hasNextPage: Boolean, var list: ArrayList<Task>) {

    class Task(var id: String, var describes: String, var state: String)
}
