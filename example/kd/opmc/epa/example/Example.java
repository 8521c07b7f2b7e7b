// The host's part, as a short example: logs a user in, saves a small activity's data into the stand-in store,
// calls a few services and prints what they return.
package kd.opmc.epa.example;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.opmc.epa.mservice.EPAActManageObjectService;
import kd.opmc.epa.mservice.EPAActevalobjService;
import kd.opmc.epa.mservice.EPAAssessActivityService;

public class Example {
    /**
     * Counter shared by all instances for numbering perf files; each file() call takes the next
     * value, so a second Example in the same run starts at 3, not 1.
     */
    private static long seq;
    /**
     * Field initializers run in declaration order before the constructor body, so user, org, both
     * flows, perm and files are all saved before the current user is set.
     */
    protected final DynamicObject user = save("bos_user", "name", "Ann");
    protected final DynamicObject org = save("bos_org");
    /**
     * Each flow() call builds its own workflow, so the formulate flow and the eval flow are
     * separate records.
     */
    protected final DynamicObject flow = flow();
    protected final DynamicObject evalFlow = flow();
    protected final DynamicObject perm = save("epa_processpermsetting");
    /**
     * Set in the constructor rather than inline, because it needs the form and the permission rows
     * built first.
     */
    protected final DynamicObject scheme;
    /**
     * Calls file() twice, giving the ids of perf files P1/N1 and P2/N2 on a first instance.
     */
    protected final List<Long> files = List.of(file(), file());
    protected final long activityId;
    protected final List<Long> objIds;

    public Example() {
        UserServiceHelper.setCurrentUserId(user.getLong("id"));
        // The field row is reused below both in the normal config entry and in the permission's
        // field entry.
        DynamicObject field = save("epa_areafield", "number", "indctrname");
        DynamicObject conf = save("epa_normalconf");
        row(conf, "entryentity", "areafield", field);
        DynamicObject form = save("epa_assessform");
        // The area register is saved with the explicit id 1 rather than a generated one, and this
        // entry row also links the config by its id.
        row(form, "areaconfentry", "areareg", save("epa_areareg", "id", 1L), "areaconf", conf.getLong("id"));
        row(form, "areaconfentry", "areareg", save("epa_areareg", "id", 4L));
        // Takes the first node definition saved for the formulate flow; flow() saves two, so the
        // index is always present, and the returned content-area row is kept for nesting.
        DynamicObject area = row(perm, "contentareaentry", "flownode", load("pbs_flownodedef", "workflow", flow.get("id"))[0], "areaconf", conf.get("id"));
        // Marks the shared field as shown and required under that content area.
        row(area, "contentfieldentry", "areafield", field, "fielddisplay", true, "fieldmustinput", true);
        scheme = save("epa_executescheme", "name", "Scheme", "creator", user, "assessform", form, "processpermsetting", perm,
                "formulateflow", flow, "evalflow", evalFlow);
        // Needs the scheme's id, so it must run after the scheme is saved.
        new EPAActManageObjectService().saveJoinSchemeAssessObject(files, scheme.getLong("id"));
        activityId = newActivity();
        // Reads the eval objects of the new activity, so it must follow newActivity().
        objIds = objIds(activityId);
    }

    public static void main(String[] args) {
        Example example = new Example();
        EPAActevalobjService objs = new EPAActevalobjService();
        System.out.println("activity: " + new EPAAssessActivityService().queryActivityNameByIds(List.of(example.activityId)));
        System.out.println("objects: " + objs.queryActEvalObjPerffileNamesByObjIds(example.objIds));
        System.out.println("started: " + objs.startFormulateFlow(example.objIds, 0).getData());
        // Repeats the same start on the same objects and prints the result's message instead of
        // its data.
        System.out.println("again: " + objs.startFormulateFlow(example.objIds, 0).getMessage());
    }

    protected long newActivity() {
        // The service's map must hold a Number under activityId; it is cast to Long and unboxed,
        // so a missing key throws NullPointerException.
        return (Long) new EPAActManageObjectService().genAssessActivity(new Date(), new Date(0), new Date(1), scheme.getLong("id")).get("activityId");
    }

    protected long file() {
        long n = ++seq;
        return save("epa_perffile", "name", "P" + n, "number", "N" + n, "boid", n, "person", user, "perforg", org, "adminorg", org).getLong("id");
    }

    protected static List<Long> objIds(long activityId) {
        // Collects the ids of every epa_actevalobj row whose activity equals the given id; the
        // list is unmodifiable.
        return Arrays.stream(load("epa_actevalobj", "activity", activityId)).map(obj -> obj.getLong("id")).toList();
    }

    static DynamicObject flow() {
        // The nodenum of "2" matches the two node definitions saved below, whose entryseq values
        // are strings.
        DynamicObject workflow = save("pbs_workflow", "nodenum", "2");
        save("pbs_flownodedef", "workflow", workflow, "entryseq", "1");
        save("pbs_flownodedef", "workflow", workflow, "entryseq", "2");
        return workflow;
    }

    protected static DynamicObject[] load(String entity, String field, Object value) {
        // Builds a single equality filter on one field.
        return BusinessDataServiceHelper.load(entity, "", new QFilter[]{new QFilter(field, "=", value)});
    }

    protected static DynamicObject save(String entity, Object... fields) {
        DynamicObject object = row(null, entity, fields);
        // Callers read getLong("id") on the returned object afterward, so the save must set the id
        // on this same object.
        SaveServiceHelper.save(new DynamicObject[]{object});
        return object;
    }

    /**
     * The entry name serves both as the new row's entity name and as the parent's collection name;
     * fields alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException and a
     * non-String name throws ClassCastException.
     */
    protected static DynamicObject row(DynamicObject parent, String entry, Object... fields) {
        DynamicObject row = new DynamicObject(entry);
        for (int i = 0; i < fields.length; i += 2) {
            row.set((String) fields[i], fields[i + 1]);
        }
        // A null parent gives a free-standing object, which is how save() uses it; the row is
        // returned either way so callers can nest further rows under it.
        if (parent != null) {
            parent.getDynamicObjectCollection(entry).add(row);
        }
        return row;
    }
}
