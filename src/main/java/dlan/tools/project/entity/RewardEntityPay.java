/*
 * Holds the two string fields of a reward-payment response, a URL and out_trade_no, with accessors
 * and a toString for debug output.
 */
package dlan.tools.project.entity;

/**
 * 打赏支付返回实体类
 */

public class RewardEntityPay {
    private String url;
    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getUrl() {
        return url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Wraps both fields in single quotes, so a field that is null prints as 'null'.
        return "RewardEntityPay{" +
                "url='" + url + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                '}';
    }
}
