package melneTro.base

/** 服务器返回的数据外壳 */
class BaseBean<T>(var code: Int = 0, var message: String = "", var data: T? = null)
