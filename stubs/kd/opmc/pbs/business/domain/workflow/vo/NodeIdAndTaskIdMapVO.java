// Stand-in for the workflow app's node and task ids of a set of tasks.
package kd.opmc.pbs.business.domain.workflow.vo;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class NodeIdAndTaskIdMapVO {
    private final Map<Long, Long> taskNodeIdMap;

    public List<Long> getNodeId() {
        return taskNodeIdMap.values().stream().distinct().toList();
    }
}
