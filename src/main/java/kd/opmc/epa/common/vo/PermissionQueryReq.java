/*
 * Request that names the permission whose configuration is queried; Lombok generates accessors.
 */
package kd.opmc.epa.common.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PermissionQueryReq {
    private Long permissionId;
}
