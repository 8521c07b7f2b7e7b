/*
 * Checks each evaluation object and its task before a batch indicator submit. batchSubmitCheck
 * walks evalObjTaskMap and asks refuseReason about each pair. A pair that passes goes into
 * successObj and canSubmitTask, and one that fails goes into msgList with a named reason, so the
 * caller must pass mutable lists. The checks run in a fixed order and the first failure wins: task
 * lock, open task, running flow, then must-input fields.
 */
package kd.opmc.epa.business.task.extpoint.impl;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.business.task.extpoint.IndicatorBatchSubmitCheckService;
import kd.opmc.epa.business.task.extpoint.vo.IndicateSubmitParam;
import kd.opmc.epa.common.enums.activitymanage.AreaRegEnum;

public class IndicatorBatchSubmitCheckServiceImpl implements IndicatorBatchSubmitCheckService {
    @Override
    public void batchSubmitCheck(List<String> msgList, List<Long> successObj, List<Long> canSubmitTask, IndicateSubmitParam param) {
        param.getEvalObjTaskMap().forEach((objId, taskId) -> {
            String reason = refuseReason(objId, taskId, param);
            if (reason == null) {
                // Both lists grow together, so entry i of successObj and entry i of canSubmitTask
                // come from the same map pair.
                successObj.add(objId);
                canSubmitTask.add(taskId);
            } else {
                // The message starts with the object's person name and number from
                // personNameAndNumberMap, then the reason.
                msgList.add(param.getPersonNameAndNumberMap().get(objId) + ": " + reason);
            }
        });
    }

    /**
     * Returns null when the object may submit, otherwise the text of the first check it fails.
     */
    private String refuseReason(Long objId, Long taskId, IndicateSubmitParam param) {
        if (param.getLockedTaskList().contains(taskId)) {
            // The lock holder's name comes from taskIdUserDynamicObjectMap. A task locked while
            // the current user is Bob gives "locked by Bob".
            return "locked by " + param.getTaskIdUserDynamicObjectMap().get(taskId).getString("name");
        }
        // taskDynamicObjects are the tasks that still count as open. getLong returns a primitive,
        // so == unboxes taskId and compares numbers.
        if (Arrays.stream(param.getTaskDynamicObjects()).noneMatch(task -> task.getLong("id") == taskId)) {
            return "task no longer open";
        }
        // The object needs at least one flow row whose actevalobj is its id.
        if (param.getFlowDynamicObject().stream().noneMatch(flow -> flow.getLong("actevalobj") == objId)) {
            return "flow not running";
        }
        // The object must be in evalDynamicObject; otherwise orElseThrow throws
        // NoSuchElementException and stops the whole batch.
        DynamicObject obj = Arrays.stream(param.getEvalDynamicObject()).filter(eval -> eval.getLong("id") == objId).findFirst().orElseThrow();
        for (DynamicObject area : obj.getDynamicObjectCollection("areaentry")) {
            long areaRegId = area.getLong("areareg.id");
            // The key joins the area registration id and the areaconf value. For example, reg 1
            // and conf 7 give "indicatorMustInput_1_7". The char '_' is appended as a character
            // because the left side is already a String. A missing key means the area has no
            // required fields.
            List<String> mustInputFields = param.getIndicatorMustInputMap().getOrDefault("indicatorMustInput_" + areaRegId + '_' + area.getLong("areaconf"), List.of());
            // Maps the registration id to the line entity; id 1 gives epa_genareains.
            String entityName = AreaRegEnum.get(areaRegId).getAreaInsEntity();
            // Loads every line of this object in that entity, once per area entry.
            for (DynamicObject line : BusinessDataServiceHelper.load(entityName, "", new QFilter[]{new QFilter("actevalobj", "=", objId)})) {
                for (String field : mustInputFields) {
                    // The first empty required field on any line refuses the whole object. A line
                    // with a null indicator name yields a message naming indctrname.
                    if (ObjectUtils.isEmpty(line.get(field))) {
                        return "must-input field " + field + " empty";
                    }
                }
            }
        }
        return null;
    }
}
