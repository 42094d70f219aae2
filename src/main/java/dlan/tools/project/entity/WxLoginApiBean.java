/*
 * Read-only holder for the login result's user_id and token, with getters only.
 */
package dlan.tools.project.entity;

/**
 * 微信登录接口返回：用户 id 与 token
 */
public class WxLoginApiBean {
    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
