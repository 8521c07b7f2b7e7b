package kd.opmc.epa.business.domain.evaluating.service;

/**
 * 评估结果计算领域服务
 */
public class EvalResultCalcDomainService {
    private static final EvalResultCalcDomainService INSTANCE = new EvalResultCalcDomainService();

    public static EvalResultCalcDomainService getInstance() {
        return INSTANCE;
    }

    public void calcRuNodeResult(Long ruNodeId, Long actEvalObjId) {
        throw new UnsupportedOperationException();
    }

    public void calcRuProcResult(Long ruNodeId, Long ruProcId, Long actEvalObjId) {
        throw new UnsupportedOperationException();
    }
}
