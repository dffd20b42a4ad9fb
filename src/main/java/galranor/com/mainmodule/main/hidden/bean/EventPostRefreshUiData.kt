package galranor.com.mainmodule.main.hidden.bean

/** 隐患列表按时间、部门重新加载 */
class EventPostRefreshUiData(var selectTime: String, var departmentSn: String)
