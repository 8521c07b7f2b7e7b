/*
 * Keeps evaluation records (epa_evalrecord) in step with flow tasks. Each record links an
 * evaluation object, a task and a general-area line (epa_genareains) with a score. Records are
 * copied to jump tasks and reconciled against a task-to-line map, and records built by newRecord
 * are saved by the caller. It also sets the canedit flag on area lines and turns a process
 * permission setting into area and field rule DTOs.
 */
package kd.opmc.epa.business.application.service.evaluating;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.opmc.epa.business.domain.evaluating.entity.ContentAreaEntryEvaDto;
import kd.opmc.epa.business.domain.evaluating.entity.ContentFieldEntryEvaDto;

public class ActEvalObjDetailApplicationService {
    private static final ActEvalObjDetailApplicationService INSTANCE = new ActEvalObjDetailApplicationService();
    private static final String RECORD = "epa_evalrecord";

    public static ActEvalObjDetailApplicationService getInstance() {
        return INSTANCE;
    }

    /**
     * Builds an unsaved record; score may be null, which is how reconciliation creates records
     * that have not been scored yet.
     */
    private static DynamicObject newRecord(long actEvalObjId, Long taskId, long genAreaInsId, Object score) {
        DynamicObject record = new DynamicObject(RECORD);
        record.set("actevalobj", actEvalObjId);
        record.set("task", taskId);
        record.set("genareains", genAreaInsId);
        record.set("score", score);
        return record;
    }

    /**
     * Each jump task gets a copy of every record the source task holds for the object, with the
     * same line and score, so 3 records and 2 jump tasks give 6 copies. The result is false when
     * there was nothing to copy, either because the task had no records or because jumpTaskIds is
     * empty.
     */
    public boolean genEvalRecordForJump(Long taskId, Long actEvalObjId, List<Long> jumpTaskIds) {
        DynamicObject[] records = BusinessDataServiceHelper.load(RECORD, "",
                new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId), new QFilter("task", "=", taskId)});
        List<DynamicObject> copies = new ArrayList<>();
        for (Long jumpTaskId : jumpTaskIds) {
            for (DynamicObject record : records) {
                copies.add(newRecord(actEvalObjId, jumpTaskId, record.getLong("genareains"), record.get("score")));
            }
        }
        SaveServiceHelper.save(copies.toArray(new DynamicObject[0]));
        return !copies.isEmpty();
    }

    /**
     * Each map needs the keys actevalobj and canedit, and every line of that object gets the
     * value. Maps are applied in list order, so a later entry for the same object wins.
     */
    public void updateGenAreaIndicatorCanEdit(List<Map<String, Object>> paramList) {
        for (Map<String, Object> param : paramList) {
            DynamicObject[] lines = BusinessDataServiceHelper.load("epa_genareains", "canedit",
                    new QFilter[]{new QFilter("actevalobj", "=", param.get("actevalobj"))});
            for (DynamicObject line : lines) {
                line.set("canedit", param.get("canedit"));
            }
            SaveServiceHelper.save(lines);
        }
    }

    public void updateEvalRecordForAdjustEvalPer(Map<Long, List<Long>> taskIndicatorMap) {
        taskIndicatorMap.forEach((taskId, lineIds) -> {
            Set<Long> kept = new HashSet<>();
            for (DynamicObject record : BusinessDataServiceHelper.load(RECORD, "", new QFilter[]{new QFilter("task", "=", taskId)})) {
                // The || short-circuits, so a line outside lineIds is deleted without entering
                // kept, and only the first record per listed line is kept. For lines [10, 11] and
                // records on 10, 10 and 12: the first 10 stays, the second 10 and the 12 are
                // deleted.
                if (!lineIds.contains(record.getLong("genareains")) || !kept.add(record.getLong("genareains"))) {
                    DeleteServiceHelper.delete(RECORD, new QFilter[]{new QFilter("id", "=", record.getLong("id"))});
                }
            }
            lineIds.stream().filter(kept::add).forEach(lineId -> SaveServiceHelper.save(new DynamicObject[]{newRecord(
                    BusinessDataServiceHelper.loadSingle(lineId, "epa_genareains").getLong("actevalobj"), taskId, lineId, null)}));
        });
    }

    /**
     * Returns the whole run-node record, loaded by its id.
     */
    public DynamicObject queryFlowDefNodeIdByruNodeId(Long ruNodeId) {
        return BusinessDataServiceHelper.loadSingle(ruNodeId, "pbs_flowrunode");
    }

    /**
     * Keeps only the content areas whose flow node is flowNodeDefId and whose area config is in
     * areaConfIds, in entry order. Each DTO carries the area config id plus one display and
     * required rule per field.
     */
    public List<ContentAreaEntryEvaDto> queryProcessPermSettingByKeyField(Long permissionId, long flowNodeDefId, List<Long> areaConfIds) {
        List<ContentAreaEntryEvaDto> result = new ArrayList<>();
        DynamicObject permission = BusinessDataServiceHelper.loadSingle(permissionId, "epa_processpermsetting");
        for (DynamicObject area : permission.getDynamicObjectCollection("contentareaentry")) {
            if (area.getLong("flownode.id") == flowNodeDefId && areaConfIds.contains(area.getLong("areaconf"))) {
                result.add(new ContentAreaEntryEvaDto(area.getLong("areaconf"), area.getDynamicObjectCollection("contentfieldentry").stream()
                        .map(field -> new ContentFieldEntryEvaDto(field.getLong("areafield.id"), field.getBoolean("fielddisplay"),
                                field.getBoolean("fieldmustinput"))).toList()));
            }
        }
        return result;
    }
}
