/*
 * Request for the people of one department, named by departmentSn.
 */
package galranor.com.mainmodule.main.rectification.bean

class ReqHeadListPersonBean(var departmentSn: String)
