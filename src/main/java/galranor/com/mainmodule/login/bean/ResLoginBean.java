/*
 * Logged-in user as returned by the server. The fields have no setters, so Gson fills them
 * directly, and LoginActivity stores the bean as JSON.
 */
package galranor.com.mainmodule.login.bean;

/**
 * 登录用户（服务器返回）
 */
public class ResLoginBean {

    private String userId;
    private String userRole;
    private String departmentSn;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getDepartmentSn() {
        return departmentSn;
    }

    public String getMobile() {
        return mobile;
    }
}
