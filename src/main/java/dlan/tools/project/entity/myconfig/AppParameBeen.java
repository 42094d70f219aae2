/*
 * Holds login, sharing and feature-toggle parameters with built-in defaults, read and written
 * through plain getters and setters. share_text is computed once from download_url when the object
 * is created, and after that the two fields are not linked.
 */
package dlan.tools.project.entity.myconfig;

public class AppParameBeen {
    /**
     * client_id and wx_app_id start with the same literal, as do client_secret and wx_app_secret,
     * but each field is stored separately and changes on its own.
     */
    private String client_id = "YOUR_WX_APP_ID"; //登录的应用id
    private String client_secret = "YOUR_WX_APP_SECRET"; //登录的密钥
    private String download_url = ""; //下载地址
    /**
     * Evaluated at construction while download_url is still "", so the default is just the "下载地址："
     * prefix; calling setDownload_url later leaves share_text unchanged unless setShare_text is
     * also called.
     */
    private String share_text = "下载地址：" + download_url; //分享文字
    /**
     * All three booleans default to true.
     */
    private boolean is_market = true;
    private boolean is_login = true; //是否显示登录
    private boolean is_reward = true; //是否显示激励广告
    private String wx_app_id = "YOUR_WX_APP_ID"; //微信appid
    private String wx_app_secret = "YOUR_WX_APP_SECRET"; //微信密钥

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    /**
     * Returns "" by default, and null only after setDownload_url(null).
     */
    public String getDownload_url() {
        return download_url;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public String getWx_app_secret() {
        return wx_app_secret;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public boolean isIs_market() {
        return is_market;
    }

    public boolean isIs_reward() {
        return is_reward;
    }


    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setIs_market(boolean is_market) {
        this.is_market = is_market;
    }

    public void setIs_reward(boolean is_reward) {
        this.is_reward = is_reward;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

    public void setWx_app_secret(String wx_app_secret) {
        this.wx_app_secret = wx_app_secret;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, including both secret fields.
        return "AppParameBeen{" +
                "client_id='" + client_id + '\'' +
                ", client_secret='" + client_secret + '\'' +
                ", download_url='" + download_url + '\'' +
                ", share_text='" + share_text + '\'' +
                ", is_market=" + is_market +
                ", is_login=" + is_login +
                ", is_reward=" + is_reward +
                ", wx_app_id='" + wx_app_id + '\'' +
                ", wx_app_secret='" + wx_app_secret + '\'' +
                '}';
    }
}
