/*
 * Wraps the injected ApiService for the rectification screens: each of the seven methods passes
 * its request bean straight to the ApiService call of the same name and unwraps the reply with
 * parseBaseData. None of them keeps state or depends on call order, and each result type is
 * whatever parseBaseData yields for that call.
 */
package galranor.com.mainmodule.main.rectification.work

import galranor.com.mainmodule.ApiService
import galranor.com.mainmodule.main.rectification.bean.ReqDepartBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListPersonBean
import galranor.com.mainmodule.main.rectification.bean.ReqHeadListTimeBean_R
import galranor.com.mainmodule.main.rectification.bean.ReqOperListTimeBean
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskById
import galranor.com.mainmodule.main.rectification.bean.ReqReformSITaskListBean
import galranor.com.mainmodule.main.rectification.bean.ReqUpdateTaskBean
import javax.inject.Inject
import melneTro.utils.parseBaseData

/**
 * 整改接口：发出服务器返回的数据
 */
class RectificationProxy @Inject constructor(var apiService: ApiService) {

    /**
     * The !! makes a null from parseBaseData throw NullPointerException here, so it does not reach
     * callers as a value.
     */
    fun operListTime(req: ReqOperListTimeBean) = apiService.operListTime(req).parseBaseData()!!

    fun headListTime(req: ReqHeadListTimeBean_R) = apiService.headListTime(req).parseBaseData()!!

    fun getDepart(req: ReqDepartBean) = apiService.getDepart(req).parseBaseData()!!

    fun reformSITaskList(req: ReqReformSITaskListBean) = apiService.reformSITaskList(req).parseBaseData()!!

    fun reformSITaskById(req: ReqReformSITaskById) = apiService.reformSITaskById(req).parseBaseData()!!

    fun headListPerson(req: ReqHeadListPersonBean) = apiService.headListPerson(req).parseBaseData()!!

    fun updateTask(req: ReqUpdateTaskBean) = apiService.updateTask(req).parseBaseData()!!
}
