package app.client;

import app.http.TransportConfig;

/**
 * 客户端请求的配置类，包含桶（Bucket）、键（Key）以及请求选项。
 */
@Deprecated
public class RequestOptions {

    /**
     * 请求的桶名。
     */
    public String bucket;

    /**
     * 请求的对象键。
     */
    public String key;

    /**
     * 请求选项。
     */
    public TransportConfig options;

    /**
     * 将请求选项重置为默认配置。
     *
     * @return 当前的 RequestOptions 实例
     */
    public RequestOptions resetOptions() {
        // Discards the current options, including any timeouts set on them, and replaces them with
        // a new defaulted TransportConfig.
        this.options = new TransportConfig().applyDefaults();
        return this;
    }

    /**
     * 获取请求的桶名。
     *
     * @return 桶名
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * 获取请求的对象键。
     *
     * @return 对象键
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取请求选项。
     *
     * @return 请求选项
     */
    public TransportConfig getOptions() {
        // Null until resetOptions or setOptions runs. Returns the stored reference, not a copy.
        return options;
    }

    /**
     * 设置请求的桶名。
     *
     * @param bucket 桶名
     * @return 当前的 RequestOptions 实例
     */
    public RequestOptions setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    /**
     * 设置请求的对象键。
     *
     * @param key 对象键
     * @return 当前的 RequestOptions 实例
     */
    public RequestOptions setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * 设置请求选项。
     *
     * @param options 请求选项
     * @return 当前的 RequestOptions 实例
     */
    public RequestOptions setOptions(TransportConfig options) {
        // Stores the caller's object without copying it, so later changes through getOptions also
        // change that object.
        this.options = options;
        return this;
    }
}
