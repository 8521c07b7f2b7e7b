package kd.opmc.epa.business.domain.evaluating.entity;

/**
 * 流程权限配置：内容字段
 */
public class ContentFieldEntryEvaDto {
    private final Long areaFieldId;
    private final boolean fieldDisplayItem;
    private final boolean fieldMustInputItem;

    public ContentFieldEntryEvaDto(Long areaFieldId, boolean fieldDisplayItem, boolean fieldMustInputItem) {
        this.areaFieldId = areaFieldId;
        this.fieldDisplayItem = fieldDisplayItem;
        this.fieldMustInputItem = fieldMustInputItem;
    }

    public Long getAreaFieldId() {
        return areaFieldId;
    }

    public boolean getFieldDisplayItem() {
        return fieldDisplayItem;
    }

    public boolean getFieldMustInputItem() {
        return fieldMustInputItem;
    }
}
