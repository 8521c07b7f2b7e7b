/*
 * Gives the activity domain its own entry point for loading interview objects by id by delegating
 * to InterviewObjDomainService.
 */
package kd.opmc.epa.business.domain.intactivity.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.business.domain.interview.service.InterviewObjDomainService;

public class IntActivityDomainService {
    private static final IntActivityDomainService INSTANCE = new IntActivityDomainService();

    public static IntActivityDomainService getInstance() {
        return INSTANCE;
    }

    /**
     * Passes the array on unchanged; the delegate turns it into a list for its id filter.
     */
    public DynamicObject[] queryIntObjectArrayById(Long[] intObjIds) {
        return InterviewObjDomainService.getInstance().queryInterViewObjectArrayById(intObjIds);
    }
}
