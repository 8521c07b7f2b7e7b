package kd.opmc.epa.business.domain.evaluating.service;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 评估结果计算领域服务
 */
public class EvalResultCalcDomainService {
    private static final EvalResultCalcDomainService INSTANCE = new EvalResultCalcDomainService();

    public static EvalResultCalcDomainService getInstance() {
        return INSTANCE;
    }

    /**
     * 节点每个任务的结果为 Σ 分数 x 指标行权重 / 100，节点结果为各任务结果的平均，按对象和节点保存一条
     */
    public void calcRuNodeResult(Long ruNodeId, Long actEvalObjId) {
        DynamicObject[] tasks = BusinessDataServiceHelper.load("pbs_flowtask", "", new QFilter[]{new QFilter("flowrunode", "=", ruNodeId)});
        BigDecimal sum = BigDecimal.ZERO;
        for (DynamicObject task : tasks) {
            for (DynamicObject record : BusinessDataServiceHelper.load("epa_evalrecord", "score, genareains",
                    new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId), new QFilter("task", "=", task.getLong("id"))})) {
                BigDecimal weight = BusinessDataServiceHelper.loadSingle(record.getLong("genareains"), "epa_genareains").getBigDecimal("weight");
                sum = sum.add(record.getBigDecimal("score").multiply(weight).movePointLeft(2));
            }
        }
        QFilter[] key = {new QFilter("actevalobj", "=", actEvalObjId), new QFilter("runode", "=", ruNodeId)};
        keep("epa_noderesult", key, actEvalObjId, "runode", BusinessDataServiceHelper.loadSingle(ruNodeId, "pbs_flowrunode"),
                sum.divide(BigDecimal.valueOf(tasks.length), 4, RoundingMode.HALF_UP));
    }

    /**
     * 计算节点结果，并作为评估对象的绩效结果保存
     */
    public void calcRuProcResult(Long ruNodeId, Long ruProcId, Long actEvalObjId) {
        calcRuNodeResult(ruNodeId, actEvalObjId);
        DynamicObject nodeResult = BusinessDataServiceHelper.load("epa_noderesult", "score",
                new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId), new QFilter("runode", "=", ruNodeId)})[0];
        DynamicObject obj = BusinessDataServiceHelper.loadSingle(actEvalObjId, "epa_actevalobj");
        keep("epa_perfresult", new QFilter[]{new QFilter("actevalobj", "=", actEvalObjId)}, actEvalObjId, "perffile",
                obj.get("perffile"), nodeResult.get("score"));
    }

    private static void keep(String entityName, QFilter[] key, Long actEvalObjId, String field, Object value, Object score) {
        DeleteServiceHelper.delete(entityName, key);
        DynamicObject result = new DynamicObject(entityName);
        result.set("actevalobj", actEvalObjId);
        result.set(field, value);
        result.set("score", score);
        SaveServiceHelper.save(new DynamicObject[]{result});
    }
}
