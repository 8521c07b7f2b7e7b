/*
 * Builds an interview process descriptor with workflow type "3" and the process id stored in
 * interflowins.
 */
package kd.opmc.epa.business.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;

public class InterViewObjUtils {
    public static FlowRuProcBo buildIntProcBo(DynamicObject interviewObj, long flowVid) {
        return EvalObjUtils.buildProcBo(interviewObj, flowVid, "3", interviewObj.getLong("interflowins"));
    }
}
