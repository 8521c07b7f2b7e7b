/*
 * Microservice contract that calculates node and process results for an evaluation object and
 * reads results by perffile business id.
 */
package kd.opmc.epa.mservice.api;

import kd.bos.dataentity.entity.DynamicObject;

public interface IEPAEvalResultCalcService {
    void calcRuNodeResult(Long ruNodeId, Long actEvalObjId);

    void calcRuProcResult(Long ruNodeId, Long ruProcId, Long actEvalObjId);

    DynamicObject[] queryByPerfBoId(long perfFileBoId);
}
