package kd.opmc.epa.business.application.service.activitymanage;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 评估对象应用服务
 */
public class ActivityEvaluationObjectApplicationService {
    private static final ActivityEvaluationObjectApplicationService INSTANCE = new ActivityEvaluationObjectApplicationService();

    public static ActivityEvaluationObjectApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] loadDynamicObjectArray(List<Long> objIds) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryAssessForm(long assessFormId) {
        throw new UnsupportedOperationException();
    }

    public Map<Long, String> getPersonNameAndNumberByIds(List<Long> objIds) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject[] queryById(String selectFields, List<Long> objIds) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryEvaluatedObj(Long objId) {
        throw new UnsupportedOperationException();
    }
}
