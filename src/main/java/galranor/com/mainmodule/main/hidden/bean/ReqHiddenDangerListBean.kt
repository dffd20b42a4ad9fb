/*
 * Holds mutable list-query parameters: the string filters default to empty, and paging starts at
 * page 1 with 20 items per page.
 */
package galranor.com.mainmodule.main.hidden.bean

class ReqHiddenDangerListBean() {
    var departmentSn: String = ""
    var examine: String=""
    var createBy: String= ""
    var createTime: String = ""
    var pageNum: Int = 1
    var pageSize: Int = 20
    var userRole: String = ""
    var userId: String = ""
}
