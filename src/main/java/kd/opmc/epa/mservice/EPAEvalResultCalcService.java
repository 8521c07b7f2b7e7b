/*
 * Exposes evaluation-result calculation and result lookup by forwarding each call to one of two
 * shared domain singletons. Node-level and process-level calculation go to the result-calculation
 * service, and lookup by performance file goes to the perf-result service.
 */
package kd.opmc.epa.mservice;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.business.domain.evaluating.service.EvalResultCalcDomainService;
import kd.opmc.epa.business.domain.perfresult.service.PerfResultDomainService;
import kd.opmc.epa.mservice.api.IEPAEvalResultCalcService;

/**
 * 计算评估结果服务 评估域系统API接口实现类
 *
 */
public class EPAEvalResultCalcService implements IEPAEvalResultCalcService {
    /**
     * Both services are fetched once at class load and shared by all calls.
     */
    private static final EvalResultCalcDomainService EVAL_RESULT_CALC_DOMAIN_SERVICE = EvalResultCalcDomainService.getInstance();
    private static final PerfResultDomainService PERF_RESULT_DOMAIN_SERVICE = PerfResultDomainService.getInstance();

    /**
     * 计算评估流程当前节点处理人评估结果接口
     *
     * @param ruNodeId     评估流程运行时节点id
     * @param actEvalObjId 评估对象Id
     */
    @Override
    public void calcRuNodeResult(Long ruNodeId, Long actEvalObjId) {
        EVAL_RESULT_CALC_DOMAIN_SERVICE.calcRuNodeResult(ruNodeId, actEvalObjId);
    }

    /**
     * 计算评估流程节点处理人评估结果接口
     *
     * @param ruNodeId     评估流程运行时节点id
     * @param ruProcId     评估流程运行时id
     * @param actEvalObjId 评估对象Id
     */
    @Override
    public void calcRuProcResult(Long ruNodeId, Long ruProcId, Long actEvalObjId) {
        // Unlike calcRuNodeResult, this also passes the runtime process id, and the arguments keep
        // their order.
        EVAL_RESULT_CALC_DOMAIN_SERVICE.calcRuProcResult(ruNodeId, ruProcId, actEvalObjId);
    }

    /**
     * 根据人员档案，查询有数据的所有评估结果
     * @param perfFileBoId 人员档案ID
     * @return 有数据的评估结果，【DynamicObject】
     */
    @Override
    public DynamicObject[] queryByPerfBoId(long perfFileBoId) {
        // The id is a primitive long, so null cannot reach the query here, unlike the boxed ids of
        // the other methods.
        return PERF_RESULT_DOMAIN_SERVICE.queryByPerfBoId(perfFileBoId);
    }
}
