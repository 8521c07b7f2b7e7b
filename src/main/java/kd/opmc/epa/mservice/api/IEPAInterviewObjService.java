/*
 * Microservice contract that stores interview process instance ids, keyed by interview object id.
 */
package kd.opmc.epa.mservice.api;

import java.util.Map;

public interface IEPAInterviewObjService {
    boolean updateActEvaObjFlowInstance(Map<Long, Long> interviewInsMap);
}
