package app.client;

/**
 * 基础异常类型，继承自 RuntimeException。
 * <p>
 * 提供了记录请求 URL 的功能。
 * </p>
 */
public class ApiException extends RuntimeException {
    /**
     * 请求的 URL。
     */
    private String requestUrl;

    /**
     * 默认构造函数。
     */
    public ApiException() {
        super();
    }

    /**
     * 获取请求的 URL。
     *
     * @return 请求的 URL
     */
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * 设置请求的 URL，并返回当前的异常实例（链式调用）。
     *
     * @param requestUrl 请求的 URL
     * @return 当前的异常实例
     */
    public ApiException setRequestUrl(String requestUrl) {
        // Returns this so the URL can be attached inline, as in throw new
        // ApiException(e).setRequestUrl(url). The return type is ApiException, so a chained
        // subclass loses its own type.
        this.requestUrl = requestUrl;
        return this;
    }

    /**
     * 构造一个带有指定原因（cause）的异常实例。
     *
     * @param cause 导致该异常的原因
     */
    public ApiException(Throwable cause) {
        super(cause);
    }

    /**
     * 构造一个带有详细信息（message）和原因（cause）的异常实例。
     *
     * @param message 详细信息
     * @param cause   导致该异常的原因
     */
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 获取异常的错误代码。
     * <p>
     * 默认返回空字符串，子类可以重写此方法。
     * </p>
     *
     * @return 错误代码
     */
    public String getCode() {
        // An empty string means no code is known. ServerException overrides this.
        return "";
    }

    /**
     * 获取 HTTP 状态码。
     * <p>
     * 默认返回 0，子类可以重写此方法。
     * </p>
     *
     * @return HTTP 状态码
     */
    public int getStatusCode() {
        // 0 means no HTTP status is known. ServerException overrides this.
        return 0;
    }
}
