/*
 * Runs the raw epa_interviewobj load for a list of ids on behalf of the interview domain service.
 */
package kd.opmc.epa.business.domain.interview.entityservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class InterviewObjEntityService {
    private static final InterviewObjEntityService INSTANCE = new InterviewObjEntityService();

    public static InterviewObjEntityService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] queryInterviewobjsById(String selectFields, List<Long> ids) {
        // A single "in" filter covers every id, so one call loads the whole batch and ids without
        // a row add nothing.
        return BusinessDataServiceHelper.load("epa_interviewobj", selectFields, new QFilter[]{new QFilter("id", "in", ids)});
    }
}
