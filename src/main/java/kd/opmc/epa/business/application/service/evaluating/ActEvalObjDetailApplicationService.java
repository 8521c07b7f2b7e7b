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

/**
 * 评估对象明细应用服务：评估记录与流程权限配置
 */
public class ActEvalObjDetailApplicationService {
    private static final ActEvalObjDetailApplicationService INSTANCE = new ActEvalObjDetailApplicationService();
    private static final String RECORD = "epa_evalrecord";

    public static ActEvalObjDetailApplicationService getInstance() {
        return INSTANCE;
    }

    private static DynamicObject newRecord(long actEvalObjId, Long taskId, long genAreaInsId, Object score) {
        DynamicObject record = new DynamicObject(RECORD);
        record.set("actevalobj", actEvalObjId);
        record.set("task", taskId);
        record.set("genareains", genAreaInsId);
        record.set("score", score);
        return record;
    }

    /**
     * 把评估对象当前任务的评估记录复制给每个跳转任务；有记录生成时返回 true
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
     * 参数每项 {actevalobj, canedit}：设置该评估对象计划域指标行是否可编辑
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

    /**
     * 任务id -> 计划域指标行id：每个任务的评估记录调整为每行恰好一条
     */
    public void updateEvalRecordForAdjustEvalPer(Map<Long, List<Long>> taskIndicatorMap) {
        taskIndicatorMap.forEach((taskId, lineIds) -> {
            Set<Long> kept = new HashSet<>();
            List<Long> removed = new ArrayList<>();
            for (DynamicObject record : BusinessDataServiceHelper.load(RECORD, "", new QFilter[]{new QFilter("task", "=", taskId)})) {
                long lineId = record.getLong("genareains");
                if (!lineIds.contains(lineId) || !kept.add(lineId)) {
                    removed.add(record.getLong("id"));
                }
            }
            DeleteServiceHelper.delete(RECORD, new QFilter[]{new QFilter("id", "in", removed)});
            List<DynamicObject> added = new ArrayList<>();
            for (Long lineId : lineIds) {
                if (kept.add(lineId)) {
                    long objId = BusinessDataServiceHelper.loadSingle(lineId, "epa_genareains").getLong("actevalobj");
                    added.add(newRecord(objId, taskId, lineId, null));
                }
            }
            SaveServiceHelper.save(added.toArray(new DynamicObject[0]));
        });
    }

    public DynamicObject queryFlowDefNodeIdByruNodeId(Long ruNodeId) {
        return BusinessDataServiceHelper.loadSingle(ruNodeId, "pbs_flowrunode");
    }

    /**
     * 流程权限配置中该流程节点、这些区域配置的内容区域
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
