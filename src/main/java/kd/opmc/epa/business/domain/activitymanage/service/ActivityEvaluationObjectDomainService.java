/*
 * Creates evaluation objects for an activity from performance files, one per file, and drives
 * their formulate and evaluation flows through FlowRuProcApplicationService. Field and status
 * changes go through the shared updateField. copyIndicatorToEvalObj matches the objects of two
 * activities by performance file and copies the indicator lines of each area. flowToNode relies on
 * the instance field staying 0 until a flow starts, because that value decides which objects may
 * move.
 */
package kd.opmc.epa.business.domain.activitymanage.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.opmc.epa.business.utils.EvalObjUtils;
import kd.opmc.epa.common.constants.AssessRuleConstants;
import kd.opmc.epa.common.enums.activitymanage.AreaRegEnum;
import kd.opmc.epa.common.vo.ResponseResult;
import kd.opmc.pbs.business.application.service.workflow.FlowRuProcApplicationService;

public class ActivityEvaluationObjectDomainService {
    private static final ActivityEvaluationObjectDomainService INSTANCE = new ActivityEvaluationObjectDomainService();
    private static final ActEvalObjManageDomainService MANAGE_SERVICE = ActEvalObjManageDomainService.getInstance();
    private static final String ENTITY = "epa_actevalobj";

    public static ActivityEvaluationObjectDomainService getInstance() {
        return INSTANCE;
    }

    private static DynamicObject[] queryByActivity(Long activityId) {
        return BusinessDataServiceHelper.load(ENTITY, "", new QFilter[]{new QFilter("activity", "=", activityId)});
    }

    /**
     * joined starts with the files already in the activity and grows as files are taken. Existing
     * {1} with input [1, 2, 2, 3] creates objects for 2 and 3 only.
     */
    public void saveEvaluationObject(List<Long> perffileIds, Long activityId) {
        DynamicObject activity = BusinessDataServiceHelper.loadSingle(activityId, "epa_activity");
        DynamicObject scheme = activity.getDynamicObject("executescheme");
        Set<Long> joined = Arrays.stream(queryByActivity(activityId)).map(obj -> obj.getLong("perffile.id")).collect(Collectors.toSet());
        List<DynamicObject> objs = new ArrayList<>();
        for (Long perffileId : perffileIds) {
            if (!joined.add(perffileId)) {
                continue;
            }
            DynamicObject perffile = BusinessDataServiceHelper.loadSingle(perffileId, "epa_perffile");
            DynamicObject obj = new DynamicObject(ENTITY);
            obj.set("activity", activity);
            obj.set("perffile", perffile);
            // Person and both orgs are copied from the performance file, while both flows come
            // from the activity's scheme.
            for (String field : new String[]{"person", "perforg", "adminorg"}) {
                obj.set(field, perffile.get(field));
            }
            obj.set("formulateflow", scheme.get("formulateflow"));
            obj.set("evalflow", scheme.get("evalflow"));
            obj.set("indicatorstatus", "A");
            obj.set("evalstatus", "A");
            for (DynamicObject area : activity.getDynamicObject("assessform").getDynamicObjectCollection("areaconfentry")) {
                // Every form area except the custom one becomes an area entry carrying its region
                // and config.
                if (!AssessRuleConstants.CUSTOM_AREA_PK.equals(area.getLong("areareg.id"))) {
                    DynamicObject row = new DynamicObject("areaentry");
                    row.set("areareg", area.get("areareg"));
                    row.set("areaconf", area.get("areaconf"));
                    obj.getDynamicObjectCollection("areaentry").add(row);
                }
            }
            objs.add(obj);
        }
        // All new objects are saved in one call.
        SaveServiceHelper.save(objs.toArray(new DynamicObject[0]));
    }

    public void finishIndicator(List<Long> objIds) {
        MANAGE_SERVICE.updateField(ENTITY, "indicatorstatus", objIds, "C");
    }

    public void setFormulateGroup(Long indicatorGroupId, List<Long> evalObjectIdList) {
        MANAGE_SERVICE.updateField(ENTITY, "indicatorgroup", evalObjectIdList, indicatorGroupId);
    }

    public ResponseResult startFormulateFlow(List<Long> evalObjectIds, int nodeIndex) {
        // Only objects whose formulate flow has not started may move, and they get indicatorstatus
        // "B".
        return flowToNode(evalObjectIds, nodeIndex, "1", false, "indicatorstatus");
    }

    public ResponseResult unifiedDistTask(List<Long> evalObjectIds, int nodeIndex) {
        // Only objects whose formulate flow already runs may move, and no status changes.
        return flowToNode(evalObjectIds, nodeIndex, "1", true, null);
    }

    /**
     * Moves the formulate ("1") or evaluation ("2") flow to nodeIndex: when started is false only of objects whose flow
     * has not started (their status set to "B"), else only of those whose flow runs; the others fail.
     */
    public ResponseResult flowToNode(List<Long> objIds, int nodeIndex, String workflowType, boolean started, String statusField) {
        // Any type other than "2" selects the formulate flow.
        String flowField = "2".equals(workflowType) ? "evalflow" : "formulateflow";
        List<Long> done = new ArrayList<>();
        List<Long> failed = new ArrayList<>();
        DynamicObject[] objs = MANAGE_SERVICE.queryActEvalObjByIds(objIds);
        for (DynamicObject obj : objs) {
            // Reads as (instance id != 0) != started. With started false, an instance id of 0 goes
            // on and 42 fails; with started true, it is the reverse.
            if (obj.getLong(flowField + "ins") != 0 != started) {
                failed.add(obj.getLong("id"));
                continue;
            }
            // The value toNode returns is stored as the object's flow instance, which later calls
            // test against 0.
            obj.set(flowField + "ins", FlowRuProcApplicationService.getInstance()
                    .toNode(EvalObjUtils.buildEvaluationProcBo(obj, obj.getLong(flowField + ".id"), workflowType), nodeIndex));
            if (statusField != null) {
                obj.set(statusField, "B");
            }
            done.add(obj.getLong("id"));
        }
        // All loaded objects are saved, including those that failed and were left unchanged. Ids
        // not found are in neither list, so they do not make the result fail.
        SaveServiceHelper.save(objs);
        // The result reports success only when nothing failed, with a message naming the failed
        // ids (empty when none) and the ids handled.
        return new ResponseResult(failed.isEmpty(), failed.isEmpty() ? "" : "flow not handled for objects " + failed, done);
    }

    public ResponseResult copyIndicatorToEvalObj(Long sourceActivityId, Long targetActivityId) {
        // If two source objects share a file, the later one overwrites the earlier.
        Map<Long, Long> sourceByPerffile = new HashMap<>();
        for (DynamicObject source : queryByActivity(sourceActivityId)) {
            sourceByPerffile.put(source.getLong("perffile.id"), source.getLong("id"));
        }
        List<Long> copied = new ArrayList<>();
        List<DynamicObject> lines = new ArrayList<>();
        for (DynamicObject target : queryByActivity(targetActivityId)) {
            // Targets whose file has no source object are skipped and left out of copied.
            Long sourceId = sourceByPerffile.get(target.getLong("perffile.id"));
            if (sourceId == null) {
                continue;
            }
            for (DynamicObject area : target.getDynamicObjectCollection("areaentry")) {
                AreaRegEnum areaReg = AreaRegEnum.get(area.getLong("areareg.id"));
                String entityName = areaReg.getAreaInsEntity();
                // The columns copied are indicator, weight and canedit plus each field number in
                // the area config, such as indctrname.
                List<String> fields = new ArrayList<>(List.of("indicator", "weight", "canedit"));
                BusinessDataServiceHelper.loadSingle(area.getLong("areaconf"), areaReg.getConfEntity())
                        .getDynamicObjectCollection("entryentity").forEach(field -> fields.add(field.getString("areafield.number")));
                for (DynamicObject line : BusinessDataServiceHelper.load(entityName, "", new QFilter[]{new QFilter("actevalobj", "=", sourceId)})) {
                    DynamicObject copy = new DynamicObject(entityName);
                    copy.set("actevalobj", target.getLong("id"));
                    fields.forEach(field -> copy.set(field, line.get(field)));
                    lines.add(copy);
                }
            }
            copied.add(target.getLong("id"));
        }
        // Lines are saved in one call only after every target is processed, and the result always
        // reports success.
        SaveServiceHelper.save(lines.toArray(new DynamicObject[0]));
        return new ResponseResult(true, "", copied);
    }
}
