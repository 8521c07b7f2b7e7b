/*
 * Loads indicator area lines by id from the cache for two entities and merges them into one map
 * keyed by id. General-area ids are read from epa_genareains first, then add/subtract ids from
 * epa_addsubareains go into the same map, so an id found in both keeps the add/subtract line.
 */
package kd.opmc.epa.business.domain.indicator.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class IndicatorGroupDomainService {
    /**
     * The only field is this instance, so every caller of getInstance shares one stateless object.
     */
    private static final IndicatorGroupDomainService INSTANCE = new IndicatorGroupDomainService();

    public static IndicatorGroupDomainService getInstance() {
        return INSTANCE;
    }

    public Map<Long, DynamicObject> queryObjIndicatorAreaEntry(List<Long> objGenIndicatorIds, List<Long> objAddsubIndicatorIds) {
        Map<Long, DynamicObject> result = new HashMap<>();
        // The cache returns Object keys, so each id is cast to Long before it is stored.
        BusinessDataServiceHelper.loadFromCache(objGenIndicatorIds.toArray(), "epa_genareains").forEach((id, line) -> result.put((Long) id, line));
        BusinessDataServiceHelper.loadFromCache(objAddsubIndicatorIds.toArray(), "epa_addsubareains").forEach((id, line) -> result.put((Long) id, line));
        return result;
    }
}
