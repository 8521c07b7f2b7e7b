/*
 * Marks the given interview objects finished by setting intstatus to "C" through the shared
 * updateField, which skips ids that are not found.
 */
package kd.opmc.epa.business.application.service.interview;

import java.util.List;

import kd.opmc.epa.business.domain.activitymanage.service.ActEvalObjManageDomainService;

public class InterviewObjApplication {
    private static final InterviewObjApplication INSTANCE = new InterviewObjApplication();

    public static InterviewObjApplication getInstance() {
        return INSTANCE;
    }

    public void finishIntview(List<Long> intObjIds) {
        ActEvalObjManageDomainService.getInstance().updateField("epa_interviewobj", "intstatus", intObjIds, "C");
    }
}
