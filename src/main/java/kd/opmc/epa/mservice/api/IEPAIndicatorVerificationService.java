/*
 * Microservice contract that checks an object-to-task map before indicator submit; the result
 * holds successObj, canSubmitTask and msgList.
 */
package kd.opmc.epa.mservice.api;

import java.util.Map;

public interface IEPAIndicatorVerificationService {
    Map<String, Object> indicatorVerification(Map<Long, Long> taskMap);
}
