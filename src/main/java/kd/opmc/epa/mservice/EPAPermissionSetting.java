/*
 * Loads a process permission setting by the request's permission id and returns its content-area
 * and scope-area entry collections in a response object.
 */
package kd.opmc.epa.mservice;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.common.vo.PermissionQueryReq;
import kd.opmc.epa.common.vo.PermissionQueryResp;
import kd.opmc.epa.mservice.api.IEPAPermissionSettingService;

public class EPAPermissionSetting implements IEPAPermissionSettingService{
	
	public PermissionQueryResp getConfigurationByPermIdAndFlownodId(PermissionQueryReq input) {
		PermissionQueryResp res = new PermissionQueryResp();
		// A null request, or a setting that cannot be loaded, gives an empty response whose entry
		// collections are never set.
		if(input == null) {
			return res;
		}
		DynamicObject permObj = BusinessDataServiceHelper.loadSingle(input.getPermissionId(), "epa_processpermsetting");
		if (permObj != null) {
			DynamicObjectCollection contentareaentries = permObj.getDynamicObjectCollection("contentareaentry");
            DynamicObjectCollection scopeareaentries = permObj.getDynamicObjectCollection("scopeareaentry");
            res.setScopeAreaEntries(scopeareaentries);
            res.setContentAreaEntries(contentareaentries);
        }
		
		return res;
	}

}
