/*
 * Reads and updates epa_interviewobj records. Single reads go straight to
 * BusinessDataServiceHelper, and array reads go through InterviewObjEntityService. Flow-instance
 * writes and perffile name or person lookups are handed to ActEvalObjManageDomainService together
 * with this entity name, so that helper works on interview objects here.
 */
package kd.opmc.epa.business.domain.interview.service;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;
import kd.opmc.epa.business.domain.interview.entityservice.InterviewObjEntityService;

public class InterviewObjDomainService {
    private static final InterviewObjDomainService INSTANCE = new InterviewObjDomainService();
    /**
     * Every delegate receives this name, so all methods here read or write the same entity.
     */
    private static final String ENTITY = "epa_interviewobj";

    public static InterviewObjDomainService getInstance() {
        return INSTANCE;
    }

    public DynamicObject queryInterViewObjectById(Long interviewobjId) {
        return BusinessDataServiceHelper.loadSingle(interviewobjId, ENTITY);
    }

    public DynamicObject[] queryInterViewObjectArrayById(Long[] interobjIds) {
        // Arrays.asList wraps the ids without copying them, for the entity service's "in" filter.
        return InterviewObjEntityService.getInstance().queryInterviewobjsById("", Arrays.asList(interobjIds));
    }

    /**
     * Keys are interview object ids and values are process instance ids written to interflowins,
     * so storing 7 for one object leaves 7 in its interflowins. The boolean is returned from
     * updateField unchanged.
     */
    public boolean updateInterviewObjFlowInstance(Map<Long, Long> interviewInsMap) {
        return ActEvalObjManageDomainService.getInstance().updateField(ENTITY, "interflowins", interviewInsMap);
    }

    public Map<Long, String> getInterViewObjPerffileNamesByObjIds(List<Long> interObjIds) {
        return ActEvalObjManageDomainService.getInstance().getPerffileNames(ENTITY, interObjIds);
    }

    public Map<Long, Map<String, String>> getInterViewObjPerffilePersonInfoByObjIds(List<Long> interObjIds) {
        return ActEvalObjManageDomainService.getInstance().getPerffilePersonInfo(ENTITY, interObjIds);
    }
}
