package galranor.com.mainmodule.main.patrol.bean

/** 审核决定：examine 为结果，opinion 为意见 */
class ReqPatrolExamineBean(var operId: String, var examine: String, var opinion: String = "")
