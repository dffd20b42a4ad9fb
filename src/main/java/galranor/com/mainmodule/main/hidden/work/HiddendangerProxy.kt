/*
 * Passes the request bean unchanged to ApiService.hiddenDangerList.
 */
package galranor.com.mainmodule.main.hidden.work

import galranor.com.mainmodule.ApiService
import galranor.com.mainmodule.main.hidden.bean.ReqHiddenDangerListBean
import javax.inject.Inject

class HiddendangerProxy @Inject constructor(var apiService: ApiService) {

    fun hiddenDangerList(req: ReqHiddenDangerListBean) = apiService.hiddenDangerList(req)
}
