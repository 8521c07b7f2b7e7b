/*
 * Microservice contract for evaluation objects and interview objects. It covers reads by id,
 * perffile and activity lookups, indicator queries, flow-instance updates, flow starts, task
 * distribution and status changes. Most lookups take a list of object ids and return a map keyed
 * by object id.
 */
package kd.opmc.epa.mservice.api;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.common.vo.ResponseResult;

public interface IEPAActevalobjService {
    DynamicObject getActevalobjById(Long actevalobjId);

    DynamicObject getInterViewobjById(Long interviewobjId);

    Map<Long, List<Long>> getPerffilevOrgIdById(List<Long> actevalobjIdList);

    Map<Long, List<Long>> queryActivityRespersonIdByIds(List<Long> actevalobjIdList);

    Map<Long, List<Long>> queryActivityCreateSchemeIdByIds(List<Long> actevalobjIdList);

    Map<Long, List<Long>> queryActivityCreateIdByIds(List<Long> actevalobjIdList);

    DynamicObject[] getActevalobjArrayById(List<Long> actevalobjIds);

    DynamicObject[] getInterviewobjArrayById(List<Long> interobjIds);

    /**
     * Outer key is the evaluation object id; the inner map is keyed by indicator line id.
     */
    Map<Long, Map<Long, Long>> queryIndicatorByObjIds(List<Long> evalObjIds);

    /**
     * Returns FlowRuProcBo objects typed as Object. Type "3" takes interview object ids, and types
     * "1" and "2" take evaluation object ids.
     */
    List<Object> buildFlowRuProcBosByObjIds(List<Long> evalObjIds, String workflowType);

    Map<Long, DynamicObject> queryObjIndicatorAreaEntry(List<Long> objGenIndicatorIds, List<Long> objAddsubIndicatorIds);

    void completeEvaluate(Long actEvalObjId);

    void finishIndicator(List<Long> objIds);

    /**
     * The first map fills formulate flow instances and the second fills evaluation flow instances,
     * so storing 5 and 6 shows up in formulateflowins and evalflowins.
     */
    boolean updateActEvaObjFlowInstance(Map<Long, Long> formulateInsMap, Map<Long, Long> evalInsMap);

    boolean updateIntObjFlowInstance(Map<Long, Long> intInsMap);

    Map<Long, String> queryActEvalObjPerffileNamesByObjIds(List<Long> evalObjIds);

    Map<Long, String> queryInterViewObjPerffileNamesByObjIds(List<Long> interObjIds);

    Map<Long, Map<String, String>> queryActEvalObjPerffilePersonInfo(List<Long> evalObjIds);

    Map<Long, Map<String, String>> queryInterViewObjPerffilePersonInfo(List<Long> interObjIds);

    DynamicObject[] getIntObjArrayById(List<Long> intObjIds);

    void finishIntview(List<Long> intObjIds);

    void setFormulateGroup(Long indicatorGroupId, List<Long> evalObjectIdList);

    /**
     * The tests expect the started ids in the result data, and starting the same object a second
     * time is reported as unsuccessful.
     */
    ResponseResult startFormulateFlow(List<Long> evalObjectIds, int nodeIndex);

    ResponseResult startEvaluate(List<Long> objIds, int nodeIdx);

    ResponseResult copyIndicatorToEvalObj(Long sourceActivityId, Long targetActivityId);

    ResponseResult unifiedDistTask(List<Long> evalObjectIds, int nodeIndex);

    /**
     * Keyed by authorizer. Only cooperators of this activity and business type count, and
     * authorizers without any are absent.
     */
    Map<Long, List<Long>> getCooperator(Long activityId, List<Long> authorizedIdList, String businessType);

    Map<Long, Map<String, Object>> getActevaobjPerfFileInfo(List<Long> evalObjIdList);
}
