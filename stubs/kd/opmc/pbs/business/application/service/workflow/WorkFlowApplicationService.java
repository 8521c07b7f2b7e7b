// Stand-in for the workflow app's workflow reads, on the in-memory store.
package kd.opmc.pbs.business.application.service.workflow;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class WorkFlowApplicationService {
    private static final WorkFlowApplicationService INSTANCE = new WorkFlowApplicationService();

    public static WorkFlowApplicationService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] getWorkflowsByVid(List<Long> vids) {
        return BusinessDataServiceHelper.load("pbs_workflow", "id, nodenum", new QFilter[]{new QFilter("id", "in", vids)});
    }
}
