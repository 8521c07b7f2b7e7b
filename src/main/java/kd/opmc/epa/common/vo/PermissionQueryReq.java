package kd.opmc.epa.common.vo;

/**
 * 流程权限配置查询请求
 */
public class PermissionQueryReq {
    private Long permissionId;

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }
}
