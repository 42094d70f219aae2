/*
 * Checked exception that carries a numeric API error code beside the message given to Exception.
 */
package dlan.tools.project.entity.base;

/**
 * 接口错误：错误码与提示
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
