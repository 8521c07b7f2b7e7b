package kd.opmc.epa.common.vo;

/**
 * 服务返回结果
 */
public class ResponseResult {
    private final boolean success;
    private final String message;
    private final Object data;

    public ResponseResult(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
