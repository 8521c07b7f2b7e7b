package kd.opmc.epa.common.enums.activitymanage;

public enum AreaRegEnum {
    GEN_AREA(1L, "epa_genareains_assign"),
    ADD_SUB_AREA(2L, "epa_addsubareains_assign"),
    ATTACH_AREA(3L, "epa_attachareains_assign");

    private final long id;
    private final String evalObjAreaPageIdOfAssign;

    AreaRegEnum(long id, String evalObjAreaPageIdOfAssign) {
        this.id = id;
        this.evalObjAreaPageIdOfAssign = evalObjAreaPageIdOfAssign;
    }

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
}
