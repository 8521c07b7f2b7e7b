package kd.opmc.epa.business.domain.evaluating.entity;

import java.util.List;

/**
 * 流程权限配置：内容区域
 */
public class ContentAreaEntryEvaDto {
    private final Long areaPageInsId;
    private final List<ContentFieldEntryEvaDto> contentfieldentry;

    public ContentAreaEntryEvaDto(Long areaPageInsId, List<ContentFieldEntryEvaDto> contentfieldentry) {
        this.areaPageInsId = areaPageInsId;
        this.contentfieldentry = contentfieldentry;
    }

    public Long getAreaPageInsId() {
        return areaPageInsId;
    }

    public List<ContentFieldEntryEvaDto> getContentfieldentry() {
        return contentfieldentry;
    }
}
