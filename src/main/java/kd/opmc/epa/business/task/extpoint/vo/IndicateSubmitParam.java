/*
 * Carries the data the batch submit check reads, filled in by the caller before the check runs;
 * Lombok generates getters and setters.
 */
package kd.opmc.epa.business.task.extpoint.vo;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IndicateSubmitParam {
    /**
     * Key is the evaluation object id and value its task id; the check loops over this map.
     */
    private Map<Long, Long> evalObjTaskMap;
    private DynamicObject[] taskDynamicObjects;
    private Map<Long, DynamicObject> taskIdUserDynamicObjectMap;
    private Map<Long, Boolean> isLastNodeMap;
    private List<Long> lockedTaskList;
    private Map<Long, String> personNameAndNumberMap;
    private List<DynamicObject> flowDynamicObject;
    private DynamicObject[] evalDynamicObject;
    private DynamicObject assessFormDynamicObject;
    /**
     * Keys have the form "indicatorMustInput_<area reg id>_<areaconf>", and values are the field
     * names that must be filled.
     */
    private Map<String, List<String>> indicatorMustInputMap;
}
