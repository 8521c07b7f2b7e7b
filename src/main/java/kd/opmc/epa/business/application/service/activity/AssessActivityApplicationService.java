package kd.opmc.epa.business.application.service.activity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class AssessActivityApplicationService {
    private static final AssessActivityApplicationService INSTANCE = new AssessActivityApplicationService();

    public static AssessActivityApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject queryOne(long activityId) {
        return BusinessDataServiceHelper.loadSingle(activityId, "epa_activity");
    }

    public DynamicObject getExecuteSchemeById(long activityId) {
        return queryOne(activityId).getDynamicObject("executescheme");
    }

    public DynamicObject queryNormalConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, "epa_normalconf");
    }

    public DynamicObject queryPlusMinusConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, "epa_plusmnsconf");
    }

    public DynamicObject queryAttachConfigByPk(Long confId) {
        return BusinessDataServiceHelper.loadSingle(confId, "epa_attachconf");
    }
}
