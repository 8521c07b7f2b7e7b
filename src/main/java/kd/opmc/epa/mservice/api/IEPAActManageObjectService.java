/*
 * Microservice contract for assessment activities: adding files as objects to an activity or
 * scheme, ending and filing activities, and generating an activity from an execute scheme. Map
 * results carry success data.
 */
package kd.opmc.epa.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public interface IEPAActManageObjectService {
    void saveAssessObject(List<Long> perffileIds, Long activityId);

    DynamicObject[] saveJoinSchemeAssessObject(List<Long> perFileIds, Long schemeId);

    Map<String, Object> fileActivity(List<Long> evalObjIds, Long activityId);

    void endActivity(Long activityId);

    Map<String, Object> genAssessActivity(Date year, Date start, Date end, Long executeSchemeId);
}
