/*
 * Read-only holder for the openid, unionid, nickname and headimgurl strings, with getters only and
 * no setters or constructor arguments.
 */
package dlan.tools.project.entity;

/**
 * 微信用户信息
 */
public class WxLoginBean {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
