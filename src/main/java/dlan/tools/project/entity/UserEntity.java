/*
 * Holds a user's profile strings (avatar, nickname, membership level and expiry time) and
 * implements Serializable, so it can be put in Intent extras or written with Java serialization.
 */
package dlan.tools.project.entity;

import java.io.Serializable;

/**
 * 用户信息实体类
 */

public class UserEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * renaming a field makes older serialized copies unreadable.
     */
    private String head_icon;//用户头像
    private String nickname;//用户昵称
    /**
     * The level and the expiry are raw strings, unlike the int vip_level in RewardEntity, so any
     * comparison needs parsing by the caller.
     */
    private String vip_level;//会员
    private String expire_time;//过期时间

    public String getExpire_time() {
        return expire_time;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }
}
