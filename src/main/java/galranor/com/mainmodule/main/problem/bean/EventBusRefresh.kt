package galranor.com.mainmodule.main.problem.bean

/** 问题列表刷新事件："2" 时问题清单重新加载 */
class EventBusRefresh(var type: String)
