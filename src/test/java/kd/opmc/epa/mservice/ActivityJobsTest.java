/*
 * Exercises the activity and evaluation-object microservices against Fixture data. Each test calls
 * service methods and compares stored records or returned values. Many tests pack several expected
 * values into one list and compare them with a single assertEquals, so one mismatch fails the
 * whole group. JUnit creates a new instance for each test method by default, so manage and objs
 * start fresh every time.
 */
package kd.opmc.epa.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.opmc.pbs.business.domain.workflow.entity.FlowRuProcBo;

class ActivityJobsTest extends Fixture {
    final EPAActManageObjectService manage = new EPAActManageObjectService();
    final EPAActevalobjService objs = new EPAActevalobjService();

    @Test
    void genAssessActivity() {
        // The first call passes scheme id -1 and the second passes a start date after the end
        // date; both must report failure. o1 must still hold exactly one area entry after both
        // calls.
        assertEquals(false, manage.genAssessActivity(new Date(), new Date(0), new Date(1), -1L).get("success"));
        assertEquals(false, manage.genAssessActivity(new Date(), new Date(1), new Date(0), id(scheme)).get("success"));
        assertEquals(1, obj(o1).getDynamicObjectCollection("areaentry").size());
    }

    @Test
    void saveJoinSchemeAssessObject() {
        long file = file();
        // The new file is passed twice alongside files.get(0), yet only one row is saved. The
        // repeated id counts once, and files.get(0) adds no row.
        assertEquals(1, manage.saveJoinSchemeAssessObject(List.of(files.get(0), file, file), id(scheme)).length);
    }

    @Test
    void saveAssessObject() {
        manage.saveAssessObject(List.of(files.get(1), file()), activityId);
        // objIds holds 2 objects here, and the count rises to 3. So only the new file adds an
        // object, and files.get(1) adds none.
        assertEquals(3, objIds(activityId).size());
    }

    @Test
    void endAndFileActivity() {
        manage.endActivity(activityId);
        long other = objIds(newActivity()).get(0);
        // o0 belongs to the ended activity and succeeds. The object taken from another activity
        // lands in failIds.
        assertEquals(Map.of("successIds", List.of(o0), "failIds", List.of(other)), manage.fileActivity(List.of(o0, other), activityId));
        // Activity status and filestatus are joined into one string so a single assertion checks
        // both.
        assertEquals("B1", obj(o0).getString("activity.status") + obj(o0).getString("filestatus"));
    }

    @Test
    void activityReads() {
        EPAAssessActivityService service = new EPAAssessActivityService();
        assertEquals(obj(o0).getString("activity.name"), service.queryActivityNameByIds(List.of(activityId)).get(activityId));
        assertEquals(id(user), service.queryActivitySchemeCreator(activityId));
    }

    @Test
    void objectReads() {
        // Adds user as a responsible person so that all three person lookups below return that
        // user.
        obj(o0).getDynamicObject("activity").getDynamicObjectCollection("resperson").add(user);
        List<Long> users = List.of(id(user));
        // Expected and actual lists are built in the same order, so position i of one matches
        // position i of the other.
        assertEquals(List.of(2, o0, List.of(id(org)), users, users, users, obj(o1).getString("perffile.name"), obj(o1).getString("perffile.number"),
                files.get(1)), List.of(objs.getActevalobjArrayById(objIds).length, id(objs.getActevalobjById(o0)), objs.getPerffilevOrgIdById(objIds).get(o1),
                objs.queryActivityRespersonIdByIds(objIds).get(o1), objs.queryActivityCreateSchemeIdByIds(objIds).get(o1),
                objs.queryActivityCreateIdByIds(objIds).get(o1), objs.queryActEvalObjPerffileNamesByObjIds(objIds).get(o1),
                objs.queryActEvalObjPerffilePersonInfo(objIds).get(o1).get("number"), objs.getActevaobjPerfFileInfo(objIds).get(o1).get("perffile")));
    }

    @Test
    void indicatorReads() {
        long line = line(o1, 50, "a");
        assertEquals(Map.of(o1, Map.of(line, 11L)), objs.queryIndicatorByObjIds(objIds));
        // One general-area line and one saved add/subtract line merge into a map of two entries.
        assertEquals(2, objs.queryObjIndicatorAreaEntry(List.of(line), List.of(id(save("epa_addsubareains")))).size());
    }

    @Test
    void getCooperator() {
        // Of the three cooperator rows, only the first matches this activity and business type
        // "1". Authorizer 5 has no rows, so only key 1 comes back.
        save("epa_cooperator", "activity", obj(o0).get("activity"), "authorizer", 1L, "cooperator", 2L, "businesstype", "1");
        save("epa_cooperator", "activity", obj(o0).get("activity"), "authorizer", 1L, "cooperator", 3L, "businesstype", "2");
        save("epa_cooperator", "activity", obj(newActivity()), "authorizer", 1L, "cooperator", 4L, "businesstype", "1");
        assertEquals(Map.of(1L, List.of(2L)), objs.getCooperator(activityId, List.of(1L, 5L), "1"));
    }

    @Test
    void objectStatus() {
        // Both objects get group 9 and finished indicators, but only o1 completes evaluation. So
        // o0 keeps evalstatus "A" and o1 moves to "C".
        objs.setFormulateGroup(9L, objIds);
        objs.finishIndicator(objIds);
        objs.completeEvaluate(o1);
        assertEquals(List.of(9L, "C", "A", "C"), List.of(obj(o0).getLong("indicatorgroup"), obj(o0).getString("indicatorstatus"),
                obj(o0).getString("evalstatus"), obj(o1).getString("evalstatus")));
    }

    @Test
    void copyIndicatorToEvalObj() {
        // A "Sales" line on the source object should be copied to the first target object, while
        // the object for the newly added file gets no lines.
        line(o0, 60, "Sales");
        long target = newActivity();
        manage.saveAssessObject(List.of(file()), target);
        objs.copyIndicatorToEvalObj(activityId, target);
        List<Long> targets = objIds(target);
        assertEquals("Sales", load("epa_genareains", "actevalobj", targets.get(0))[0].getString("indctrname"));
        assertEquals(0, load("epa_genareains", "actevalobj", targets.get(2)).length);
    }

    @Test
    void buildFlowRuProcBosByObjIds() {
        long interview = interview();
        // Index 1 of the type "1" result and index 0 of the type "2" result are checked against
        // their objects and flow version ids.
        FlowRuProcBo formulate = (FlowRuProcBo) objs.buildFlowRuProcBosByObjIds(objIds, "1").get(1);
        FlowRuProcBo eval = (FlowRuProcBo) objs.buildFlowRuProcBosByObjIds(objIds, "2").get(0);
        FlowRuProcBo talk = (FlowRuProcBo) objs.buildFlowRuProcBosByObjIds(List.of(interview), "3").get(0);
        assertEquals(List.of(o1, id(flow), o0, id(evalFlow), interview, "3", id(user)), List.of(formulate.getBizId(),
                formulate.getFlowVid(), eval.getBizId(), eval.getFlowVid(), talk.getBizId(), talk.getWorkflowType(), talk.getPersonId()));
    }

    @Test
    void startFlowsAndDistributeTasks() {
        // The first start returns o0. Repeating it fails, which shows a started formulate flow
        // cannot be restarted.
        assertEquals(List.of(o0), objs.startFormulateFlow(List.of(o0), 0).getData());
        long proc = obj(o0).getLong("formulateflowins");
        assertEquals(false, objs.startFormulateFlow(List.of(o0), 0).isSuccess());
        // Distributing at node index 1 should give a task at entryseq "2" handled by user and move
        // o0's indicatorstatus to "B".
        assertEquals(List.of(o0), objs.unifiedDistTask(objIds, 1).getData());
        assertEquals(List.of(id(user), "2", "B"), List.of(taskOf(proc).getLong("handler.id"),
                taskOf(proc).getString("flowrunode.flownodedef.entryseq"), obj(o0).getString("indicatorstatus")));
        assertEquals(objIds, objs.startEvaluate(objIds, 0).getData());
    }

    @Test
    void storeProcessIds() {
        long i0 = interview();
        long i1 = interview();
        // Four write paths are checked together: formulate, evaluation, interview via objs, and
        // interview via EPAInterviewObjService.
        objs.updateActEvaObjFlowInstance(Map.of(o0, 5L), Map.of(o1, 6L));
        objs.updateIntObjFlowInstance(Map.of(i0, 7L));
        new EPAInterviewObjService().updateActEvaObjFlowInstance(Map.of(i1, 8L));
        assertEquals(List.of(5L, 6L, 7L, 8L), List.of(obj(o0).getLong("formulateflowins"), obj(o1).getLong("evalflowins"),
                get(i0, "epa_interviewobj").getLong("interflowins"), get(i1, "epa_interviewobj").getLong("interflowins")));
    }

    @Test
    void interviewReads() {
        List<Long> ids = List.of(interview(), interview());
        // Two interview records give length 2 from both array reads, and the perffile lookups
        // match o0's file.
        assertEquals(List.of(ids.get(0), 2, 2, obj(o0).getString("perffile.name"), obj(o0).getString("perffile.number")),
                List.of(id(objs.getInterViewobjById(ids.get(0))), objs.getInterviewobjArrayById(ids).length, objs.getIntObjArrayById(ids).length,
                objs.queryInterViewObjPerffileNamesByObjIds(ids).get(ids.get(1)), objs.queryInterViewObjPerffilePersonInfo(ids).get(ids.get(1)).get("number")));
    }

    @Test
    void finishIntview() {
        List<Long> ids = List.of(interview(), interview());
        objs.finishIntview(ids);
        // Finishing two interviews should leave the second with intstatus "C".
        assertEquals("C", get(ids.get(1), "epa_interviewobj").getString("intstatus"));
    }

    @Test
    void getPerfWorkflowsByVid() {
        // Id 0 matches no workflow, so three version ids give two rows.
        assertEquals(2, new EPAPerfWorkflowService().getPerfWorkflowsByVid(List.of(id(flow), id(evalFlow), 0L)).length);
    }
}
