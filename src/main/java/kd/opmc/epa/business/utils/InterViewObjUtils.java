package kd.opmc.epa.business.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;

/**
 * 面谈对象工具
 */
public class InterViewObjUtils {
    /**
     * 面谈对象的流程对象，流程类型 "3"
     */
    public static FlowRuProcBo buildIntProcBo(DynamicObject interviewObj, long flowVid) {
        return EvalObjUtils.buildProcBo(interviewObj, flowVid, "3", interviewObj.getLong("interflowins"));
    }
}
