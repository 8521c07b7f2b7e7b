package kd.opmc.epa.business.task.extpoint.impl;

import java.util.List;

import kd.opmc.epa.business.task.extpoint.IndicatorBatchSubmitCheckService;
import kd.opmc.epa.business.task.extpoint.vo.IndicateSubmitParam;

/**
 * 指标批量提交校验的默认实现
 */
public class IndicatorBatchSubmitCheckServiceImpl implements IndicatorBatchSubmitCheckService {
    @Override
    public void batchSubmitCheck(List<String> msgList, List<Long> successObj, List<Long> canSubmitTask, IndicateSubmitParam param) {
        throw new UnsupportedOperationException();
    }
}
