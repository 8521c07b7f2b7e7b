package kd.opmc.epa.business.domain.activitymanage.service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.common.collect.Maps;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.opmc.epa.business.domain.interview.service.InterviewObjDomainService;

/**
 * 评估对象管理领域服务：评估对象的查询与字段更新
 */
public class ActEvalObjManageDomainService {
    private static final ActEvalObjManageDomainService INSTANCE = new ActEvalObjManageDomainService();
    private static final String ENTITY = "epa_actevalobj";

    public static ActEvalObjManageDomainService getInstance() {
        return INSTANCE;
    }

    public DynamicObject queryActivityEvaluationObjectById(Long actevalobjId) {
        return BusinessDataServiceHelper.loadSingle(actevalobjId, ENTITY);
    }

    public DynamicObject[] queryActivityEvaluationObjectArrayById(Long[] actevalobjIds) {
        return queryActEvalObjByIds(Arrays.asList(actevalobjIds));
    }

    public DynamicObject[] queryActEvalObjByIds(List<Long> evalObjIds) {
        return BusinessDataServiceHelper.load(ENTITY, "", new QFilter[]{new QFilter("id", "in", evalObjIds)});
    }

    /**
     * 按 id 查询对象，返回 对象id -> value(对象)
     */
    public <T> Map<Long, T> mapByIds(String entityName, List<Long> ids, Function<DynamicObject, T> value) {
        Map<Long, T> result = new LinkedHashMap<>();
        for (DynamicObject object : BusinessDataServiceHelper.load(entityName, "", new QFilter[]{new QFilter("id", "in", ids)})) {
            result.put(object.getLong("id"), value.apply(object));
        }
        return result;
    }

    public Map<Long, List<Long>> getPerffilevOrgIdById(List<Long> actevalobjIdList) {
        return mapByIds(ENTITY, actevalobjIdList, obj -> List.of(obj.getLong("perffile.perforg.id")));
    }

    public Map<Long, List<Long>> queryActivityRespersonIdByIds(List<Long> actevalobjIdList) {
        return mapByIds(ENTITY, actevalobjIdList, obj -> obj.getDynamicObject("activity").getDynamicObjectCollection("resperson")
                .stream().map(user -> user.getLong("id")).toList());
    }

    public Map<Long, List<Long>> queryActivityCreateSchemeIdByIds(List<Long> actevalobjIdList) {
        return mapByIds(ENTITY, actevalobjIdList, obj -> List.of(obj.getLong("activity.executescheme.creator.id")));
    }

    public Map<Long, List<Long>> queryActivityCreateIdByIds(List<Long> actevalobjIdList) {
        return mapByIds(ENTITY, actevalobjIdList, obj -> List.of(obj.getLong("activity.creator.id")));
    }

    public Map<Long, String> getActEvalObjPerffileNamesByObjIds(List<Long> evalObjIds) {
        return getPerffileNames(ENTITY, evalObjIds);
    }

    public Map<Long, String> getPerffileNames(String entityName, List<Long> objIds) {
        return mapByIds(entityName, objIds, obj -> obj.getString("perffile.name"));
    }

    public Map<Long, Map<String, String>> getActEvalObjPerffilePersonInfoByObjIds(List<Long> evalObjIds) {
        return getPerffilePersonInfo(ENTITY, evalObjIds);
    }

    public Map<Long, Map<String, String>> getPerffilePersonInfo(String entityName, List<Long> objIds) {
        return mapByIds(entityName, objIds, obj -> Map.of("name", obj.getString("perffile.name"), "number", obj.getString("perffile.number")));
    }

    /**
     * 评估对象id -> 绩效档案信息(perffile, person, perforg, adminorg 的 id)
     */
    public Map<Long, Map<String, Object>> getActevaobjPerfFileInfo(List<Long> evalObjIdList) {
        return mapByIds(ENTITY, evalObjIdList, obj -> Map.of("perffile", obj.getLong("perffile.id"), "person", obj.getLong("person.id"),
                "perforg", obj.getLong("perforg.id"), "adminorg", obj.getLong("adminorg.id")));
    }

    /**
     * 评估对象id -> (计划域指标行id -> 指标id)
     */
    public Map<Long, Map<Long, Long>> queryIndicatorByObjIds(List<Long> evalObjIds) {
        Map<Long, Map<Long, Long>> result = new HashMap<>();
        for (DynamicObject line : BusinessDataServiceHelper.load("epa_genareains", "actevalobj, indicator",
                new QFilter[]{new QFilter("actevalobj", "in", evalObjIds)})) {
            result.computeIfAbsent(line.getLong("actevalobj"), key -> new HashMap<>()).put(line.getLong("id"), line.getLong("indicator"));
        }
        return result;
    }

    /**
     * 授权人 -> 该活动、该业务类型下的协作人
     */
    public Map<Long, List<Long>> getCooperator(Long activityId, List<Long> authorizedIdList, String businessType) {
        Map<Long, List<Long>> result = new HashMap<>();
        for (DynamicObject cooperator : BusinessDataServiceHelper.load("epa_cooperator", "authorizer, cooperator", new QFilter[]{
                new QFilter("activity", "=", activityId), new QFilter("businesstype", "=", businessType),
                new QFilter("authorizer", "in", authorizedIdList)})) {
            result.computeIfAbsent(cooperator.getLong("authorizer"), key -> new java.util.ArrayList<>()).add(cooperator.getLong("cooperator"));
        }
        return result;
    }

    public boolean updateActEvaObjFlowInstance(Map<Long, Long> fomulateInsMap, Map<Long, Long> evalInsMap) {
        return updateField(ENTITY, "formulateflowins", fomulateInsMap) | updateField(ENTITY, "evalflowins", evalInsMap);
    }

    public boolean updateIntObjFlowInstance(Map<Long, Long> intInsMap) {
        return InterviewObjDomainService.getInstance().updateInterviewObjFlowInstance(intInsMap);
    }

    /**
     * 按 对象id -> 值 写入字段并保存，有对象被更新时返回 true
     */
    public boolean updateField(String entityName, String field, Map<Long, ?> idValueMap) {
        DynamicObject[] objects = BusinessDataServiceHelper.load(entityName, field, new QFilter[]{new QFilter("id", "in", idValueMap.keySet())});
        for (DynamicObject object : objects) {
            object.set(field, idValueMap.get(object.getLong("id")));
        }
        SaveServiceHelper.save(objects);
        return objects.length > 0;
    }

    public boolean updateField(String entityName, String field, List<Long> ids, Object value) {
        return updateField(entityName, field, Maps.toMap(ids, id -> value));
    }
}
