/*
 * Holds one video-detail response: a status code, ltime, a long request ID, an ad token and an ad
 * time, each with a getter and a setter.
 */
package dlan.tools.project.entity;

/**
 * 视频详情实体
 */
public class VideoInfoEntity {

    private int errno; //状态码
    private int ltime;
    /**
     * Declared long, unlike the int fields, so request IDs larger than the int range still fit.
     */
    private long request_id;    //请求ID
    private String adToken; //广告TOKEN
    private int adTime; //广告时

    public int getAdTime() {
        return adTime;
    }

    public String getAdToken() {
        return adToken;
    }

    public int getErrno() {
        return errno;
    }

    public int getLtime() {
        return ltime;
    }

    public long getRequest_id() {
        return request_id;
    }

    public void setAdTime(int adTime) {
        this.adTime = adTime;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setLtime(int ltime) {
        this.ltime = ltime;
    }

    public void setRequest_id(long request_id) {
        this.request_id = request_id;
    }

}
