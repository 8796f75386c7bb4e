package app.client;

import java.io.Serializable;

/**
 * 服务器端异常。
 */
public class ServerException extends ApiException implements Serializable {

    /**
     * 错误 HTTP 状态码。
     */
    private int statusCode;

    /**
     * 服务器端返回的错误码。
     */
    private String code;

    /**
     * 服务器端返回的错误信息。
     */
    private String message;

    /**
     * 服务器端生成的 RequestID。
     */
    private String requestID;

    /**
     * 服务器的 ID。
     */
    private String hostID;

    /**
     * 错误代码。
     */
    private String ec;

    /**
     * 相关的键。
     */
    private String key;

    /**
     * 构造函数，初始化服务器异常，仅包含 HTTP 状态码。
     *
     * @param statusCode 错误的 HTTP 状态码
     */
    public ServerException(int statusCode) {
        // Only the status is set here. code, message, requestID, hostID, ec and key stay null
        // until their setters run, so getMessage returns null.
        this.statusCode = statusCode;
    }

    /**
     * 构造函数，初始化服务器异常的详细信息。
     *
     * @param statusCode 错误的 HTTP 状态码
     * @param code 服务器端返回的错误码
     * @param message 服务器端返回的错误信息
     * @param requestID 服务器端生成的 RequestID
     * @param hostID 服务器的 ID
     */
    public ServerException(int statusCode, String code, String message, String requestID, String hostID) {
        // No constructor takes ec or key. They are set only through setEc and setKey.
        this.statusCode = statusCode;
        this.code = code;
        // This field shadows Throwable's detail message. super is never given a message, and
        // getMessage returns this field.
        this.message = message;
        this.requestID = requestID;
        this.hostID = hostID;
    }

    /**
     * 获取服务器端返回的错误码。
     *
     * @return 错误码
     */
    @Override
    public String getCode() {
        return code;
    }

    /**
     * 获取错误代码。
     *
     * @return 错误代码
     */
    public String getEc() {
        return ec;
    }

    /**
     * 获取服务器的 ID。
     *
     * @return 服务器 ID
     */
    public String getHostID() {
        return hostID;
    }

    /**
     * 获取相关的键。
     *
     * @return 键
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取服务器端返回的错误信息。
     *
     * @return 错误信息
     */
    @Override
    public String getMessage() {
        // Returns the field, not Throwable's message. Changes made with setMessage show up here.
        return message;
    }

    /**
     * 获取服务器端生成的 RequestID。
     *
     * @return RequestID
     */
    public String getRequestID() {
        return requestID;
    }

    /**
     * 获取错误的 HTTP 状态码。
     *
     * @return HTTP 状态码
     */
    @Override
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 设置服务器端返回的错误码。
     *
     * @param code 错误码
     * @return 当前 ServerException 实例
     */
    public ServerException setCode(String code) {
        // Setters return ServerException, so they chain after construction, as in new
        // ServerException(404).setCode(c).setKey(k).
        this.code = code;
        return this;
    }

    /**
     * 设置错误代码。
     *
     * @param ec 错误代码
     * @return 当前 ServerException 实例
     */
    public ServerException setEc(String ec) {
        this.ec = ec;
        return this;
    }

    /**
     * 设置服务器 ID。
     *
     * @param hostID 服务器 ID
     * @return 当前 ServerException 实例
     */
    public ServerException setHostID(String hostID) {
        this.hostID = hostID;
        return this;
    }

    /**
     * 设置相关的键。
     *
     * @param key 键
     * @return 当前 ServerException 实例
     */
    public ServerException setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * 设置服务器端返回的错误信息。
     *
     * @param message 错误信息
     * @return 当前 ServerException 实例
     */
    public ServerException setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置服务器端生成的 RequestID。
     *
     * @param requestID RequestID
     * @return 当前 ServerException 实例
     */
    public ServerException setRequestID(String requestID) {
        this.requestID = requestID;
        return this;
    }

    /**
     * 设置错误的 HTTP 状态码。
     *
     * @param statusCode HTTP 状态码
     * @return 当前 ServerException 实例
     */
    public ServerException setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    /**
     * 返回异常的详细信息描述。
     *
     * @return 服务器异常的详细信息字符串
     */
    @Override
    public String toString() {
        // Prints all seven fields, with unset ones appearing as 'null'. The cause is not included.
        return "TosServerException{" +
                "statusCode=" + statusCode +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", requestID='" + requestID + '\'' +
                ", hostID='" + hostID + '\'' +
                ", ec='" + ec + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
