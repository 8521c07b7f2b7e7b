package kd.opmc.epa.business.domain.activity.service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;
import kd.opmc.epa.business.domain.activitymanage.service.ActivityEvaluationObjectDomainService;

/**
 * 考评活动领域服务
 */
public class AssessActivityDomainService {
    private static final AssessActivityDomainService INSTANCE = new AssessActivityDomainService();
    private static final String ENTITY = "epa_activity";

    public static AssessActivityDomainService getInstance() {
        return INSTANCE;
    }

    public Map<Long, String> queryActivityNameByIds(List<Long> activityIds) {
        return ActEvalObjManageDomainService.getInstance().mapByIds(ENTITY, activityIds, activity -> activity.getString("name"));
    }

    public Long queryActivitySchemeCreator(Long activityId) {
        return BusinessDataServiceHelper.loadSingle(activityId, ENTITY).getLong("executescheme.creator.id");
    }

    /**
     * 按执行方案生成进行中的考评活动及方案考核对象的评估对象
     */
    public Map<String, Object> genAssessActivity(Date year, Date start, Date end, Long executeSchemeId) {
        Map<String, Object> result = new HashMap<>();
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle(executeSchemeId, "epa_executescheme");
        if (scheme == null || start.after(end)) {
            result.put("success", false);
            result.put("message", scheme == null ? "execute scheme " + executeSchemeId + " not found" : "start date is after end date");
            return result;
        }
        DynamicObject activity = new DynamicObject(ENTITY);
        activity.set("name", scheme.getString("name") + " " + new SimpleDateFormat("yyyy").format(year));
        activity.set("year", year);
        activity.set("startdate", start);
        activity.set("enddate", end);
        activity.set("status", "A");
        activity.set("executescheme", scheme);
        activity.set("assessform", scheme.get("assessform"));
        activity.set("processpermsetting", scheme.get("processpermsetting"));
        activity.set("creator", BusinessDataServiceHelper.loadSingle(UserServiceHelper.getCurrentUserId(), "bos_user"));
        SaveServiceHelper.save(new DynamicObject[]{activity});
        List<Long> perffileIds = new ArrayList<>();
        for (DynamicObject assessObject : BusinessDataServiceHelper.load("epa_assessobject", "perffile",
                new QFilter[]{new QFilter("scheme", "=", executeSchemeId)})) {
            perffileIds.add(assessObject.getLong("perffile.id"));
        }
        ActivityEvaluationObjectDomainService.getInstance().saveEvaluationObject(perffileIds, activity.getLong("id"));
        result.put("success", true);
        result.put("activityId", activity.getLong("id"));
        return result;
    }

    public void endActivity(Long activityId) {
        ActEvalObjManageDomainService.getInstance().updateField(ENTITY, "status", List.of(activityId), "B");
    }

    /**
     * 归档活动的评估对象；不属于该活动的对象记入 failIds
     */
    public Map<String, Object> fileActivity(List<Long> evalObjIds, Long activityId) {
        List<Long> successIds = new ArrayList<>();
        List<Long> failIds = new ArrayList<>(evalObjIds);
        for (DynamicObject obj : ActEvalObjManageDomainService.getInstance().queryActEvalObjByIds(evalObjIds)) {
            if (obj.getLong("activity.id") == activityId) {
                successIds.add(obj.getLong("id"));
            }
        }
        failIds.removeAll(successIds);
        ActEvalObjManageDomainService.getInstance().updateField("epa_actevalobj", "filestatus", successIds, "1");
        Map<String, Object> result = new HashMap<>();
        result.put("successIds", successIds);
        result.put("failIds", failIds);
        return result;
    }
}
