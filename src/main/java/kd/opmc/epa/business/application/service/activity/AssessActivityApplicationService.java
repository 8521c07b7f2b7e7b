/*
 * Loads activity records by id and reads configuration records by primary key. The three config
 * queries differ only in which AreaRegEnum constant supplies the entity to load from. The single
 * shared instance holds no state, so it can be used from any caller.
 */
package kd.opmc.epa.business.application.service.activity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.common.enums.activitymanage.AreaRegEnum;

public class AssessActivityApplicationService {
    private static final AssessActivityApplicationService INSTANCE = new AssessActivityApplicationService();

    public static AssessActivityApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject queryOne(long activityId) {
        return BusinessDataServiceHelper.loadSingle(activityId, "epa_activity");
    }

    /**
     * Loads the whole activity through queryOne and returns the execute scheme it references.
     */
    public DynamicObject getExecuteSchemeById(long activityId) {
        return queryOne(activityId).getDynamicObject("executescheme");
    }

    public DynamicObject queryNormalConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, AreaRegEnum.GEN_AREA.getConfEntity());
    }

    public DynamicObject queryPlusMinusConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, AreaRegEnum.ADD_SUB_AREA.getConfEntity());
    }

    public DynamicObject queryAttachConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, AreaRegEnum.ATTACH_AREA.getConfEntity());
    }
}
