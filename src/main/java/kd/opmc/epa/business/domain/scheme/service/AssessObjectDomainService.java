/*
 * Adds performance files to an execute scheme as epa_assessobject rows, skipping files the scheme
 * already has. It loads the scheme once and collects the perffile ids already joined. It then
 * builds rows only for ids it has not seen and saves them in one batch.
 */
package kd.opmc.epa.business.domain.scheme.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class AssessObjectDomainService {
    private static final AssessObjectDomainService INSTANCE = new AssessObjectDomainService();

    public static AssessObjectDomainService getInstance() {
        return INSTANCE;
    }

    public DynamicObject[] saveJoinSchemeAssessObject(List<Long> perFileIds, Long schemeId) {
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle(schemeId, "epa_executescheme");
        // Loads only the perffile field of this scheme's existing rows, which is enough to know
        // which files are already joined.
        Set<Long> joined = Arrays.stream(BusinessDataServiceHelper.load("epa_assessobject", "perffile",
                new QFilter[]{new QFilter("scheme", "=", schemeId)})).map(assessObject -> assessObject.getLong("perffile.id")).collect(Collectors.toSet());
        List<DynamicObject> added = new ArrayList<>();
        for (Long perFileId : perFileIds) {
            // Set.add returns false for an id that is already joined or repeated earlier in the
            // list. For a new file passed twice, only one row is built.
            if (joined.add(perFileId)) {
                DynamicObject assessObject = new DynamicObject("epa_assessobject");
                assessObject.set("scheme", scheme);
                // Each new row loads its own perffile record, so there is one extra read per added
                // file.
                assessObject.set("perffile", BusinessDataServiceHelper.loadSingle(perFileId, "epa_perffile"));
                added.add(assessObject);
            }
        }
        // Saves only the new rows. An empty list saves an empty array.
        return SaveServiceHelper.save(added.toArray(new DynamicObject[0]));
    }
}
