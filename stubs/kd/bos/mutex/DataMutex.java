// Stand-in for the platform's data locks, held in memory; request locks for the current user.
package kd.bos.mutex;

import java.util.HashMap;
import java.util.Map;

import kd.bos.servicehelper.user.UserServiceHelper;

public class DataMutex {
    private static final Map<String, Long> LOCKS = new HashMap<>();

    public static DataMutex create() {
        return new DataMutex();
    }

    public Map<String, String> getLockInfo(String dataObjId, String groupId, String entityKey) {
        Long userId = LOCKS.get(entityKey + '/' + groupId + '/' + dataObjId);
        return userId == null ? null : Map.of("userid", userId.toString());
    }

    public boolean request(String dataObjId, String groupId, String entityKey) {
        long userId = UserServiceHelper.getCurrentUserId();
        return LOCKS.computeIfAbsent(entityKey + '/' + groupId + '/' + dataObjId, key -> userId) == userId;
    }
}
