package kd.opmc.epa.business.domain.evaluating.entity;

import java.util.List;

/**
 * 流程权限配置：内容区域
 */
public class ContentAreaEntryEvaDto {
    public Long getAreaPageInsId() {
        throw new UnsupportedOperationException();
    }

    public List<ContentFieldEntryEvaDto> getContentfieldentry() {
        throw new UnsupportedOperationException();
    }
}
