/*
 * Holds one field's id with its display and required flags; Lombok adds getters and an all-fields
 * constructor.
 */
package kd.opmc.epa.business.domain.evaluating.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ContentFieldEntryEvaDto {
    private Long areaFieldId;
    private Boolean fieldDisplayItem;
    private Boolean fieldMustInputItem;
}
