// Stand-in for the workflow app's runtime processes, nodes and tasks, on the in-memory store.
package kd.opmc.pbs.business.application.service.workflow;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;
import kd.opmc.pbs.business.domain.workflow.model.FlowRuNodeBo;
import kd.opmc.pbs.business.domain.workflow.vo.NodeIdAndTaskIdMapVO;

public class FlowRuProcApplicationService {
    private static final FlowRuProcApplicationService INSTANCE = new FlowRuProcApplicationService();

    public static FlowRuProcApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] queryProcByEvaObjIds(List<Long> evalObjIds) {
        return BusinessDataServiceHelper.load("pbs_flowruproc", "", new QFilter[]{new QFilter("actevalobj", "in", evalObjIds)});
    }

    public DynamicObject[] queryNoOperateTasksById(List<Long> taskIds) {
        return BusinessDataServiceHelper.load("pbs_flowtask", "",
                new QFilter[]{new QFilter("id", "in", taskIds), new QFilter("status", "=", "0")});
    }

    public NodeIdAndTaskIdMapVO getNodeIdAndTaskIdMapVO(List<Long> taskIds) {
        return new NodeIdAndTaskIdMapVO(Arrays.stream(BusinessDataServiceHelper.load("pbs_flowtask", "", new QFilter[]{new QFilter("id", "in", taskIds)}))
                .collect(Collectors.toMap(task -> task.getLong("id"), task -> task.getLong("flowrunode.id"))));
    }

    public DynamicObject getTaskById(Long taskId) {
        return BusinessDataServiceHelper.loadSingle(taskId, "pbs_flowtask");
    }

    public FlowRuNodeBo getRuNodeInstance(long ruNodeId) {
        return new FlowRuNodeBo(BusinessDataServiceHelper.loadSingle(ruNodeId, "pbs_flowrunode").getDynamicObject("flownodedef"));
    }

    /**
     * Moves the process to the node at entryseq nodeIndex + 1 (starting the process when its id is 0)
     * and gives that node an open task for the person; returns the process id.
     */
    public long toNode(FlowRuProcBo procBo, int nodeIndex) {
        DynamicObject proc = BusinessDataServiceHelper.loadSingle(procBo.getProcId(), "pbs_flowruproc");
        if (proc == null) {
            proc = new DynamicObject("pbs_flowruproc");
            proc.set("flowv", BusinessDataServiceHelper.loadSingle(procBo.getFlowVid(), "pbs_workflow"));
            proc.set("actevalobj", procBo.getBizId());
            proc.set("workflowtype", procBo.getWorkflowType());
        }
        DynamicObject node = new DynamicObject("pbs_flowrunode");
        node.set("flowruproc", proc);
        node.set("flownodedef", BusinessDataServiceHelper.load("pbs_flownodedef", "", new QFilter[]{
                new QFilter("workflow", "=", procBo.getFlowVid()), new QFilter("entryseq", "=", String.valueOf(nodeIndex + 1))})[0]);
        DynamicObject task = new DynamicObject("pbs_flowtask");
        task.set("flowrunode", node);
        task.set("handler", BusinessDataServiceHelper.loadSingle(procBo.getPersonId(), "bos_user"));
        task.set("status", "0");
        proc.set("currentnode", node);
        SaveServiceHelper.save(new DynamicObject[]{proc, node, task});
        return proc.getLong("id");
    }
}
