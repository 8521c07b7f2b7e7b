package kd.opmc.epa.business.task.extpoint.vo;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 指标批量提交校验入参
 */
public class IndicateSubmitParam {
    private Map<Long, Long> evalObjTaskMap;
    private DynamicObject[] taskDynamicObjects;
    private Map<Long, DynamicObject> taskIdUserDynamicObjectMap;
    private Map<Long, Boolean> isLastNodeMap;
    private List<Long> lockedTaskList;
    private Map<Long, String> personNameAndNumberMap;
    private List<DynamicObject> flowDynamicObject;
    private DynamicObject[] evalDynamicObject;
    private DynamicObject assessFormDynamicObject;
    private Map<String, List<String>> indicatorMustInputMap;

    public Map<Long, Long> getEvalObjTaskMap() {
        return evalObjTaskMap;
    }

    public void setEvalObjTaskMap(Map<Long, Long> evalObjTaskMap) {
        this.evalObjTaskMap = evalObjTaskMap;
    }

    public DynamicObject[] getTaskDynamicObjects() {
        return taskDynamicObjects;
    }

    public void setTaskDynamicObjects(DynamicObject[] taskDynamicObjects) {
        this.taskDynamicObjects = taskDynamicObjects;
    }

    public Map<Long, DynamicObject> getTaskIdUserDynamicObjectMap() {
        return taskIdUserDynamicObjectMap;
    }

    public void setTaskIdUserDynamicObjectMap(Map<Long, DynamicObject> taskIdUserDynamicObjectMap) {
        this.taskIdUserDynamicObjectMap = taskIdUserDynamicObjectMap;
    }

    public void setIsLastNodeMap(Map<Long, Boolean> isLastNodeMap) {
        this.isLastNodeMap = isLastNodeMap;
    }

    public List<Long> getLockedTaskList() {
        return lockedTaskList;
    }

    public void setLockedTaskList(List<Long> lockedTaskList) {
        this.lockedTaskList = lockedTaskList;
    }

    public Map<Long, String> getPersonNameAndNumberMap() {
        return personNameAndNumberMap;
    }

    public void setPersonNameAndNumberMap(Map<Long, String> personNameAndNumberMap) {
        this.personNameAndNumberMap = personNameAndNumberMap;
    }

    public List<DynamicObject> getFlowDynamicObject() {
        return flowDynamicObject;
    }

    public void setFlowDynamicObject(List<DynamicObject> flowDynamicObject) {
        this.flowDynamicObject = flowDynamicObject;
    }

    public DynamicObject[] getEvalDynamicObject() {
        return evalDynamicObject;
    }

    public void setEvalDynamicObject(DynamicObject[] evalDynamicObject) {
        this.evalDynamicObject = evalDynamicObject;
    }

    public void setAssessFormDynamicObject(DynamicObject assessFormDynamicObject) {
        this.assessFormDynamicObject = assessFormDynamicObject;
    }

    public Map<String, List<String>> getIndicatorMustInputMap() {
        return indicatorMustInputMap;
    }

    public void setIndicatorMustInputMap(Map<String, List<String>> indicatorMustInputMap) {
        this.indicatorMustInputMap = indicatorMustInputMap;
    }
}
