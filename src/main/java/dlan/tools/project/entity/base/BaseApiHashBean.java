/*
 * Generic holder for an encrypted reply. text, data and hash stay raw strings, and only text and
 * the decoded BaseCodeBeen<T> can be set from outside.
 */
package dlan.tools.project.entity.base;

/**
 * 加密接口的响应：text 为 Base64 编码的 {data, hash}，data 为密文，hash 标明加密所用的密钥；
 * 解密解析后的结果放入 baseCodeBeen
 */
public class BaseApiHashBean<T> {
    private String text;
    private String data;
    private String hash;
    private BaseCodeBeen<T> baseCodeBeen;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getData() {
        return data;
    }

    public String getHash() {
        return hash;
    }

    public void setBaseCodeBeen(BaseCodeBeen<T> baseCodeBeen) {
        this.baseCodeBeen = baseCodeBeen;
    }
}
