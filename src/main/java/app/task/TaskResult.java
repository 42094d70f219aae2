/*
 * Result message carrying a code and text plus either an int progress or a String payload. The
 * type field records which of the two is meant. The constructors and setProgress/setPayload keep
 * type in step, while setType can overwrite it freely.
 */
package app.task;

/**
 * 返回结果
 */
public class TaskResult {
    public static final int TYPE_INT = 0;
    public static final int TYPE_STRING = 1;

    public int type = TYPE_INT;    // payload类型
    public int code;               // 返回code
    public String message;         // 返回消息
    public int progress;           // 进度
    public String payload;         // 数据

    public TaskResult(int code, String message, int progress) {
        this.code = code;
        this.message = message;
        this.progress = progress;
        this.type = TYPE_INT;
    }

    /**
     * A literal null third argument selects this constructor, since an int cannot be null.
     */
    public TaskResult(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.payload = extra;
        this.type = TYPE_STRING;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getProgress() {
        return progress;
    }

    public String getPayload() {
        return payload;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.type = TYPE_INT;
    }

    public void setPayload(String payload) {
        this.payload = payload;
        this.type = TYPE_STRING;
    }

    /**
     * Changes only the flag; progress and payload keep their values, so type can disagree with
     * whichever was last set.
     */
    public void setType(int type) {
        this.type = type;
    }
}
