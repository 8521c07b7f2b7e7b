package kd.opmc.epa.common.vo;

import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * 流程权限配置查询结果
 */
public class PermissionQueryResp {
    private DynamicObjectCollection scopeAreaEntries;
    private DynamicObjectCollection contentAreaEntries;

    public DynamicObjectCollection getScopeAreaEntries() {
        return scopeAreaEntries;
    }

    public void setScopeAreaEntries(DynamicObjectCollection scopeAreaEntries) {
        this.scopeAreaEntries = scopeAreaEntries;
    }

    public DynamicObjectCollection getContentAreaEntries() {
        return contentAreaEntries;
    }

    public void setContentAreaEntries(DynamicObjectCollection contentAreaEntries) {
        this.contentAreaEntries = contentAreaEntries;
    }
}
