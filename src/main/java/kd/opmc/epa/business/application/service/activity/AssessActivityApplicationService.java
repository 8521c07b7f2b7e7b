package kd.opmc.epa.business.application.service.activity;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 考评活动应用服务
 */
public class AssessActivityApplicationService {
    private static final AssessActivityApplicationService INSTANCE = new AssessActivityApplicationService();

    public static AssessActivityApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject queryOne(long activityId) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject getExecuteSchemeById(long activityId) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryNormalConfigByPk(Long confId) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryPlusMinusConfigByPk(Long confId) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryAttachConfigByPk(Long confId) {
        throw new UnsupportedOperationException();
    }
}
