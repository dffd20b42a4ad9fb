/*
 * Read-only holder for one home-page carousel entry: an image, an activity flag and an activity
 * id, exposed only through getters.
 */
package galranor.com.mainmodule.main.home.home.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    private String image;
    /*"1"：点击打开活动页*/
    private String isActivity;
    private String activityId;

    public String getImage() {
        return image;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public String getActivityId() {
        return activityId;
    }
}
