/*
 * Paged request by headUserId and createTime, defaulting to page 1 of 20.
 */
package galranor.com.mainmodule.main.rectification.bean

class ReqHeadListTimeBean_R(var headUserId: String = "", var createTime: String = "", var pageNum: Int = 1, var pageSize: Int = 20)
