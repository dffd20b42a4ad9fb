/*
 * Keeps the server addresses and shared keys the app builds its requests, image links and web
 * pages from. One base address serves files and images and another serves the API, which
 * WEBURLBASEURL mirrors; each page constant appends a "/test/..." path to it.
 */
package melneTro.network

/**
 *   每日发布安全标准等  图片路径  以及各个功能接口
 */
class Constant {

    /**
     * Members are reached as Constant.NAME with no instance, and being const vals they are copied
     * into calling code at compile time, so users must be rebuilt after a change.
     */
    companion object {

        //7070
        /*test*/
        const val BASEURLFILE = "http://203.0.113.10:7070/"
        /**
         * BASEURLFILE already ends in a slash, so this yields the file host plus static with no
         * trailing slash; relative paths that ImageView.load appends must begin with a slash.
         */
        const val BASEURL_IMG = BASEURLFILE + "static"

        /*7072*/
        /*test*/
        const val BASEURL = "http://203.0.113.10:7072/"
        /**
         * Alias of BASEURL: every page address below derives from it, so switching servers here
         * moves them all together.
         */
        const val WEBURLBASEURL = BASEURL


        /*分享 网页样式*/
        const val ShareUrl = "http://203.0.113.20:8080/static/"
        /*网络请求参数*/
        const val POLICY = "Policy"

        /*吐司通知携带的  值*/
        const val DISMISSDIALOG = 3000

        /*user信息的*/
        const val USER_KEY = "User_Key"

        /*忘记密码的时候  需要用到*/
        const val PassWord = "PassWord"

        /*选中bean类*/
        const val SelectBean = "SelectBean"
        /*忘记密码的时候  需要用到   dialog*/
        const val FINISHACTIVITY_DIALOG = 2000

        /**
         * Concatenating const vals is itself constant, so each page address is fixed at compile
         * time and ends in a slash.
         */
        const val HELP = WEBURLBASEURL + "/test/help/"

        /*一键上报 网页*/
        const val LOOKACCIDENT = WEBURLBASEURL + "/test/lookAccident/"

        /*行政卷宗*/
        const val LOOKSYSDOCUMENT = WEBURLBASEURL + "/test/lookSysDocument/"


        /*管理文件*/
        const val lookSystemFile = WEBURLBASEURL + "/test/lookSystemFile/"


        /*安全科普*/
        const val LOOKSAFEBASICS = WEBURLBASEURL + "/test/lookSafeBasics/"


        /*生产经验推荐*/
        const val LOOKPRODUCTION = WEBURLBASEURL + "/test/lookProduction/"


        /*现场管理*/
        const val lookScene = WEBURLBASEURL + "/test/lookScene/"


        /*通值管理 人员信息查询*/
        const val LOOKAVISO = WEBURLBASEURL + "/test/lookAviso/"


        /*活动管理 人员信息查询*/
        const val lookActive = WEBURLBASEURL + "/test/lookActive/"



        /*会议通知管理 人员信息查询*/
         const val LOOKNOTICE = WEBURLBASEURL + "/test/lookNotice/"


        /*公司规章制度  人员信息查询*/
        const val LOOKSTANDARD = WEBURLBASEURL + "/test/lookStandard/"





        /*熟知安全*/
        const val LOOKKNOW = WEBURLBASEURL + "/test/lookKnow/"

        //************************************************************************
        /*现场管理  编辑  */
        const val editScene = WEBURLBASEURL + "/test/editScene/"

        /*现场管理 新增 */
        const val addScene = WEBURLBASEURL + "/test/addScene/"


        /*通值管理 新增*/
        const val ADDAVISO = WEBURLBASEURL + "/test/addAviso/"

        /*管理文件 新增*/
        const val addSystemFile = WEBURLBASEURL + "/test/addSystemFile/"

        /*会议通知管理 新增*/
        const val ADDNOTICE = WEBURLBASEURL + "/test/addNotice/"


        /*公司规章制度 新增*/
        const val ADDSYSDOCUMENT = WEBURLBASEURL + "/test/addSysDocument/"

        /*公司规章制度 修改*/
        const val EDITSYSDOCUMENT = WEBURLBASEURL + "/test/editSysDocument/"


        /*管理文件 修改*/
        const val editSystemFile = WEBURLBASEURL + "/test/editSystemFile/"


        /*会议管理 修改*/
        const val EDITNOTICE = WEBURLBASEURL + "/test/editNotice/"


        /*通值管理 修改*/
        const val EDITAVISO = WEBURLBASEURL + "/test/editAviso/"


        const val lookRecommend = WEBURLBASEURL + "/test/lookRecommend/"


    }
}
