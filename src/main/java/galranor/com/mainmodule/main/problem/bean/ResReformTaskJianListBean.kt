/*
 * One page of problems plus whether another page follows.
 */
package galranor.com.mainmodule.main.problem.bean

class ResReformTaskJianListBean(var hasNextPage: Boolean, var list: ArrayList<Problem>) {

    class Problem(var taskId: String, var describes: String, var state: String)
}
