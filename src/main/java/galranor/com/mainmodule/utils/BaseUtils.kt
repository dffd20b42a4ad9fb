/*
 * Role check by substring: "2" and "12" match, "5" does not.
 */
package galranor.com.mainmodule.utils

object BaseUtils {

    /** 是否安全员（角色含2，与扫码上报的角色相同） */
    fun isACSO(role: String): Boolean = role.contains("2")
}
