package galranor.com.mainmodule.main.rectification.bean

/** 修改整改任务：非空的字段写入 id 对应的任务 */
class ReqUpdateTaskBean(var id: String, var state: String = "")
