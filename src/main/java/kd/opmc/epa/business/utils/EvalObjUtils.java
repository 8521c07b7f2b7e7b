/*
 * Builds FlowRuProcBo process descriptors from evaluation or interview object records. Both public
 * builders share buildProcBo and differ only in the workflow type and the field that holds the
 * process id.
 */
package kd.opmc.epa.business.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;

public class EvalObjUtils {
    public static FlowRuProcBo buildEvaluationProcBo(DynamicObject actEvalObj, long flowVid, String workflowType) {
        // Workflow type "2" reads the process id from evalflowins, and every other type reads it
        // from formulateflowins.
        String insField = HRStringUtils.equals("2", workflowType) ? "evalflowins" : "formulateflowins";
        return buildProcBo(actEvalObj, flowVid, workflowType, actEvalObj.getLong(insField));
    }

    /**
     * Package-private so InterViewObjUtils can reuse it. It takes bizId from id and personId from
     * person.id, and the caller supplies procId.
     */
    static FlowRuProcBo buildProcBo(DynamicObject obj, long flowVid, String workflowType, long procId) {
        FlowRuProcBo procBo = new FlowRuProcBo();
        procBo.setBizId(obj.getLong("id"));
        procBo.setFlowVid(flowVid);
        procBo.setWorkflowType(workflowType);
        procBo.setPersonId(obj.getLong("person.id"));
        procBo.setProcId(procId);
        return procBo;
    }
}
