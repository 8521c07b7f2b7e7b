// Stand-in for the platform's save: gives id 0 a new id and keeps the object in the store.
package kd.bos.servicehelper.operation;

import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SaveServiceHelper {
    private static final AtomicLong NEXT_ID = new AtomicLong(100000L);

    public static DynamicObject[] save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            if (object.getLong("id") == 0) {
                object.set("id", NEXT_ID.incrementAndGet());
            }
            BusinessDataServiceHelper.table(object.getEntityName()).put(object.getLong("id"), object);
        }
        return objects;
    }
}
