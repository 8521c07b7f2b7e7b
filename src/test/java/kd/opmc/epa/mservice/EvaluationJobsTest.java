/*
 * Exercises the evaluation record, result calculation, indicator verification, table upgrade and
 * permission services. Field initializers run for each test instance and create two lines on o0
 * and one flow run node. The helpers create flow tasks, create evaluation records, and read back
 * the line ids of a task's records.
 */
package kd.opmc.epa.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.mutex.DataMutex;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.opmc.epa.common.vo.PermissionQueryReq;

class EvaluationJobsTest extends Fixture {
    final long line1 = line(o0, 60, "a");
    final long line2 = line(o0, 40, "b");
    final DynamicObject node = save("pbs_flowrunode");
    final EPAActEvalRecordService records = new EPAActEvalRecordService();
    final EPAEvalResultCalcService calc = new EPAEvalResultCalcService();

    /**
     * Passing null creates a task with no run node; every task starts with status "0".
     */
    long task(DynamicObject runode) {
        return id(save("pbs_flowtask", "flowrunode", runode, "status", "0"));
    }

    void record(long task, long line, int score) {
        save("epa_evalrecord", "actevalobj", o0, "task", task, "genareains", line, "score", score);
    }

    List<Long> recordLines(long task) {
        // Returns the genareains id of each record of the task, in the order the records load.
        return Arrays.stream(load("epa_evalrecord", "task", task)).map(record -> record.getLong("genareains")).toList();
    }

    @Test
    void genEvalRecordForJump() {
        long t1 = task(null);
        long t2 = task(null);
        record(t1, line1, 80);
        record(t1, line2, 90);
        // Copying t1's two records to two jump tasks returns true, and t2 then holds records for
        // line1 and line2.
        assertEquals(true, records.genEvalRecordForJump(t1, o0, List.of(t2, task(null))));
        assertEquals(List.of(line1, line2), recordLines(t2));
        // A fresh task has no records to copy, so the jump returns false.
        assertEquals(false, records.genEvalRecordForJump(task(null), o0, List.of(t2)));
    }

    @Test
    void updateEvalRecordForAdjustEvalPer() {
        long t1 = task(null);
        long t2 = task(null);
        record(t1, line1, 1);
        record(t1, line2, 1);
        record(t1, line2, 1);
        // t1 starts with line1 and two line2 records and ends with a single line2 record. t2 gains
        // records for both lines.
        records.updateEvalRecordForAdjustEvalPer(Map.of(t1, List.of(line2), t2, List.of(line1, line2)));
        assertEquals(List.of(line2), recordLines(t1));
        assertEquals(List.of(line1, line2), recordLines(t2));
    }

    @Test
    void updateGenAreaIndicatorCanEdit() {
        long other = line(o1, 50, "c");
        // Only o0's lines become editable; the o1 line keeps canedit false.
        records.updateGenAreaIndicatorCanEdit(List.of(Map.of("actevalobj", o0, "canedit", true)));
        assertEquals(List.of(true, false), List.of(get(line2, "epa_genareains").getBoolean("canedit"), get(other, "epa_genareains").getBoolean("canedit")));
    }

    @Test
    void calcResults() {
        long t1 = task(node);
        long t2 = task(node);
        record(t1, line1, 80);
        record(t1, line2, 90);
        record(t2, line1, 100);
        record(t2, line2, 50);
        // Two tasks on the same node give four scores. The test expects one node result for o0 and
        // a process score of 82.
        calc.calcRuNodeResult(id(node), o0);
        calc.calcRuProcResult(id(node), 0L, o0);
        assertEquals(1, load("epa_noderesult", "actevalobj", o0).length);
        assertEquals(82, load("epa_perfresult", "actevalobj", o0)[0].getBigDecimal("score").intValueExact());
    }

    @Test
    void queryByPerfBoId() {
        record(task(node), line1, 50);
        calc.calcRuProcResult(id(node), 0L, o0);
        calc.calcRuProcResult(id(node), 0L, o1);
        DynamicObject[] results = calc.queryByPerfBoId(obj(o0).getLong("perffile.boid"));
        // Only o0 has a record, so the query by o0's perffile boid returns one result with score
        // 30 and leaves out o1's result.
        assertEquals(30, results[0].getBigDecimal("score").intValueExact());
        assertEquals(1, results.length);
    }

    @Test
    void indicatorVerification() {
        // Three new files bring the activity to five objects. The first four start formulate
        // flows, and the fifth gets a task on a node with no flow, so it fails the running-flow
        // check.
        new EPAActManageObjectService().saveAssessObject(List.of(file(), file(), file()), activityId);
        List<Long> ids = objIds(activityId);
        new EPAActevalobjService().startFormulateFlow(ids.subList(0, 4), 0);
        Map<Long, Long> taskMap = new HashMap<>(Map.of(ids.get(4), task(node)));
        ids.subList(0, 4).forEach(id -> taskMap.put(id, id(taskOf(obj(id).getLong("formulateflowins")))));
        UserServiceHelper.setCurrentUserId(id(save("bos_user", "name", "Bob")));
        // The lock is taken while the current user is Bob, so the lock message names Bob. The
        // current user is then switched back.
        DataMutex.create().request(get(taskMap.get(o1), "pbs_flowtask").getString("flowrunode.id"), "default_netctrl", "epa_actevalobj");
        UserServiceHelper.setCurrentUserId(id(user));
        get(taskMap.get(ids.get(2)), "pbs_flowtask").set("status", "1");
        // A line with a null name makes this object fail the must-input check on indctrname.
        line(ids.get(3), 50, null);
        Map<String, Object> result = new EPAIndicatorVerificationService().indicatorVerification(taskMap);
        assertEquals(List.of(List.of(o0), List.of(taskMap.get(o0))), List.of(result.get("successObj"), result.get("canSubmitTask")));
        String messages = result.get("msgList").toString();
        // Each of the four failing objects adds exactly one message, and only o0 with its task
        // passes.
        assertEquals(List.of(4, true, true, true, true), List.of(((List<?>) result.get("msgList")).size(), messages.contains("locked by Bob"),
                messages.contains("no longer open"), messages.contains("not running"), messages.contains("indctrname")));
    }

    @Test
    void afterExecuteSqlWithResult() {
        DBRoute route = DBRoute.of("opmc");
        DB.execute(route, "CREATE TABLE T_EPA_NORMALCONF (FID INT)");
        DB.execute(route, "CREATE TABLE T_EPA_PLUSMNSCONF (FID INT, FISFORCEDCONTROL INT)");
        // After the upgrade, T_EPA_NORMALCONF with only FID is dropped and T_EPA_PLUSMNSCONF with
        // FISFORCEDCONTROL is kept.
        new EPADropTableUpgradeService().afterExecuteSqlWithResult("1", "1", "opmc", "a.sql");
        assertEquals(List.of(false, true), List.of(DB.exitsTable(route, "T_EPA_NORMALCONF"), DB.exitsTable(route, "T_EPA_PLUSMNSCONF")));
        DB.execute(route, "CREATE TABLE T_EPA_NORMALCONF (FWEIGHT INT)");
        DB.execute(route, "DROP TABLE T_EPA_PLUSMNSCONF");
        // On the second run, T_EPA_NORMALCONF recreated with FWEIGHT, and with the other table
        // gone, must survive.
        new EPADropTableUpgradeService().afterExecuteSqlWithResult("1", "1", "opmc", "a.sql");
        assertEquals(true, DB.exitsTable(route, "T_EPA_NORMALCONF"));
    }

    @Test
    void getConfigurationByPermIdAndFlownodId() {
        EPAPermissionSetting setting = new EPAPermissionSetting();
        // A null request still returns a response, just with null content entries.
        assertEquals(null, setting.getConfigurationByPermIdAndFlownodId(null).getContentAreaEntries());
        PermissionQueryReq request = new PermissionQueryReq();
        request.setPermissionId(id(perm));
        row(perm, "scopeareaentry");
        // After one scope row is added to perm, the first content entry must hold one content
        // field row.
        assertEquals(1, setting.getConfigurationByPermIdAndFlownodId(request).getContentAreaEntries().get(0).getDynamicObjectCollection("contentfieldentry").size());
    }
}
