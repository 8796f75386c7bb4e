package app.client;

/**
 * 客户端异常类，扩展自 ApiException 类，用于表示客户端在请求过程中发生的异常。
 */
public class ClientException extends ApiException {

    /**
     * 构造函数，初始化 ClientException 实例，包含错误消息和异常原因。
     *
     * @param message 异常信息，用于描述异常的具体内容。
     * @param cause   异常的原因，原始异常对象。
     */
    public ClientException(String message, Exception cause) {
        // The cause must be an Exception, which is narrower than ApiException's Throwable.
        super(message, cause);
    }

    /**
     * 重写 toString 方法，返回异常的详细信息字符串。
     *
     * @return 包含异常原因和消息的详细信息字符串。
     */
    @Override
    public String toString() {
        // 返回异常原因和异常消息的字符串表示
        return "TosClientException{" +
                "cause=" + getCause() +
                ", message='" + getMessage() + '}';
    }
}
