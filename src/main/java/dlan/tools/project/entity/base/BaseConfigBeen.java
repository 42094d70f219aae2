/*
 * Holds one configuration record: an int id and code, a flag string that groups records, a value,
 * and three spare extend strings, all mutable through getters and setters. toString builds a
 * one-line dump of every field for debug output.
 */
package dlan.tools.project.entity.base;

public class BaseConfigBeen {

    private int id;
    private int code;
    private String flag;//分组
    /**
     * The value and the extend fields are untyped strings, so the reader must parse any number or
     * boolean they hold.
     */
    private String value;
    private String extend_1;
    private String extend_2;
    private String extend_3;

    public int getCode() {
        return code;
    }

    public String getExtend_1() {
        return extend_1;
    }

    public String getExtend_2() {
        return extend_2;
    }

    public String getExtend_3() {
        return extend_3;
    }

    public String getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExtend_1(String extend_1) {
        this.extend_1 = extend_1;
    }

    public void setExtend_2(String extend_2) {
        this.extend_2 = extend_2;
    }

    public void setExtend_3(String extend_3) {
        this.extend_3 = extend_3;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The label reads ConfigsBeen rather than the class name; string fields are quoted, so a
        // null one prints as 'null', while id and code print bare.
        return "ConfigsBeen{" +
                "id=" + id +
                ", code=" + code +
                ", flag='" + flag + '\'' +
                ", value='" + value + '\'' +
                ", extend_1='" + extend_1 + '\'' +
                ", extend_2='" + extend_2 + '\'' +
                ", extend_3='" + extend_3 + '\'' +
                '}';
    }
}
