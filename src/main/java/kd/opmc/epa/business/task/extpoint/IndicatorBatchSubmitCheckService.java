/*
 * Extension point that decides which evaluation objects in a batch may submit their indicators,
 * writing the outcome into lists supplied by the caller.
 */
package kd.opmc.epa.business.task.extpoint;

import java.util.List;

import kd.opmc.epa.business.task.extpoint.vo.IndicateSubmitParam;

public interface IndicatorBatchSubmitCheckService {
    void batchSubmitCheck(List<String> msgList, List<Long> successObj, List<Long> canSubmitTask, IndicateSubmitParam param);
}
