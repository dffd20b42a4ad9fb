/*
 * Passes the request straight to ApiService without parseBaseData, unlike PatrolProxy, so
 * ProblemPresenter checks the response code itself.
 */
package galranor.com.mainmodule.main.problem.work

import galranor.com.mainmodule.ApiService
import galranor.com.mainmodule.main.problem.bean.ReqReformTaskJianListBean
import javax.inject.Inject

class ProblemProxy @Inject constructor(var apiService: ApiService) {

    fun reformTaskJianList(req: ReqReformTaskJianListBean) = apiService.reformTaskJianList(req)
}
