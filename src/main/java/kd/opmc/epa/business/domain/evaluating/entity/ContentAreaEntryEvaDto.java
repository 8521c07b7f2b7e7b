/*
 * Carries one content area's config id and its field rules; Lombok adds getters and a constructor
 * taking both fields in declared order.
 */
package kd.opmc.epa.business.domain.evaluating.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ContentAreaEntryEvaDto {
    private Long areaPageInsId;
    private List<ContentFieldEntryEvaDto> contentfieldentry;
}
