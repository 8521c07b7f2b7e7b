/*
 * Provides shared data access for evaluation objects and, through an entity-name parameter, for
 * other entities. mapByIds turns a list of ids into an id-keyed map, and most readers here are
 * thin lambdas over it. updateField loads only the field being changed, sets a value per id and
 * saves. The activity, interview, indicator and evaluation services use it for every status
 * change, so ids missing from the store are silently ignored everywhere.
 */
package kd.opmc.epa.business.domain.activitymanage.service;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.common.collect.Maps;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.opmc.epa.business.domain.interview.service.InterviewObjDomainService;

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
     * A LinkedHashMap keeps the order the records load in. Ids that are not found get no entry,
     * and value is applied once per loaded record.
     */
    public <T> Map<Long, T> mapByIds(String entityName, List<Long> ids, Function<DynamicObject, T> value) {
        Map<Long, T> result = new LinkedHashMap<>();
        for (DynamicObject object : BusinessDataServiceHelper.load(entityName, "", new QFilter[]{new QFilter("id", "in", ids)})) {
            result.put(object.getLong("id"), value.apply(object));
        }
        return result;
    }

    /**
     * Every object maps to a one-element list holding its performance file's org id.
     */
    public Map<Long, List<Long>> getPerffilevOrgIdById(List<Long> actevalobjIdList) {
        return mapByIds(ENTITY, actevalobjIdList, obj -> List.of(obj.getLong("perffile.perforg.id")));
    }

    /**
     * Lists the ids of the users in the resperson collection of the object's activity.
     */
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

    /**
     * Map.of rejects null values, so a performance file with no name or number throws
     * NullPointerException.
     */
    public Map<Long, Map<String, String>> getPerffilePersonInfo(String entityName, List<Long> objIds) {
        return mapByIds(entityName, objIds, obj -> Map.of("name", obj.getString("perffile.name"), "number", obj.getString("perffile.number")));
    }

    public Map<Long, Map<String, Object>> getActevaobjPerfFileInfo(List<Long> evalObjIdList) {
        return mapByIds(ENTITY, evalObjIdList, obj -> Map.of("perffile", obj.getLong("perffile.id"), "person", obj.getLong("person.id"),
                "perforg", obj.getLong("perforg.id"), "adminorg", obj.getLong("adminorg.id")));
    }

    public Map<Long, Map<Long, Long>> queryIndicatorByObjIds(List<Long> evalObjIds) {
        return Arrays.stream(BusinessDataServiceHelper.load("epa_genareains", "actevalobj, indicator", new QFilter[]{new QFilter("actevalobj", "in", evalObjIds)}))
                .collect(Collectors.groupingBy(line -> line.getLong("actevalobj"), Collectors.toMap(line -> line.getLong("id"), line -> line.getLong("indicator"))));
    }

    /**
     * Only rows of the activity and business type are read. Each authorizer maps to its cooperator
     * ids, and authorizers without rows are absent.
     */
    public Map<Long, List<Long>> getCooperator(Long activityId, List<Long> authorizedIdList, String businessType) {
        return Arrays.stream(BusinessDataServiceHelper.load("epa_cooperator", "authorizer, cooperator", new QFilter[]{
                new QFilter("activity", "=", activityId), new QFilter("businesstype", "=", businessType), new QFilter("authorizer", "in", authorizedIdList)}))
                .collect(Collectors.groupingBy(cooperator -> cooperator.getLong("authorizer"), Collectors.mapping(cooperator -> cooperator.getLong("cooperator"), Collectors.toList())));
    }

    public boolean updateActEvaObjFlowInstance(Map<Long, Long> formulateInsMap, Map<Long, Long> evalInsMap) {
        // The non-short-circuit | makes both updates run even when the first finds nothing; the
        // result is true if either one changed any object.
        return updateField(ENTITY, "formulateflowins", formulateInsMap) | updateField(ENTITY, "evalflowins", evalInsMap);
    }

    public boolean updateIntObjFlowInstance(Map<Long, Long> intInsMap) {
        return InterviewObjDomainService.getInstance().updateInterviewObjFlowInstance(intInsMap);
    }

    /**
     * Each loaded object takes the value mapped to its id, so ids absent from the store are
     * skipped. The result is false only when no object was found.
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
        // Guava's Maps.toMap keeps only distinct ids, and its immutable map rejects nulls, so a
        // null value or id throws NullPointerException.
        return updateField(entityName, field, Maps.toMap(ids, id -> value));
    }
}
