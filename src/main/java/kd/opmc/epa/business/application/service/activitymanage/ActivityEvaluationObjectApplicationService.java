/*
 * Gives callers one entry point for evaluation-object reads by delegating to the
 * ActEvalObjManageDomainService singleton held in a static field. The assess form is the only
 * record it loads directly. Result maps are keyed by evaluation-object id, and ids that are not
 * found get no entry.
 */
package kd.opmc.epa.business.application.service.activitymanage;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;

public class ActivityEvaluationObjectApplicationService {
    private static final ActivityEvaluationObjectApplicationService INSTANCE = new ActivityEvaluationObjectApplicationService();
    private static final ActEvalObjManageDomainService MANAGE_SERVICE = ActEvalObjManageDomainService.getInstance();

    public static ActivityEvaluationObjectApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] loadDynamicObjectArray(List<Long> objIds) {
        return MANAGE_SERVICE.queryActEvalObjByIds(objIds);
    }

    public DynamicObject queryAssessForm(long assessFormId) {
        return BusinessDataServiceHelper.loadSingle(assessFormId, "epa_assessform");
    }

    /**
     * Builds "name(number)" from the linked performance file, e.g. name P1 and number N1 give
     * "P1(N1)"; entries keep the order in which the records load.
     */
    public Map<Long, String> getPersonNameAndNumberByIds(List<Long> objIds) {
        return MANAGE_SERVICE.mapByIds("epa_actevalobj", objIds,
                obj -> obj.getString("perffile.name") + '(' + obj.getString("perffile.number") + ')');
    }

    public DynamicObject[] queryById(String selectFields, List<Long> objIds) {
        return MANAGE_SERVICE.queryActEvalObjByIds(objIds);
    }

    public DynamicObject queryEvaluatedObj(Long objId) {
        return MANAGE_SERVICE.queryActivityEvaluationObjectById(objId);
    }
}
