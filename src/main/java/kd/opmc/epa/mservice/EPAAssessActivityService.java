/*
 * Forwards two activity queries, names by a list of ids and the scheme creator of one activity, to
 * a single AssessActivityDomainService fetched once at class load.
 */
package kd.opmc.epa.mservice;

import java.util.List;
import java.util.Map;

import kd.opmc.epa.business.domain.activity.service.AssessActivityDomainService;
import kd.opmc.epa.mservice.api.IEPAAssessActivityService;

public class EPAAssessActivityService implements IEPAAssessActivityService {
    private static final AssessActivityDomainService ACTIVITY_DOMAIN_SERVICE = AssessActivityDomainService.getInstance();
    @Override
    public Map<Long, String> queryActivityNameByIds(List<Long> activityIds) {
        return ACTIVITY_DOMAIN_SERVICE.queryActivityNameByIds(activityIds);
    }

    @Override
    public Long queryActivitySchemeCreator(Long activityId) {
        return ACTIVITY_DOMAIN_SERVICE.queryActivitySchemeCreator(activityId);
    }

}
