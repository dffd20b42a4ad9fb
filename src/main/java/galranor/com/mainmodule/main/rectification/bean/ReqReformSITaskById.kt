/*
 * Names one rectification task by id for a detail request.
 */
package galranor.com.mainmodule.main.rectification.bean

class ReqReformSITaskById(var id: String)
