/*
 * Forwards performance workflow lookups by version id to the pbs WorkFlowApplicationService.
 */
package kd.opmc.epa.business.domain.perfworkflow.entutyservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.pbs.business.application.service.workflow.WorkFlowApplicationService;

public class PerfWorkFlowEntityService {
    private static final PerfWorkFlowEntityService INSTANCE = new PerfWorkFlowEntityService();

    public static PerfWorkFlowEntityService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] getPerfWorkflowsByVid(List<Long> vids) {
        // The version ids are passed on unchanged, and the returned array is handed back as is.
        return WorkFlowApplicationService.getInstance().getWorkflowsByVid(vids);
    }
}
