// Stand-in for the platform's delete on the in-memory store.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class DeleteServiceHelper {
    public static void delete(String entityName, QFilter[] filters) {
        for (DynamicObject object : BusinessDataServiceHelper.load(entityName, "id", filters)) {
            BusinessDataServiceHelper.table(entityName).remove(object.getLong("id"));
        }
    }
}
