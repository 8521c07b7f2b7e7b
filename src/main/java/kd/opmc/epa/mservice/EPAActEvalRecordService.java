package kd.opmc.epa.mservice;

import java.util.List;
import java.util.Map;

import kd.opmc.epa.business.application.service.evaluating.ActEvalObjDetailApplicationService;
import kd.opmc.epa.mservice.api.IEPAActEvalRecordService;

/**
 * 评估记录服务
 */
public class EPAActEvalRecordService implements IEPAActEvalRecordService {
    /**
     * A single shared instance is taken once when the class loads, and every method here hands its
     * call to it unchanged.
     */
    private static final ActEvalObjDetailApplicationService APP_SERVICE = ActEvalObjDetailApplicationService.getInstance();
    /**
     * 生成目标跳转记录
     *
     * @param taskId      评估活动ID
     * @param actEvalObjId 当前评估对象关联评估记录
     * @param jumpTaskIds  跳转评估对象ID
     * @return ==true 表示生成成功
     */
    @Override
    public boolean genEvalRecordForJump(Long taskId, Long actEvalObjId, List<Long> jumpTaskIds) {
        // The boolean comes straight from the application service; true means the jump records
        // were generated.
        return APP_SERVICE.genEvalRecordForJump(taskId, actEvalObjId, jumpTaskIds);
    }

    /**
     * 更新某个评估对象明细已录入过计划的计划域是否可以编辑
     */
    @Override
    public void updateGenAreaIndicatorCanEdit(List<Map<String, Object>> paramList) {
        APP_SERVICE.updateGenAreaIndicatorCanEdit(paramList);
    }

    /**
     * 评估阶段调整 人员独立性评估 特殊处理 评估对象多人分配 评估对象任务分配比处理。如果指标不是共有 但是分配任务多人还是需要重新分配任务
     * @param taskIndicatorMap 指标 进行拆分 type 类型：0：其他，2：人员
     */
    @Override
    public void updateEvalRecordForAdjustEvalPer(Map<Long, List<Long>> taskIndicatorMap) {
        // The map is passed through as given, so any splitting by indicator type happens in the
        // application service.
        APP_SERVICE.updateEvalRecordForAdjustEvalPer(taskIndicatorMap);
    }


}
