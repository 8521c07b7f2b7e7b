/*
 * Microservice contract that returns the scope and content area configuration of the permission
 * named in the request.
 */
package kd.opmc.epa.mservice.api;

import kd.opmc.epa.common.vo.PermissionQueryReq;
import kd.opmc.epa.common.vo.PermissionQueryResp;

public interface IEPAPermissionSettingService {
    PermissionQueryResp getConfigurationByPermIdAndFlownodId(PermissionQueryReq input);
}
