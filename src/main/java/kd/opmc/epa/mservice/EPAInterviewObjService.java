/*
 * Exposes the interview-object flow-instance update as a service call, passing the map to the
 * interview object domain service and returning its boolean result.
 */
package kd.opmc.epa.mservice;

import java.util.Map;

import kd.opmc.epa.business.domain.interview.service.InterviewObjDomainService;
import kd.opmc.epa.mservice.api.IEPAInterviewObjService;

public class EPAInterviewObjService implements IEPAInterviewObjService {
    private static final InterviewObjDomainService INTERVIEW_OBJ_DOMAIN_SERVICE = InterviewObjDomainService.getInstance();

    @Override
    public boolean updateActEvaObjFlowInstance(Map<Long, Long> interviewInsMap) {
        return INTERVIEW_OBJ_DOMAIN_SERVICE.updateInterviewObjFlowInstance(interviewInsMap);
    }

}
