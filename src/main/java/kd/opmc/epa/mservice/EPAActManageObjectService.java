/*
 * Exposes evaluation-object and assessment-activity operations by forwarding each call to one of
 * three shared domain-service singletons held in static fields. Saving objects for an activity
 * goes to the activity-evaluation-object service, and saving scheme participants goes to the
 * assess-object service. Archiving, ending and generating activities go to the assess-activity
 * service. The class holds no state of its own, so any ordering or validation rules come from
 * those domain services.
 */
package kd.opmc.epa.mservice;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.business.domain.activity.service.AssessActivityDomainService;
import kd.opmc.epa.business.domain.activitymanage.service.ActivityEvaluationObjectDomainService;
import kd.opmc.epa.business.domain.scheme.service.AssessObjectDomainService;
import kd.opmc.epa.mservice.api.IEPAActManageObjectService;

/**
 * 评估对象
 */
public class EPAActManageObjectService implements IEPAActManageObjectService {

    /**
     * Each singleton is fetched once at class load and shared by every instance and call, and none
     * is reassigned.
     */
    private static final ActivityEvaluationObjectDomainService ACT_EVAL_OBJ_DOMAIN_SERVICE = ActivityEvaluationObjectDomainService.getInstance();
    private static final AssessObjectDomainService ASSESS_OBJECT_DOMAIN_SERVICE = AssessObjectDomainService.getInstance();

    private static final AssessActivityDomainService ASSESS_ACTIVITY_DOMAIN_SERVICE = AssessActivityDomainService.getInstance();

    @Override
    public void saveAssessObject(List<Long> perffileIds, Long activityId) {
        // The parameter names differ in case (perffileIds here, perFileIds below), but both lists
        // are passed through unchanged.
        ACT_EVAL_OBJ_DOMAIN_SERVICE.saveEvaluationObject(perffileIds, activityId);
    }

    @Override
    public DynamicObject[] saveJoinSchemeAssessObject(List<Long> perFileIds, Long schemeId) {
        return ASSESS_OBJECT_DOMAIN_SERVICE.saveJoinSchemeAssessObject(perFileIds, schemeId);
    }

    /**
     * 考评活动归档
     *
     * @param evalObjIds 评估对象 ID 集合
     * @param activityId 评估活动
     */
    @Override
    public Map<String, Object> fileActivity(List<Long> evalObjIds, Long activityId) {
        return ASSESS_ACTIVITY_DOMAIN_SERVICE.fileActivity(evalObjIds, activityId);
    }

    /**
     * 结束考评活动
     *
     * @param activityId 评估活动 ID
     */
    @Override
    public void endActivity(Long activityId) {
        ASSESS_ACTIVITY_DOMAIN_SERVICE.endActivity(activityId);
    }

    /**
     * 生成考评活动
     *
     * @param year            考评年度
     * @param start           开始日期
     * @param end             结束日期
     * @param executeSchemeId 执行方案 ID
     */
    @Override
    public Map<String, Object> genAssessActivity(Date year, Date start, Date end, Long executeSchemeId) {
        return ASSESS_ACTIVITY_DOMAIN_SERVICE.genAssessActivity(year, start, end, executeSchemeId);
    }

}
