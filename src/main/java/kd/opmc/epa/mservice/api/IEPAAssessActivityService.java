/*
 * Microservice contract that reads activity names by id and the creator of an activity's scheme.
 */
package kd.opmc.epa.mservice.api;

import java.util.List;
import java.util.Map;

public interface IEPAAssessActivityService {
    Map<Long, String> queryActivityNameByIds(List<Long> activityIds);

    Long queryActivitySchemeCreator(Long activityId);
}
