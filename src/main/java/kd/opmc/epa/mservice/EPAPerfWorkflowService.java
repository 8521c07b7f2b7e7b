/*
 * Service entry that returns performance workflow records for the given version ids, delegating to
 * the performance workflow entity service.
 */
package kd.opmc.epa.mservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.business.domain.perfworkflow.entutyservice.PerfWorkFlowEntityService;
import kd.opmc.epa.mservice.api.IEPAPerfWorkflowService;

public class EPAPerfWorkflowService implements IEPAPerfWorkflowService {
    @Override
    public DynamicObject[] getPerfWorkflowsByVid(List<Long> vids) {
        return PerfWorkFlowEntityService.getInstance().getPerfWorkflowsByVid(vids);
    }
}
