package kd.opmc.epa.business.domain.perfresult.service;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 绩效结果领域服务
 */
public class PerfResultDomainService {
    private static final PerfResultDomainService INSTANCE = new PerfResultDomainService();

    public static PerfResultDomainService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] queryByPerfBoId(long perfFileBoId) {
        throw new UnsupportedOperationException();
    }
}
