// Stand-in for the workflow app's process object: what starting or moving a process needs.
package kd.opmc.pbs.business.domain.workflow.entity;

public class FlowRuProcBo {
    private Long bizId;
    private long flowVid;
    private String workflowType;
    private long personId;
    private long procId;

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public long getFlowVid() {
        return flowVid;
    }

    public void setFlowVid(long flowVid) {
        this.flowVid = flowVid;
    }

    public String getWorkflowType() {
        return workflowType;
    }

    public void setWorkflowType(String workflowType) {
        this.workflowType = workflowType;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public long getProcId() {
        return procId;
    }

    public void setProcId(long procId) {
        this.procId = procId;
    }
}
