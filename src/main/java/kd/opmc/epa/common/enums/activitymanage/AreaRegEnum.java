/*
 * Maps area registration ids 1 to 3 to each area's assign page id and configuration entity. get
 * finds an area by id, and getAreaInsEntity derives the indicator line entity from the page id.
 */
package kd.opmc.epa.common.enums.activitymanage;

public enum AreaRegEnum {
    GEN_AREA(1L, "epa_genareains_assign", "epa_normalconf"),
    ADD_SUB_AREA(2L, "epa_addsubareains_assign", "epa_plusmnsconf"),
    ATTACH_AREA(3L, "epa_attachareains_assign", "epa_attachconf");

    private final long id;
    private final String evalObjAreaPageIdOfAssign;
    private final String confEntity;

    AreaRegEnum(long id, String evalObjAreaPageIdOfAssign, String confEntity) {
        this.id = id;
        this.evalObjAreaPageIdOfAssign = evalObjAreaPageIdOfAssign;
        this.confEntity = confEntity;
    }

    /**
     * Scans all constants in declaration order and returns null for any id other than 1, 2 or 3.
     */
    public static AreaRegEnum get(long id) {
        for (AreaRegEnum areaReg : values()) {
            if (areaReg.id == id) {
                return areaReg;
            }
        }
        return null;
    }

    public String getEvalObjAreaPageIdOfAssign() {
        return evalObjAreaPageIdOfAssign;
    }

    /** The entity of the object's indicator lines in this area: the assign page id without "_assign". */
    public String getAreaInsEntity() {
        return evalObjAreaPageIdOfAssign.replace("_assign", "");
    }

    public String getConfEntity() {
        return confEntity;
    }
}
