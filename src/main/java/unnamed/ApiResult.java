/*
 * Plain bean holding a numeric response code and a message; toString joins two fixed prefixes with
 * the code and message and ends with a quote and a closing brace.
 */
package unnamed;

/**
 * 通用接口响应模型
 */
public class ApiResult {

    /**
     * 响应码
     */
    private int code;

    /**
     * 响应消息
     */
    private String message;

    /**
     * Leaves code at 0 and message null until the setters run.
     */
    public ApiResult() {
    }

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }
}
