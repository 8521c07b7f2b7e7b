/*
 * Checks a batch of evaluation-object tasks before they are submitted. The input maps each
 * evaluation-object id to its task id. From it the code loads flow instances, pending tasks and
 * node locks held by other users, works out which area fields the current flow node makes
 * must-input, and flags whether each object's flow is at its last node. All of this goes into an
 * IndicateSubmitParam for the batch submit check, which fills the message, success and
 * submittable-task lists. The result map always has "successObj" and "canSubmitTask", but it has
 * "msgList" only when that check is reached.
 */
package kd.opmc.epa.mservice;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.form.control.EntryFieldAp;
import kd.bos.mutex.DataMutex;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.business.service.diff.HRPlugInProxyFactory;
import kd.hr.hbp.business.service.diff.HRPluginProxy;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.epa.business.application.service.activity.AssessActivityApplicationService;
import kd.opmc.epa.business.application.service.activitymanage.ActivityEvaluationObjectApplicationService;
import kd.opmc.epa.business.application.service.evaluating.ActEvalObjDetailApplicationService;
import kd.opmc.epa.business.domain.evaluating.entity.ContentAreaEntryEvaDto;
import kd.opmc.epa.business.domain.evaluating.entity.ContentFieldEntryEvaDto;
import kd.opmc.epa.business.task.extpoint.IndicatorBatchSubmitCheckService;
import kd.opmc.epa.business.task.extpoint.impl.IndicatorBatchSubmitCheckServiceImpl;
import kd.opmc.epa.business.task.extpoint.vo.IndicateSubmitParam;
import kd.opmc.epa.common.constants.AssessRuleConstants;
import kd.opmc.epa.common.enums.activitymanage.AreaRegEnum;
import kd.opmc.epa.mservice.api.IEPAIndicatorVerificationService;
import kd.opmc.pbs.business.application.service.workflow.FlowRuProcApplicationService;
import kd.opmc.pbs.business.application.service.workflow.WorkFlowApplicationService;
import kd.opmc.pbs.business.domain.workflow.model.FlowRuNodeBo;
import kd.opmc.pbs.business.domain.workflow.vo.NodeIdAndTaskIdMapVO;

public class EPAIndicatorVerificationService implements IEPAIndicatorVerificationService {
	private static final Log LOG = LogFactory.getLog(EPAIndicatorVerificationService.class);
	private static final ActivityEvaluationObjectApplicationService APP_SERVICE = ActivityEvaluationObjectApplicationService
			.getInstance();

	private static final FlowRuProcApplicationService FLOW_RU_PROC_APPLICATION_SERVICE = FlowRuProcApplicationService
			.getInstance();

	private static final WorkFlowApplicationService WORK_FLOW_APPLICATION_SERVICE = WorkFlowApplicationService.getInstance();

	private static final AssessActivityApplicationService ASSESS_ACTIVITY_APPLICATION_SERVICE = AssessActivityApplicationService
			.getInstance();

	private static final ActEvalObjDetailApplicationService ACT_EVAL_OBJ_DETAIL_APPLICATION_SERVICE = ActEvalObjDetailApplicationService
			.getInstance();

	/**
	 * Keys of taskMap are evaluation-object ids and values are their task ids. If two objects
	 * share a task id, that id appears twice in taskIdsList.
	 */
	@Override
	public Map<String, Object> indicatorVerification(Map<Long, Long> taskMap) {
		HashMap<String, Object> resultMap = new HashMap<>(16);
		//任务id集合
		List<Long> taskIdsList = new ArrayList<>(taskMap.values());
		//评估对象id集合
		List<Long> objIds = new ArrayList<>(taskMap.keySet());
		//返回提示信息
		List<String> msgList = new ArrayList<>(16);
		//成功数据
		List<Long> successObj = new ArrayList<>(16);
		//满足提交条件的任务数据
		List<Long> canSubmitTask = new ArrayList<>(16);
		// 流程实例数据
		DynamicObject[] dynamicObjects = FLOW_RU_PROC_APPLICATION_SERVICE.queryProcByEvaObjIds(objIds);
		// 任务数据
		DynamicObject[] taskDys = FLOW_RU_PROC_APPLICATION_SERVICE.queryNoOperateTasksById(taskIdsList);
		// 节点id和任务id
		NodeIdAndTaskIdMapVO nodeIdAndTaskIdMapVO = FLOW_RU_PROC_APPLICATION_SERVICE
				.getNodeIdAndTaskIdMapVO(taskIdsList);
		//节点id集合
		List<Long> nodeIds = nodeIdAndTaskIdMapVO.getNodeId();
		//任务id-节点id
		Map<Long, Long> taskNodeIdMap = nodeIdAndTaskIdMapVO.getTaskNodeIdMap();
		//节点id-用户
		Map<Long, DynamicObject> nodeIdUserDyMap = new HashMap<>(16);
		//任务ID-用户
		Map<Long, DynamicObject> taskIdUserDyMap = new HashMap<>(16);
		//节点是否是末级节点Map
		Map<Long, Boolean> isLastNodeMap = new HashMap<>(16);
		// 节点加锁信息
		List<Long> lockedNodeList = getLockedNode(nodeIds, nodeIdUserDyMap);
		// 加锁的任务id集合
		List<Long> lockedTaskList = new ArrayList<>(10);
		// Maps each locked node back to every task on it, so the task is marked locked and paired
		// with the user record of whoever holds the lock. The nested loop costs nodes times tasks.
		for (Long lockedNodeId : lockedNodeList) {
			taskNodeIdMap.forEach((taskId, nodeId) -> {
				if (lockedNodeId.equals(nodeId)) {
					lockedTaskList.add(taskId);
					taskIdUserDyMap.put(taskId, nodeIdUserDyMap.get(nodeId));
				}
			});
		}
		// These are stored before any early return, so callers always find both keys, if only as
		// empty lists. The same list objects are the ones the check fills later.
		resultMap.put("successObj", successObj);
		resultMap.put("canSubmitTask", canSubmitTask);
		DynamicObject[] evalDynamicObject = APP_SERVICE.loadDynamicObjectArray(objIds);

		// Stops early with empty lists when there are no object ids, no flow instances or no
		// evaluation records.
		if (ObjectUtils.isEmpty(objIds) || ObjectUtils.isEmpty(dynamicObjects)
				|| HRArrayUtils.isEmpty(evalDynamicObject)) {
			return resultMap;
		}
		// Rule, area configuration and permission setting are all read from the first evaluation
		// object, so every object in the batch is checked against that object's activity and rule.
		DynamicObject billObj = evalDynamicObject[0];
		// 获取活动数据
		DynamicObject actObj = ASSESS_ACTIVITY_APPLICATION_SERVICE.queryOne(billObj.getLong("activity.id"));

		// 获取活动的考核规则id
		long ruleId = actObj.getLong("assessform.id");
		// 查询考核规则的区域配置
		DynamicObject assessformDy = APP_SERVICE.queryAssessForm(ruleId);
		// Copied into a list so getProcessPermSetting can pair rule areas with area instances by
		// position.
		List<DynamicObject> areaList = new ArrayList<>(assessformDy.getDynamicObjectCollection("areaconfentry"));

		// 查询区域实例信息
		DynamicObjectCollection areaEntry = billObj.getDynamicObjectCollection("areaentry");

		// 查询方案
		List<ContentAreaEntryEvaDto> processPermSetting = getProcessPermSetting(areaList, areaEntry, billObj,
				taskMap.get(billObj.getLong("id")));
		// 内容配置转换成map区域实例id和配置
		Map<Long, ContentAreaEntryEvaDto> areaEntryEvaDtoMap = convert2MapByAreaConf(processPermSetting);

		// Filled by getIndicatorMustInputMap with keys of the form
		// "indicatorMustInput_<areaRegId>_<configId>".
		Map<String, List<String>> indicatorMustInputMap = Maps.newHashMapWithExpectedSize(10);

		// A non-null return means an area's configuration could not be resolved. The method then
		// ends with a result map that has no "msgList" key.
		HashMap<String, Object> resultMapInput = getIndicatorMustInputMap(resultMap, areaEntry, areaEntryEvaDtoMap,
				indicatorMustInputMap);
		if (resultMapInput != null) {
			return resultMapInput;
		}
		Map<Long, String> personNameAndNumberMap = APP_SERVICE.getPersonNameAndNumberByIds(objIds);
		// 流程版本vid
		List<Long> flowVid = getFlowVid(objIds);
		// Keeps only flow instances whose flow version is the formulate flow of some object in the
		// batch. For example, a formulate flow id of 7 keeps instances with flowv.id 7.
		List<DynamicObject> flowsDys = Arrays.stream(dynamicObjects)
				.filter(flowProc -> flowVid.contains(flowProc.getLong("flowv.id")))
				.collect(Collectors.toList());
		if (HRArrayUtils.isEmpty(evalDynamicObject)) {
			LOG.error("evalDynamicObject is empty");
			return resultMap;
		}
		// The execute scheme is only checked for presence. Without it the method returns the
		// still-empty lists.
		DynamicObject executeScheme = ASSESS_ACTIVITY_APPLICATION_SERVICE
				.getExecuteSchemeById(evalDynamicObject[0].getLong("activity.id"));
		if (HRObjectUtils.isEmpty(executeScheme)) {
			LOG.error("executeScheme is empty");
			return resultMap;
		}
		// 考核规则dy
		DynamicObject ruleDy = APP_SERVICE.queryAssessForm(ruleId);
		if (HRObjectUtils.isEmpty(ruleDy)) {
			LOG.error("ruleDy is empty");
			return resultMap;
		}

		// Last-node state is looked up once per kept flow instance and keyed by that instance's
		// evaluation-object id.
		for (DynamicObject dynamicObject : flowsDys) {
			long id = dynamicObject.getLong("actevalobj");
			boolean isLastNode = currentIsLastNode(id);
			isLastNodeMap.put(id, isLastNode);
		}
		//提交任务执行前校验入参数据
		IndicateSubmitParam indicateSubmitParam = new IndicateSubmitParam();
		indicateSubmitParam.setEvalObjTaskMap(taskMap);
		indicateSubmitParam.setTaskDynamicObjects(taskDys);
		indicateSubmitParam.setTaskIdUserDynamicObjectMap(taskIdUserDyMap);
		indicateSubmitParam.setIsLastNodeMap(isLastNodeMap);
		indicateSubmitParam.setLockedTaskList(lockedTaskList);
		indicateSubmitParam.setPersonNameAndNumberMap(personNameAndNumberMap);
		indicateSubmitParam.setFlowDynamicObject(flowsDys);
		indicateSubmitParam.setEvalDynamicObject(evalDynamicObject);
		indicateSubmitParam.setAssessFormDynamicObject(ruleDy);
		indicateSubmitParam.setIndicatorMustInputMap(indicatorMustInputMap);
		// 调用插件执行方法
		HRPluginProxy<IndicatorBatchSubmitCheckService> proxy = HRPlugInProxyFactory.create(new IndicatorBatchSubmitCheckServiceImpl(), IndicatorBatchSubmitCheckService.class, "kd.opmc.epa.business.task.extpoint.IndicatorBatchSubmitCheckService#batchSubmitCheck", null);
		proxy.callReplaceIfPresent(service -> service.batchSubmitCheck(msgList, successObj, canSubmitTask, indicateSubmitParam));
		//结果
		resultMap.put("msgList", !ObjectUtils.isEmpty(msgList) && msgList.size() > 1 ? msgList.stream().distinct()
				.collect(Collectors.toList()) : msgList);
		resultMap.put("successObj", successObj);
		resultMap.put("canSubmitTask", canSubmitTask);
		return resultMap;
	}

	/**
	 * Walks each area instance, loads its configuration according to its area type, and records
	 * which displayed fields the node's permission marks must-input. It returns resultMap as a
	 * stop signal when a configuration cannot be resolved, or null once every area is done.
	 */
	private HashMap<String, Object> getIndicatorMustInputMap(HashMap<String, Object> resultMap, DynamicObjectCollection areaEntry, Map<Long, ContentAreaEntryEvaDto> areaEntryEvaDtoMap, Map<String, List<String>> indicatorMustInputMap) {
		//获取指标必录字段
		for (DynamicObject dynamicObject : areaEntry) {
			DynamicObject areaReg = dynamicObject.getDynamicObject("areareg");
			long areaRegId = areaReg.getLong("id");
			//必录校验获取所有需要展示的字段和控件
			Long confId = dynamicObject.getLong("areaconf");
			ContentAreaEntryEvaDto areaEntryEvaDto = areaEntryEvaDtoMap.get(confId);
			// The area type's assign page id decides which configuration query runs.
			String formId = AreaRegEnum.get(areaRegId).getEvalObjAreaPageIdOfAssign();
			DynamicObject conf = null;
			switch (formId) {
				case "epa_genareains_assign":
					// 业务校验
					conf = ASSESS_ACTIVITY_APPLICATION_SERVICE.queryNormalConfigByPk(confId);
					break;
				case "epa_addsubareains_assign":
					// 业务校验
					conf = ASSESS_ACTIVITY_APPLICATION_SERVICE.queryPlusMinusConfigByPk(confId);
					break;
				case "epa_attachareains_assign":
					// 业务校验
					conf = ASSESS_ACTIVITY_APPLICATION_SERVICE.queryAttachConfigByPk(confId);
					break;
				default:
					break;
			}
			// An area whose page id matches no case, or whose configuration is missing, ends the
			// whole scan. Areas after it get no entry in indicatorMustInputMap.
			if (conf == null || HRObjectUtils.isEmpty(conf)) {
				return resultMap;
			}
			//业务校验
			DynamicObjectCollection entryEntity = conf.getDynamicObjectCollection("entryentity");
			List<String> mustInputFieldList = new ArrayList<>(16);
			Map<Long, ContentFieldEntryEvaDto> fieldPermMap = null;
			//areaEntryEvaDto为空时没有字段权限，不收集必录字段
			if (areaEntryEvaDto != null) {
				fieldPermMap = change2PermMap(areaEntryEvaDto.getContentfieldentry());
			}
			for (DynamicObject fieldInfo : entryEntity) {
				EntryFieldAp entryFieldAp = new EntryFieldAp();
				String fieldKey = fieldInfo.getString("areafield.number");
				long areaFieldId = fieldInfo.getLong("areafield.id");
				//权限设置
				if (fieldPermMap == null) {
					continue;
				}
				ContentFieldEntryEvaDto permFieldDto = fieldPermMap.get(areaFieldId);
				// Only fields the node displays are considered, so a hidden field is never
				// collected even if it is marked must-input.
				if (permFieldDto == null || !permFieldDto.getFieldDisplayItem()) {
					continue;
				}
				entryFieldAp.setId(fieldKey);
				entryFieldAp.setKey(fieldKey);
				if (HRStringUtils.equals(fieldKey, "indctrname") || HRStringUtils.equals(fieldKey, "keyactname")) {
					entryFieldAp.setHyperlink(true);
				}
				if (permFieldDto.getFieldMustInputItem()) {
					mustInputFieldList.add(fieldKey);
				}
			}
			// For example, area type 3 with configuration 100 gives "indicatorMustInput_3_100".
			// Two area instances with the same pair overwrite each other.
			String cacheKey = "indicatorMustInput_" + areaRegId + '_' + conf.getLong("id");
			indicatorMustInputMap.put(cacheKey, mustInputFieldList);
		}
		return null;
	}

	/**
	 * Indexes field permissions by area field id. A null list yields an empty map, null entries
	 * are skipped, and a duplicate field id keeps the last entry.
	 */
	private Map<Long, ContentFieldEntryEvaDto> change2PermMap(List<ContentFieldEntryEvaDto> fieldEntryEvaDtos) {
		Map<Long, ContentFieldEntryEvaDto> fieldPermMap = new HashMap<>(16);
		if (fieldEntryEvaDtos != null) {
			for (ContentFieldEntryEvaDto fieldEntryEvaDto : fieldEntryEvaDtos) {
				if (fieldEntryEvaDto == null) {
					continue;
				}
				fieldPermMap.put(fieldEntryEvaDto.getAreaFieldId(), fieldEntryEvaDto);
			}
		}
		return fieldPermMap;
	}

	/**
	 * Keys configurations by area page instance id. getIndicatorMustInputMap looks them up with
	 * each area instance's "areaconf" value. A null list, as returned for a missing task, gives an
	 * empty map, so every lookup misses and no must-input fields are collected.
	 */
	private Map<Long, ContentAreaEntryEvaDto> convert2MapByAreaConf(List<ContentAreaEntryEvaDto> contentAreaEntryEvaDtos) {
		Map<Long, ContentAreaEntryEvaDto> returnMap = new HashMap<>(16);
		if (contentAreaEntryEvaDtos != null) {
			for (ContentAreaEntryEvaDto areaEntryEvaDto : contentAreaEntryEvaDtos) {
				if (areaEntryEvaDto == null) {
					continue;
				}
				Long areaPageInsId = areaEntryEvaDto.getAreaPageInsId();
				returnMap.put(areaPageInsId, areaEntryEvaDto);
			}
		}
		return returnMap;
	}

	/**
	 * 获取流程节点权限配置
	 *
	 * @param areaList          考核规则的区域配置
	 * @param areaEntry         区域实例信息
	 * @param dynamicObject     评估对象信息
	 * @param taskId            当前提交的任务id
	 * @return 区域内容权限配置，任务id为空或0时返回null
	 */
	private List<ContentAreaEntryEvaDto> getProcessPermSetting(List<DynamicObject> areaList, DynamicObjectCollection areaEntry, DynamicObject dynamicObject, Long taskId) {
		// A null or zero task id means no node permissions apply.
		if (ObjectUtils.isEmpty(taskId) || taskId == 0) {
			return null;
		}
		List<Long> areaConfigIds = new ArrayList<>();
		// Counts only non-custom areas, so the i-th non-custom rule area is paired with the i-th
		// area instance. For rule areas [normal, custom, attach], instances 0 and 1 are used.
		// areaEntry needs at least that many entries, or get throws.
		int commonAreaSeq = 0;
		for (DynamicObject areaDy : areaList) {
			Long areaRegId = areaDy.getLong("areareg.id");
			// 过滤自定义区域
			if (AssessRuleConstants.CUSTOM_AREA_PK.equals(areaRegId)) {
				continue;
			}
			// 获取区域配置id
			DynamicObject areaInsDy = areaEntry.get(commonAreaSeq);
			Long areaConfId = areaInsDy.getLong("areaconf");
			areaConfigIds.add(areaConfId);
			commonAreaSeq++;
		}
		// 获取方案dy
		DynamicObject activityDy = dynamicObject.getDynamicObject("activity");
		Long permissionId = activityDy.getLong("processpermsetting.id");
		// 查询流程定义节点
		DynamicObject ruNodeDy = ACT_EVAL_OBJ_DETAIL_APPLICATION_SERVICE
				.queryFlowDefNodeIdByruNodeId(getFlowRuNodeId(taskId));
		// 查询区域内容权限配置
		return ACT_EVAL_OBJ_DETAIL_APPLICATION_SERVICE.queryProcessPermSettingByKeyField(permissionId,
				ruNodeDy.getLong("flownodedef.id"), areaConfigIds);
	}

	/**
	 * 获取所有被其他用户锁定的节点
	 *
	 * @param nodeIds         节点id集合
	 * @param nodeIdUserDyMap 填充节点id-加锁用户
	 * @return 被锁定的节点id集合
	 */
	private List<Long> getLockedNode(List<Long> nodeIds, Map<Long, DynamicObject> nodeIdUserDyMap) {
		List<Long> lockedNodeList = new ArrayList<>(10);
		Map<Long, Long> nodeIdUserIdMap = new HashMap<>(16);
		List<Long> lockUserList = new ArrayList<>(10);
		for (Long nodeId : nodeIds) {
			// Lock info is read per node under the node id string, the "default_netctrl" group and
			// the "epa_actevalobj" entity.
			DataMutex dataMutex = DataMutex.create();
			Map<String, String> lockInfoMap = dataMutex.getLockInfo(nodeId.toString(), "default_netctrl",
					"epa_actevalobj");
			if (lockInfoMap != null) {
				Long currentUserId = UserServiceHelper.getCurrentUserId();
				if (lockInfoMap.get("userid") != null) {
					// Long.valueOf throws NumberFormatException on a non-numeric user id.
					Long userId = Long.valueOf(lockInfoMap.get("userid"));
					// Locks held by the current user are skipped. A recorded user id of 0 is
					// treated as another user's lock.
					if (userId != 0 && currentUserId.equals(userId)) {
						continue;
					}
					lockedNodeList.add(nodeId);
					lockUserList.add(userId);
					nodeIdUserIdMap.put(nodeId, userId);
				}
			}
		}
		// Lock holders are loaded from cache in one batch. A node whose user is not found maps to
		// null.
		Map<Object, DynamicObject> idUserMap = BusinessDataServiceHelper
				.loadFromCache(lockUserList.toArray(), "bos_user");
		nodeIdUserIdMap.forEach((nodeKey, userKey) -> nodeIdUserDyMap.put(nodeKey, idUserMap.get(userKey)));
		return lockedNodeList;
	}

	/**
	 * 根据任务ID获取流程实例节点ID
	 *
	 * @param taskId 任务id
	 * @return 流程实例节点id，任务id为空或0时返回0
	 */
	private Long getFlowRuNodeId(Long taskId) {
		// Stays 0 when the task id is null or zero, and no task lookup happens.
		long flowRuNodeId = 0;
		if (taskId != null && taskId != 0) {
			DynamicObject taskDy = FLOW_RU_PROC_APPLICATION_SERVICE.getTaskById(taskId);
			flowRuNodeId = taskDy.getLong("flowrunode.id");
		}
		return flowRuNodeId;
	}

	/**
	 * 通过评估对象id获取vid
	 *
	 * @param ids 评估对象id集合
	 * @return 流程版本vid集合
	 */
	private List<Long> getFlowVid(List<Long> ids) {
		// Yields one formulate flow id per loaded object, possibly repeated. The caller only uses
		// it for contains checks.
		DynamicObject[] dynamicObjects = APP_SERVICE.queryById("formulateflow", ids);
		return Arrays.stream(dynamicObjects).map(dynamicObject -> dynamicObject.getLong("formulateflow.id"))
				.collect(Collectors.toList());
	}

	/**
	 * 判断当前流程实例，是不是处于最后一个流程节点
	 *
	 * @param objId 评估对象id
	 * @return 是否处于最后一个流程节点
	 */
	private boolean currentIsLastNode(Long objId) {
		// The object is at its last node when its current run node's definition "entryseq" text
		// equals the first workflow record's "nodenum". For example, "3" and "3" gives true. Only
		// the first matching flow instance and the first workflow record are compared.
		DynamicObject dynamicObject = APP_SERVICE.queryEvaluatedObj(objId);
		long flowId = dynamicObject.getLong("formulateflow.id");
		List<Long> flowIds = new ArrayList<>(16);
		flowIds.add(flowId);
		List<Long> objIds = new ArrayList<>(16);
		objIds.add(objId);
		DynamicObject[] dynamicObjects = FLOW_RU_PROC_APPLICATION_SERVICE.queryProcByEvaObjIds(objIds);
		List<DynamicObject> objects = Arrays.stream(dynamicObjects)
				.filter(dyc -> HRObjectUtils.equals(dyc.getLong("flowv.id"), flowId)).collect(Collectors.toList());
		LOG.info("objects size {}", objects.size());
		if (!ObjectUtils.isEmpty(objects)) {
			DynamicObject[] workFlows = WORK_FLOW_APPLICATION_SERVICE.getWorkflowsByVid(flowIds);
			long currentNode = objects.get(0).getLong("currentnode.id");
			// A current node id of 0 means no current node, and the result is false.
			if (currentNode != 0) {
				FlowRuNodeBo ruNodeInstance
						= FLOW_RU_PROC_APPLICATION_SERVICE.getRuNodeInstance(currentNode);
				DynamicObject flowDefNode = ruNodeInstance.getFlowDefNode();
				String entrySeq = flowDefNode.getString("entryseq");
				LOG.info("entrySeq {}", entrySeq);
				if (HRArrayUtils.isNotEmpty(workFlows)) {
					LOG.info("--------------currentIsLastNode entrySeq:{};nodenum:{};-----------------------", entrySeq, workFlows[0].getString("nodenum"));
					return HRStringUtils.equals(entrySeq, workFlows[0].getString("nodenum"));
				}
			}
		}
		LOG.info("currentIsLastNode false");
		return false;
	}

}
