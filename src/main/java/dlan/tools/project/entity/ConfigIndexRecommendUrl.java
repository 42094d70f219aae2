/*
 * Plain holder for one recommended site. islocal is the only field with a setter, so title, icon
 * and url keep whatever they were populated with.
 */
package dlan.tools.project.entity;

/**
 * 首页推荐网址：标题、图标与网址；islocal 为 true 的是本地添加的“更多”入口
 */
public class ConfigIndexRecommendUrl {
    private String title;
    private String icon;
    private String url;
    private boolean islocal;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIslocal() {
        return islocal;
    }

    public void setIslocal(boolean islocal) {
        this.islocal = islocal;
    }
}
