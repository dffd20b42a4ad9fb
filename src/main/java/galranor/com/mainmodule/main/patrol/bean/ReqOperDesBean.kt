/*
 * Detail request by operId, paged 20 per page from page 1.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperDesBean(var operId: String, var pageNum: Int = 1, var pageSize: Int = 20)
