/*
 * Finds the epa_perfresult rows that belong to one performance file business id.
 */
package kd.opmc.epa.business.domain.perfresult.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PerfResultDomainService {
    private static final PerfResultDomainService INSTANCE = new PerfResultDomainService();

    public static PerfResultDomainService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] queryByPerfBoId(long perfFileBoId) {
        // Matches on perffile.boid instead of the file id, so results linked through any perffile
        // row with that boid are returned.
        return BusinessDataServiceHelper.load("epa_perfresult", "", new QFilter[]{new QFilter("perffile.boid", "=", perfFileBoId)});
    }
}
