/*
 * Holds a fixed primary key value used by assessment rules.
 */
package kd.opmc.epa.common.constants;

public class AssessRuleConstants {
    /** 自定义区域 */
    public static final Long CUSTOM_AREA_PK = 4L;
}
