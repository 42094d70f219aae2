/*
 * Holds one reward-tier record: a title, an amount and a currency stored as strings, and an int
 * VIP level, each with a getter and a setter.
 */
package dlan.tools.project.entity;

/**
 * 打赏返回实体类
 */

public class RewardEntity {
    private String title;//标题
    /**
     * The amount stays a String, so no parsing or rounding happens here; callers convert it
     * themselves.
     */
    private String money;//金额
    private String cast; //货币种类
    private int vip_level; //VIP等级

    public String getCast() {
        return cast;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
