package galranor.com.mainmodule.main.patrol

/**
 * 各列表的标签标题与对应的状态id（按位置配对）
 */
object EnumerateData {

    /*问题指派：部门领导*/
    val assignDataListLD = arrayListOf("待指派", "已指派", "已完成")
    val assignDataListLDID = arrayListOf("0", "1", "3")

    /*问题指派：其他角色*/
    val assignDataListJA = arrayListOf("待整改", "待审核", "已完成")
    val assignDataListJAID = arrayListOf("1", "2", "3")
}
