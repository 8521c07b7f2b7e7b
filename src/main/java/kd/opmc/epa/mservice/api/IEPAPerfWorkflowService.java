/*
 * Microservice contract that returns performance workflows for a list of workflow version ids.
 */
package kd.opmc.epa.mservice.api;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public interface IEPAPerfWorkflowService {
    DynamicObject[] getPerfWorkflowsByVid(List<Long> vids);
}
