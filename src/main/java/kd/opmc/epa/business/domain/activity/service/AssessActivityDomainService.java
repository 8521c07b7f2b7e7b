/*
 * Creates assessment activities from an execute scheme, reads activity names and the scheme
 * creator, ends activities and files their evaluation objects. Status changes go through
 * ActEvalObjManageDomainService.updateField. Generation saves the activity before handing its id
 * to ActivityEvaluationObjectDomainService, which creates one evaluation object per performance
 * file joined to the scheme.
 */
package kd.opmc.epa.business.domain.activity.service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;
import kd.opmc.epa.business.domain.activitymanage.service.ActivityEvaluationObjectDomainService;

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
     * Equal start and end dates pass, since only start after end is refused. On failure the map
     * holds success and message, and on success it holds success and activityId.
     */
    public Map<String, Object> genAssessActivity(Date year, Date start, Date end, Long executeSchemeId) {
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle(executeSchemeId, "epa_executescheme");
        if (scheme == null || start.after(end)) {
            return Map.of("success", false, "message", scheme == null ? "execute scheme not found" : "start date is after end date");
        }
        DynamicObject activity = new DynamicObject(ENTITY);
        // The name is the scheme name, a space and the year of the year argument written as four
        // digits.
        activity.set("name", scheme.getString("name") + " " + new SimpleDateFormat("yyyy").format(year));
        activity.set("year", year);
        activity.set("startdate", start);
        activity.set("enddate", end);
        activity.set("status", "A");
        activity.set("executescheme", scheme);
        activity.set("assessform", scheme.get("assessform"));
        activity.set("processpermsetting", scheme.get("processpermsetting"));
        // The creator is the current user, so the caller must set the current user id beforehand.
        activity.set("creator", BusinessDataServiceHelper.loadSingle(UserServiceHelper.getCurrentUserId(), "bos_user"));
        // The activity must be saved first, because saveEvaluationObject reloads it by id and
        // reads its scheme and form.
        SaveServiceHelper.save(new DynamicObject[]{activity});
        DynamicObject[] assessObjects = BusinessDataServiceHelper.load("epa_assessobject", "perffile",
                new QFilter[]{new QFilter("scheme", "=", executeSchemeId)});
        ActivityEvaluationObjectDomainService.getInstance().saveEvaluationObject(Arrays.stream(assessObjects)
                .map(assessObject -> assessObject.getLong("perffile.id")).toList(), activity.getLong("id"));
        return Map.of("success", true, "activityId", activity.getLong("id"));
    }

    /**
     * Status "B" marks the end, against the "A" that genAssessActivity sets on creation.
     */
    public void endActivity(Long activityId) {
        ActEvalObjManageDomainService.getInstance().updateField(ENTITY, "status", List.of(activityId), "B");
    }

    /**
     * Objects that belong to activityId get filestatus "1" and are listed in successIds. Every
     * other id fails, including ids not found, so [5, 6, 7] with 7 in another activity gives
     * success [5, 6] and fail [7].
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
        return Map.of("successIds", successIds, "failIds", failIds);
    }
}
