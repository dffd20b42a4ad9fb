/*
 * Thin layer between PatrolPresenter and ApiService. Each method passes its request bean to the
 * ApiService call of the same name and returns the result of parseBaseData with a non-null
 * assertion. If parseBaseData yields null, the !! throws NullPointerException at call time, before
 * PatrolPresenter can attach observeOn or its callbacks.
 */
package galranor.com.mainmodule.main.patrol.work

import galranor.com.mainmodule.ApiService
import galranor.com.mainmodule.main.patrol.bean.ReqOperDesBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperInfoBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBean
import galranor.com.mainmodule.main.patrol.bean.ReqOperListBeanS
import galranor.com.mainmodule.main.patrol.bean.ReqOperListTimeBean
import galranor.com.mainmodule.main.patrol.bean.ReqPatrolExamineBean
import javax.inject.Inject
import melneTro.utils.parseBaseData

/**
 * 巡查接口：发出服务器返回的数据
 */
class PatrolProxy @Inject constructor(var apiService: ApiService) {

    fun operListTime(req: ReqOperListTimeBean) = apiService.operListTime(req).parseBaseData()!!

    fun operList(req: ReqOperListBean) = apiService.operList(req).parseBaseData()!!

    fun operInfo(req: ReqOperInfoBean) = apiService.operInfo(req).parseBaseData()!!

    fun operDes(req: ReqOperDesBean) = apiService.operDes(req).parseBaseData()!!

    /**
     * patrolExamine and headExamine take the same bean type and differ only in which ApiService
     * endpoint they call.
     */
    fun patrolExamine(req: ReqPatrolExamineBean) = apiService.patrolExamine(req).parseBaseData()!!

    fun headExamine(req: ReqPatrolExamineBean) = apiService.headExamine(req).parseBaseData()!!

    fun operListS(req: ReqOperListBeanS) = apiService.operListS(req).parseBaseData()!!

    fun operInfoS(req: ReqOperInfoBeanS) = apiService.operInfoS(req).parseBaseData()!!
}
