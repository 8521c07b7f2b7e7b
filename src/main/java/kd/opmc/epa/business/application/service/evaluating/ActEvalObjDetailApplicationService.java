package kd.opmc.epa.business.application.service.evaluating;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.epa.business.domain.evaluating.entity.ContentAreaEntryEvaDto;

/**
 * 评估对象明细应用服务
 */
public class ActEvalObjDetailApplicationService {
    private static final ActEvalObjDetailApplicationService INSTANCE = new ActEvalObjDetailApplicationService();

    public static ActEvalObjDetailApplicationService getInstance() {
        return INSTANCE;
    }

    public boolean genEvalRecordForJump(Long taskId, Long actEvalObjId, List<Long> jumpTaskIds) {
        throw new UnsupportedOperationException();
    }

    public void updateGenAreaIndicatorCanEdit(List<Map<String, Object>> paramList) {
        throw new UnsupportedOperationException();
    }

    public void updateEvalRecordForAdjustEvalPer(Map<Long, List<Long>> taskIndicatorMap) {
        throw new UnsupportedOperationException();
    }

    public DynamicObject queryFlowDefNodeIdByruNodeId(Long ruNodeId) {
        throw new UnsupportedOperationException();
    }

    public List<ContentAreaEntryEvaDto> queryProcessPermSettingByKeyField(Long permissionId, long flowNodeDefId, List<Long> areaConfIds) {
        throw new UnsupportedOperationException();
    }
}
