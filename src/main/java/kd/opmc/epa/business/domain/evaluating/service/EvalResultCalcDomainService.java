/*
 * Scores an evaluation object at a run node from the evaluation records of the node's tasks,
 * weighting each score by its area line's weight. The node score goes to epa_noderesult, and for a
 * process result the same score also goes to epa_perfresult under the object's performance file.
 * keep deletes any earlier row for the same object and key before saving, so repeated calls
 * replace the result.
 */
package kd.opmc.epa.business.domain.evaluating.service;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class EvalResultCalcDomainService {
    private static final EvalResultCalcDomainService INSTANCE = new EvalResultCalcDomainService();

    public static EvalResultCalcDomainService getInstance() {
        return INSTANCE;
    }

    /**
     * Per task of the node: sum of score x line weight / 100; the node result is their average, kept once per object and node.
     */
    public void calcRuNodeResult(Long ruNodeId, Long actEvalObjId) {
        calcNodeResult(ruNodeId, actEvalObjId);
    }

    public void calcRuProcResult(Long ruNodeId, Long ruProcId, Long actEvalObjId) {
        Object score = calcNodeResult(ruNodeId, actEvalObjId).get("score");
        keep("epa_perfresult", actEvalObjId, "perffile", BusinessDataServiceHelper.loadSingle(actEvalObjId, "epa_actevalobj").getDynamicObject("perffile"), score);
    }

    /**
     * Score 80 at weight 60 and 90 at weight 40 in task A give 48 + 36, and 70 at weight 100 in
     * task B adds 70. The sum 154 over 2 tasks is 77.0000, rounded half up to four places; a node
     * with no tasks makes divide throw ArithmeticException.
     */
    private static DynamicObject calcNodeResult(Long ruNodeId, Long actEvalObjId) {
        DynamicObject[] tasks = BusinessDataServiceHelper.load("pbs_flowtask", "", new QFilter[]{new QFilter("flowrunode", "=", ruNodeId)});
        BigDecimal sum = BigDecimal.ZERO;
        for (DynamicObject task : tasks) {
            for (DynamicObject record : BusinessDataServiceHelper.load("epa_evalrecord", "score, genareains",
                    new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId), new QFilter("task", "=", task.getLong("id"))})) {
                BigDecimal weight = BusinessDataServiceHelper.loadSingle(record.getLong("genareains"), "epa_genareains").getBigDecimal("weight");
                sum = sum.add(record.getBigDecimal("score").multiply(weight).movePointLeft(2));
            }
        }
        return keep("epa_noderesult", actEvalObjId, "runode", BusinessDataServiceHelper.loadSingle(ruNodeId, "pbs_flowrunode"),
                sum.divide(BigDecimal.valueOf(tasks.length), 4, RoundingMode.HALF_UP));
    }

    /**
     * value must not be null, because its id selects the rows to delete before the new row is
     * saved.
     */
    private static DynamicObject keep(String entityName, Long actEvalObjId, String field, DynamicObject value, Object score) {
        DeleteServiceHelper.delete(entityName, new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId), new QFilter(field, "=", value.get("id"))});
        DynamicObject result = new DynamicObject(entityName);
        result.set("actevalobj", actEvalObjId);
        result.set(field, value);
        result.set("score", score);
        SaveServiceHelper.save(new DynamicObject[]{result});
        return result;
    }
}
