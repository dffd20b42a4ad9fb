/*
 * Department list request; parentSn defaults to empty when not given.
 */
package galranor.com.mainmodule.main.rectification.bean

class ReqDepartBean(var parentSn: String = "")
