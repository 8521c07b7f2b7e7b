/*
 * Microservice contract for evaluation records: copying them to jump tasks, setting general-area
 * edit flags and reassigning indicators to tasks.
 */
package kd.opmc.epa.mservice.api;

import java.util.List;
import java.util.Map;

public interface IEPAActEvalRecordService {
    boolean genEvalRecordForJump(Long taskId, Long actEvalObjId, List<Long> jumpTaskIds);

    void updateGenAreaIndicatorCanEdit(List<Map<String, Object>> paramList);

    void updateEvalRecordForAdjustEvalPer(Map<Long, List<Long>> taskIndicatorMap);
}
