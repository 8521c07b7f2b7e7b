/*
 * Sets evalstatus "C" to complete an evaluation, and starts evaluation flows through flowToNode
 * with type "2".
 */
package kd.opmc.epa.business.domain.activitymanage.service;

import java.util.List;

import kd.opmc.epa.common.vo.ResponseResult;

public class AssessEvaluatedDomainService {
    private static final AssessEvaluatedDomainService INSTANCE = new AssessEvaluatedDomainService();

    public static AssessEvaluatedDomainService getInstance() {
        return INSTANCE;
    }

    public void completeEvaluate(Long actEvalObjId) {
        ActEvalObjManageDomainService.getInstance().updateField("epa_actevalobj", "evalstatus", List.of(actEvalObjId), "C");
    }

    /**
     * Only objects whose evaluation flow has not started move, and they get evalstatus "B".
     */
    public ResponseResult startEvaluate(List<Long> objIds, int nodeIdx) {
        return ActivityEvaluationObjectDomainService.getInstance().flowToNode(objIds, nodeIdx, "2", false, "evalstatus");
    }
}
