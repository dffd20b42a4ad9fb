/*
 * Paged task query by state and departmentSn, defaulting to page 1 of 20.
 */
package galranor.com.mainmodule.main.rectification.bean

class ReqReformSITaskListBean(
    var state: String = "",
    var departmentSn: String = "",
    var pageNum: Int = 1,
    var pageSize: Int = 20
)
