/*
 * Immutable: the constructor fixes all three strings and there are no setters, so changing one
 * means creating a new instance.
 */
package dlan.tools.project.entity;

/**
 * 运行时权限：名称、权限字符串与申请理由
 */
public class PermissionModel {
    private final String name;
    private final String permission;
    private final String reason;

    public PermissionModel(String name, String permission, String reason) {
        this.name = name;
        this.permission = permission;
        this.reason = reason;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public String getReason() {
        return reason;
    }
}
