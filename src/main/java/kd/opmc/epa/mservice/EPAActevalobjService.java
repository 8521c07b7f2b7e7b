/*
 * Serves evaluation objects and interview objects to callers, mostly by passing arguments straight
 * to eight shared domain, entity and application singletons. Reads return single records, arrays
 * or maps; writes complete evaluations, finish indicators or interviews, set formulation groups,
 * start flows and store flow-instance ids. The one method with logic of its own is
 * buildFlowRuProcBosByObjIds. It uses the workflow type string to load either interview objects or
 * evaluation objects, then turns each record into a FlowRuProcBo through the utility builders.
 */
package kd.opmc.epa.mservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.epa.business.application.service.interview.InterviewObjApplication;
import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;
import kd.opmc.epa.business.domain.activitymanage.service.ActivityEvaluationObjectDomainService;
import kd.opmc.epa.business.domain.activitymanage.service.AssessEvaluatedDomainService;
import kd.opmc.epa.business.domain.indicator.service.IndicatorGroupDomainService;
import kd.opmc.epa.business.domain.intactivity.service.IntActivityDomainService;
import kd.opmc.epa.business.domain.interview.entityservice.InterviewObjEntityService;
import kd.opmc.epa.business.domain.interview.service.InterviewObjDomainService;
import kd.opmc.epa.business.utils.EvalObjUtils;
import kd.opmc.epa.business.utils.InterViewObjUtils;
import kd.opmc.epa.common.vo.ResponseResult;
import kd.opmc.epa.mservice.api.IEPAActevalobjService;
import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;

public class EPAActevalobjService implements IEPAActevalobjService {
    /**
     * Each reference is obtained once at class load and shared across all calls, and the class
     * keeps no other fields.
     */
    private static final ActEvalObjManageDomainService ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE = ActEvalObjManageDomainService.getInstance();
    private static final InterviewObjDomainService INTERVIEW_OBJ_DOMAIN_SERVICE = InterviewObjDomainService.getInstance();
    private static final IndicatorGroupDomainService INDICATOR_GROUP_DOMAIN_SERVICE = IndicatorGroupDomainService.getInstance();
    private static final AssessEvaluatedDomainService ASSESS_EVALUATED_DOMAIN_SERVICE = AssessEvaluatedDomainService.getInstance();
    private static final ActivityEvaluationObjectDomainService ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE = ActivityEvaluationObjectDomainService.getInstance();
    private static final IntActivityDomainService INT_ACTIVITY_DOMAIN_SERVICE=IntActivityDomainService.getInstance();
    private static final InterviewObjEntityService INTERVIEW_OBJ_ENTITY_SERVICE=InterviewObjEntityService.getInstance();
    private static final InterviewObjApplication INTERVIEW_OBJ_APPLICATION=InterviewObjApplication.getInstance();

    @Override
    public DynamicObject getActevalobjById(Long actevalobjId) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActivityEvaluationObjectById(actevalobjId);
    }

    @Override
    public DynamicObject getInterViewobjById(Long interviewobjId) {
        return INTERVIEW_OBJ_DOMAIN_SERVICE.queryInterViewObjectById(interviewobjId);
    }

    /**
     * This and the next three batch queries share one manage domain service and pass the id list
     * through untouched, so the map layout comes from that service.
     */
    @Override
    public Map<Long, List<Long>> getPerffilevOrgIdById(List<Long> actevalobjIdList) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.getPerffilevOrgIdById(actevalobjIdList);
    }

    @Override
    public Map<Long, List<Long>> queryActivityRespersonIdByIds(List<Long> actevalobjIdList) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActivityRespersonIdByIds(actevalobjIdList);
    }

    @Override
    public Map<Long, List<Long>> queryActivityCreateSchemeIdByIds(List<Long> actevalobjIdList) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActivityCreateSchemeIdByIds(actevalobjIdList);
    }

    @Override
    public Map<Long, List<Long>> queryActivityCreateIdByIds(List<Long> actevalobjIdList) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActivityCreateIdByIds(actevalobjIdList);
    }

    @Override
    public DynamicObject[] getActevalobjArrayById(List<Long> actevalobjIds) {
       // The list is copied into a Long[] because the domain query takes an array. A null list
       // throws NullPointerException before any query runs, and an empty list becomes an empty
       // array.
       return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActivityEvaluationObjectArrayById(actevalobjIds.stream().toArray(Long[]::new));
    }

    @Override
    public DynamicObject[] getInterviewobjArrayById(List<Long> interobjIds) {
        return INTERVIEW_OBJ_DOMAIN_SERVICE.queryInterViewObjectArrayById(interobjIds.stream().toArray(Long[]::new));
    }

    @Override
    public Map<Long, Map<Long, Long>> queryIndicatorByObjIds(List<Long> evalObjIds) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryIndicatorByObjIds(evalObjIds);
    }

    /**
     * Builds one process business object per loaded record, in the order the query returns them,
     * and workflowType picks both the record source and the flow field. With "3", interview
     * objects are built by InterViewObjUtils from interflow.id. With "2", evaluation objects use
     * evalflow.id, and any other value uses formulateflow.id. For example, type "2" with two found
     * ids gives two elements, each built from its record's evalflow.id.
     */
    @Override
    public List<Object> buildFlowRuProcBosByObjIds(List<Long> evalObjIds, String workflowType) {
        // The list is declared as List<Object> to match the interface, and the capacity of 10 is
        // only a sizing hint because the list grows to the record count.
        List<Object> flowRuProcBos = new ArrayList<>(10);
        DynamicObject[] actEvalObjs = null;
        if (HRStringUtils.equals("3", workflowType)) {
            // The fixed select list includes interflow, which the loop reads later for type "3".
            String selectFields = "interact, perffile, interflow, interflowins, person, perforg, adminorg, perfworkflow, interact.adminorg, interact.perfworkflow, empposrel";
            actEvalObjs = INTERVIEW_OBJ_ENTITY_SERVICE.queryInterviewobjsById(selectFields, evalObjIds);
        } else {
            // All other types, "2" included, load evaluation objects through the manage domain
            // service, and the loop below reads evalflow.id or formulateflow.id from them.
            actEvalObjs =  ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.queryActEvalObjByIds(evalObjIds);
        }
        for (DynamicObject actEvalObj : actEvalObjs) {
            FlowRuProcBo flowRuProcBo = null;
            // The same loop handles both record kinds, so the flow field read in each branch has
            // to match the record kind loaded above.
            if (HRStringUtils.equals("2", workflowType)) {
                long flowVid = actEvalObj.getLong("evalflow.id");
                // Evaluation and formulation flows share EvalObjUtils.buildEvaluationProcBo and
                // pass workflowType through to it, while the interview builder takes no type.
                flowRuProcBo = EvalObjUtils.buildEvaluationProcBo(actEvalObj, flowVid, workflowType);
            } else {
                if (HRStringUtils.equals("3", workflowType)) {
                    long flowVid = actEvalObj.getLong("interflow.id");
                    flowRuProcBo = InterViewObjUtils.buildIntProcBo(actEvalObj, flowVid);
                } else {
                    long flowVid = actEvalObj.getLong("formulateflow.id");
                    flowRuProcBo = EvalObjUtils.buildEvaluationProcBo(actEvalObj, flowVid, workflowType);
                }
            }
            // Every loaded record adds exactly one element, so the result size equals the number
            // of records the query returned.
            flowRuProcBos.add(flowRuProcBo);
        }
        return flowRuProcBos;
    }

    @Override
    public Map<Long, DynamicObject> queryObjIndicatorAreaEntry(List<Long> objGenIndicatorIds, List<Long> objAddsubIndicatorIds) {
        return INDICATOR_GROUP_DOMAIN_SERVICE.queryObjIndicatorAreaEntry(objGenIndicatorIds, objAddsubIndicatorIds);
    }

    @Override
    public void completeEvaluate(Long actEvalObjId) {
        ASSESS_EVALUATED_DOMAIN_SERVICE.completeEvaluate(actEvalObjId);
    }

    @Override
    public void finishIndicator(List<Long> objIds) {
        ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE.finishIndicator(objIds);
    }

    @Override
    public boolean updateActEvaObjFlowInstance(Map<Long, Long> formulateInsMap, Map<Long, Long> evalInsMap) {
        // Both maps are forwarded together in one update call and its boolean is returned
        // unchanged, while interview instances go through the separate method below.
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.updateActEvaObjFlowInstance(formulateInsMap,evalInsMap);
    }

    @Override
    public boolean updateIntObjFlowInstance(Map<Long, Long> intInsMap) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.updateIntObjFlowInstance(intInsMap);
    }

    @Override
    public Map<Long, String> queryActEvalObjPerffileNamesByObjIds(List<Long> evalObjIds) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.getActEvalObjPerffileNamesByObjIds(evalObjIds);
    }

    @Override
    public Map<Long, String> queryInterViewObjPerffileNamesByObjIds(List<Long> interObjIds) {
        return INTERVIEW_OBJ_DOMAIN_SERVICE.getInterViewObjPerffileNamesByObjIds(interObjIds);
    }

    @Override
    public Map<Long, Map<String, String>> queryActEvalObjPerffilePersonInfo(List<Long> evalObjIds) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.getActEvalObjPerffilePersonInfoByObjIds(evalObjIds);

    }

    @Override
    public Map<Long, Map<String, String>> queryInterViewObjPerffilePersonInfo(List<Long> interObjIds) {
        return INTERVIEW_OBJ_DOMAIN_SERVICE.getInterViewObjPerffilePersonInfoByObjIds(interObjIds);
    }

    @Override
    public DynamicObject[] getIntObjArrayById(List<Long> intObjIds) {
        return  INT_ACTIVITY_DOMAIN_SERVICE.queryIntObjectArrayById(intObjIds.stream().toArray(Long[]::new));
    }

    @Override
    public void finishIntview(List<Long> intObjIds) {
        INTERVIEW_OBJ_APPLICATION.finishIntview(intObjIds);
    }

    @Override
    public void setFormulateGroup(Long indicatorGroupId, List<Long> evalObjectIdList) {
        ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE.setFormulateGroup(indicatorGroupId,evalObjectIdList);
    }

    @Override
    public ResponseResult startFormulateFlow(List<Long> evalObjectIds, int nodeIndex) {
        // Start and distribution calls pass the node index along and return the domain service's
        // ResponseResult unchanged, and nodeIndex is not checked at this layer.
        return ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE.startFormulateFlow(evalObjectIds,nodeIndex);
    }

    @Override
    public ResponseResult startEvaluate(List<Long> objIds, int nodeIdx) {
        return ASSESS_EVALUATED_DOMAIN_SERVICE.startEvaluate(objIds,nodeIdx);
    }

    @Override
    public ResponseResult copyIndicatorToEvalObj(Long sourceActivityId, Long targetActivityId) {
        return ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE.copyIndicatorToEvalObj(sourceActivityId, targetActivityId);
    }

    @Override
    public ResponseResult unifiedDistTask(List<Long> evalObjectIds, int nodeIndex){
        return ACTIVITY_EVALUATION_OBJECT_DOMAIN_SERVICE.unifiedDistTask(evalObjectIds,nodeIndex);
    }

    @Override
    public Map<Long, List<Long>> getCooperator(Long activityId, List<Long> authorizedIdList, String businessType) {
        // The arguments reach the manage domain service in the same order, and businessType is a
        // plain string with no check here.
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.getCooperator(activityId,authorizedIdList,businessType);
    }

    /**
     * 获取评估对象对应绩效档案相关信息
     *
     * @param evalObjIdList 评估对象id集合
     * @return 评估对象id->绩效档案信息(key:perffile; other...)
     */
    @Override
    public Map<Long, Map<String, Object>> getActevaobjPerfFileInfo(List<Long> evalObjIdList) {
        return ACT_EVAL_OBJ_MANAGE_DOMAIN_SERVICE.getActevaobjPerfFileInfo(evalObjIdList);
    }
}
