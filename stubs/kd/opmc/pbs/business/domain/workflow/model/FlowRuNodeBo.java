// Stand-in for the workflow app's runtime node: gives the node's definition.
package kd.opmc.pbs.business.domain.workflow.model;

import kd.bos.dataentity.entity.DynamicObject;

public class FlowRuNodeBo {
    private final DynamicObject flowDefNode;

    public FlowRuNodeBo(DynamicObject flowDefNode) {
        this.flowDefNode = flowDefNode;
    }

    public DynamicObject getFlowDefNode() {
        return flowDefNode;
    }
}
