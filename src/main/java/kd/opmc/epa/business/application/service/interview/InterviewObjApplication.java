package kd.opmc.epa.business.application.service.interview;

import java.util.List;

import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;

/**
 * 面谈对象应用服务
 */
public class InterviewObjApplication {
    private static final InterviewObjApplication INSTANCE = new InterviewObjApplication();

    public static InterviewObjApplication getInstance() {
        return INSTANCE;
    }

    /**
     * 完成面谈：面谈状态置为 "C"
     */
    public void finishIntview(List<Long> intObjIds) {
        ActEvalObjManageDomainService.getInstance().updateField("epa_interviewobj", "intstatus", intObjIds, "C");
    }
}
