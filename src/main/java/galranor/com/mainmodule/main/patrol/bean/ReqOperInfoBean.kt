/*
 * Request body naming one record by operId for operInfo.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperInfoBean(var operId: String)
