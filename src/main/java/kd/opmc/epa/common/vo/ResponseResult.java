/*
 * Outcome of a service call with a success flag, a message and a data payload; it has only
 * getters, so values are fixed at construction.
 */
package kd.opmc.epa.common.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ResponseResult {
    private boolean success;
    private String message;
    private Object data;
}
