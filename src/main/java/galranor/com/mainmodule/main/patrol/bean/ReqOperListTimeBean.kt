/*
 * Paged list request filtered by userId and createTime, defaulting to page 1 of 20.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperListTimeBean(var userId: String = "", var createTime: String = "", var pageNum: Int = 1, var pageSize: Int = 20)
