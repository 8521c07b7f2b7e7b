/*
 * Test helpers on the example's data: they save an interview and indicator rows for its evaluation
 * objects, and read records back by id, down to the first task at a process's current node.
 */
package kd.opmc.epa.mservice;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.opmc.epa.example.Example;

/** Base of the job tests: the example's scheme, two perf files and the activity generated from them. */
class Fixture extends Example {
    /**
     * objIds must hold at least two ids when the fixture is constructed, or get(1) throws.
     */
    final long o0 = objIds.get(0);
    final long o1 = objIds.get(1);

    long interview() {
        return id(save("epa_interviewobj", "perffile", obj(o0).get("perffile"), "person", user, "interflow", flow));
    }

    static long line(long objId, int weight, String name) {
        return id(save("epa_genareains", "actevalobj", objId, "indicator", 11L, "weight", weight, "canedit", false, "indctrname", name));
    }

    static DynamicObject taskOf(long procId) {
        // Index 0 throws when no task points at the process's current node.
        return load("pbs_flowtask", "flowrunode", get(procId, "pbs_flowruproc").getLong("currentnode.id"))[0];
    }

    static DynamicObject get(long id, String entity) {
        return BusinessDataServiceHelper.loadSingle(id, entity);
    }

    static DynamicObject obj(long id) {
        return get(id, "epa_actevalobj");
    }

    static long id(DynamicObject object) {
        return object.getLong("id");
    }
}
