/*
 * Adapts the login arguments to ApiService. login sends them as a map with the keys mobile and
 * password.
 */
package galranor.com.mainmodule.login.work

import galranor.com.mainmodule.ApiService
import javax.inject.Inject

class LoginProxy @Inject constructor(var apiService: ApiService) {

    fun login(phone: String, passWord: String) = apiService.login(mapOf("mobile" to phone, "password" to passWord))

    fun upVersion() = apiService.upVersion()
}
