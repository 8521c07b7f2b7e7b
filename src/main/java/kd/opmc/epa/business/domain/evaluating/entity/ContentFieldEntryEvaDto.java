package kd.opmc.epa.business.domain.evaluating.entity;

/**
 * 流程权限配置：内容字段
 */
public class ContentFieldEntryEvaDto {
    public Long getAreaFieldId() {
        throw new UnsupportedOperationException();
    }

    public boolean getFieldDisplayItem() {
        throw new UnsupportedOperationException();
    }

    public boolean getFieldMustInputItem() {
        throw new UnsupportedOperationException();
    }
}
