// Stand-in for the workflow app's node and task ids of a set of tasks.
package kd.opmc.pbs.business.domain.workflow.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeIdAndTaskIdMapVO {
    private final Map<Long, Long> taskNodeIdMap;

    public NodeIdAndTaskIdMapVO(Map<Long, Long> taskNodeIdMap) {
        this.taskNodeIdMap = taskNodeIdMap;
    }

    public List<Long> getNodeId() {
        return new ArrayList<>(new java.util.LinkedHashSet<>(taskNodeIdMap.values()));
    }

    public Map<Long, Long> getTaskNodeIdMap() {
        return taskNodeIdMap;
    }
}
