/*
 * Same paging as ReqOperListBean, filtered by departmentSn instead of userId.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperListBeanS(var departmentSn: String = "", var examine: String = "", var pageNum: Int = 1, var pageSize: Int = 20)
