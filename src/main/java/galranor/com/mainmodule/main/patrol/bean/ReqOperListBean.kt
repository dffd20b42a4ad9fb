/*
 * Paged list request filtered by userId and examine, defaulting to page 1 of 20.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperListBean(var userId: String = "", var examine: String = "", var pageNum: Int = 1, var pageSize: Int = 20)
