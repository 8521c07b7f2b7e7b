// Stand-in for the workflow app's runtime node: gives the node's definition.
package kd.opmc.pbs.business.domain.workflow.model;

import kd.bos.dataentity.entity.DynamicObject;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class FlowRuNodeBo {
    private DynamicObject flowDefNode;
}
