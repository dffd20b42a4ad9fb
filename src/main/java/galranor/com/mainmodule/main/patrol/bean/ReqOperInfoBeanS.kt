/*
 * Request body naming one record by operId for operInfoS.
 */
package galranor.com.mainmodule.main.patrol.bean

class ReqOperInfoBeanS(var operId: String)
