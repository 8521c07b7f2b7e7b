// Stand-in for the platform's data service: an in-memory store, one map per entity.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    private static final Map<String, Map<Long, DynamicObject>> STORE = new HashMap<>();

    public static Map<Long, DynamicObject> table(String entityName) {
        return STORE.computeIfAbsent(entityName, key -> new TreeMap<>());
    }

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return pk == null ? null : table(entityName).get(((Number) pk).longValue());
    }

    /**
     * selectFields is ignored, so each match is the whole stored object, while the platform's load
     * fills only the listed fields.
     */
    public static DynamicObject[] load(String entityName, String selectFields, QFilter[] filters) {
        return table(entityName).values().stream()
                .filter(object -> filters == null || Arrays.stream(filters).allMatch(filter -> filter.test(object)))
                .toArray(DynamicObject[]::new);
    }

    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, String entityName) {
        Map<Object, DynamicObject> result = new LinkedHashMap<>();
        for (Object pk : pks) {
            DynamicObject object = loadSingle(pk, entityName);
            if (object != null) {
                result.put(pk, object);
            }
        }
        return result;
    }
}
