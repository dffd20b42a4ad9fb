/*
 * Paired lists of tab titles and status ids for each role's list screens. Index i in a title list
 * matches index i in its ID list, so both must be edited together and keep the same length.
 */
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

    /*整改：技术员（8、9）*/
    val technicianList = arrayListOf("待整改", "整改中", "已完成")
    val technicianListID = arrayListOf("1", "2", "3")

    /*整改：部门领导（5）*/
    val departmentLeaderList = arrayListOf("待确认", "整改中", "已完成")
    val departmentLeaderListID = arrayListOf("0", "2", "3")

    /*整改：一般领导（1、2、4、7）*/
    val ordinaryLeadershipList = arrayListOf("整改中", "已完成")
    val ordinaryLeadershipListID = arrayListOf("2", "3")

    /*整改：高层领导（6）*/
    val seniorLeadershipList = arrayListOf("全部", "已完成")
    /**
     * The first id is empty and pairs with the first title; unlike the other lists, it is not a
     * numeric status.
     */
    val seniorLeadershipListID = arrayListOf("", "3")
}
