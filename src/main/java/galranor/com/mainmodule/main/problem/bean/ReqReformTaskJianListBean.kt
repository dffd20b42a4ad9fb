/*
 * Paged request for problems by state, user and role; only sourceSn is nullable.
 */
package galranor.com.mainmodule.main.problem.bean

class ReqReformTaskJianListBean {
    var sourceSn: String? = ""
    var state: String = ""
    var userId: String = ""
    var userRole: String = ""
    var pageNum: Int = 1
    var pageSize: Int = 20
}
