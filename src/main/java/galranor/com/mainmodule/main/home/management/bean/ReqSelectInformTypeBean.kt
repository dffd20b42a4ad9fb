package galranor.com.mainmodule.main.home.management.bean

/**
 * 选中的通知类型（GuideActivity 保存在 SelectBean 下）
 */
class ReqSelectInformTypeBean
