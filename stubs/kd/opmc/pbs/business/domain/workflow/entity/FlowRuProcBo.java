// Stand-in for the workflow app's process object: what starting or moving a process needs.
package kd.opmc.pbs.business.domain.workflow.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowRuProcBo {
    private Long bizId;
    private long flowVid;
    private String workflowType;
    private long personId;
    private long procId;
}
