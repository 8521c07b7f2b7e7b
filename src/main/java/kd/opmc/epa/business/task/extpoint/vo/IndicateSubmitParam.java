package kd.opmc.epa.business.task.extpoint.vo;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 指标批量提交校验入参
 */
public class IndicateSubmitParam {
    public void setEvalObjTaskMap(Map<Long, Long> evalObjTaskMap) {
    }

    public void setTaskDynamicObjects(DynamicObject[] taskDynamicObjects) {
    }

    public void setTaskIdUserDynamicObjectMap(Map<Long, DynamicObject> taskIdUserDynamicObjectMap) {
    }

    public void setIsLastNodeMap(Map<Long, Boolean> isLastNodeMap) {
    }

    public void setLockedTaskList(List<Long> lockedTaskList) {
    }

    public void setPersonNameAndNumberMap(Map<Long, String> personNameAndNumberMap) {
    }

    public void setFlowDynamicObject(List<DynamicObject> flowDynamicObject) {
    }

    public void setEvalDynamicObject(DynamicObject[] evalDynamicObject) {
    }

    public void setAssessFormDynamicObject(DynamicObject assessFormDynamicObject) {
    }

    public void setIndicatorMustInputMap(Map<String, List<String>> indicatorMustInputMap) {
    }
}
