/*
 * Getters only. T fixes the type of data, so one class wraps any payload.
 */
package dlan.tools.project.entity.base;

/**
 * 接口返回的外层结构：状态码、提示与数据
 */
public class BaseCodeBeen<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
