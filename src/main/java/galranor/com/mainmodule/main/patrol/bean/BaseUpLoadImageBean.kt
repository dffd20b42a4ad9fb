package galranor.com.mainmodule.main.patrol.bean

/** 上传后服务器保存的图片路径 */
class BaseUpLoadImageBean(var imageList: ArrayList<String>)
