/*
 * Response carrying the scope and content area entries of a permission setting; Lombok generates
 * accessors, and fields stay null until set.
 */
package kd.opmc.epa.common.vo;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PermissionQueryResp {
    private DynamicObjectCollection scopeAreaEntries;
    private DynamicObjectCollection contentAreaEntries;
}
