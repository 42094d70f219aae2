/*
 * Plain holder for three string settings, name, type and onlyType, each null until its setter
 * runs; the getters return whatever was last set, with no checks.
 */
package dlan.tools.project.entity.myconfig;

public class AppFilterConfig {
    private String name;
    private String type;
    private String onlyType;

    public String getName() {
        return name;
    }

    public String getOnlyType() {
        return onlyType;
    }

    public String getType() {
        return type;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyType(String onlyType) {
        this.onlyType = onlyType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
