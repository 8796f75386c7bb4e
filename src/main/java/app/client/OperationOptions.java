package app.client;

import config.ClientConfig;

import app.http.TransportConfig;

import app.credentials.Credentials;
import model.OutputConfig;

/**
 * 通过 OperationOptions 创建对应的 Operation，用于对请求进行配置。
 */
@Deprecated
public class OperationOptions {

    /**
     * 应用凭证到目标对象。
     *
     * @param input 凭证
     * @param target 目标对象
     */
    public static void applyInput(Credentials input, ParentTabFragment target) {
        target.setCredentials(input);
    }

    /**
     * 应用超时配置到目标对象。
     *
     * @param heartbeat 心跳间隔（秒）
     * @param keepalive 保持连接时间（秒）
     * @param target 目标对象
     */
    public static void applyTimeouts(int heartbeat, int keepalive, ParentTabFragment target) {
        // Needs getOptions() to be non-null, for example after resetOptions or applyAcl. Both
        // values are written into the same TransportConfig.
        target.getRequestOptions().getOptions().setHeartbeatIntervalSeconds(heartbeat);
        target.getRequestOptions().getOptions().setKeepAliveSeconds(keepalive);
    }

    /**
     * 应用键值配置到目标对象。
     *
     * @param key 请求的键值
     * @param target 目标对象
     */
    public static void applyName(String key, ParentTabFragment target) {
        // Only the key is changed. The bucket keeps its value.
        target.getRequestOptions().setKey(key);
    }

    /**
     * 应用输出配置到目标对象。
     *
     * @param output 输出配置
     * @param target 目标对象
     */
    public static void applyOutput(OutputConfig output, ParentTabFragment target) {
        target.setOutputConfig(output);
    }

    /**
     * 应用配置到目标对象。
     *
     * @param config 配置参数
     * @param target 目标对象
     */
    public static void applyConfig(ClientConfig config, ParentTabFragment target) {
        target.setClientConfig(config);
    }

    /**
     * 应用传输配置到目标对象。
     *
     * @param acl 传输配置
     * @param target 目标对象
     */
    public static void applyAcl(TransportConfig acl, ParentTabFragment target) {
        // Replaces the whole TransportConfig, which drops timeouts applied earlier. Apply
        // aclOperation before timeoutsOperation.
        target.getRequestOptions().setOptions(acl);
    }

    /**
     * 创建凭证配置的操作。
     *
     * @param input 凭证
     * @return Operation 对象
     */
    public static Operation inputOperation(Credentials input) {
        // Each factory below captures its argument and defers the work. Nothing touches a target
        // until apply runs, and applying one Operation to several targets gives them all the same
        // object reference.
        return target -> applyInput(input, target);
    }

    /**
     * 创建超时配置的操作。
     *
     * @param heartbeat 心跳间隔（秒）
     * @param keepalive 保持连接时间（秒）
     * @return Operation 对象
     */
    public static Operation timeoutsOperation(int heartbeat, int keepalive) {
        return target -> applyTimeouts(heartbeat, keepalive, target);
    }

    /**
     * 创建键值配置的操作。
     *
     * @param key 请求的键值
     * @return Operation 对象
     */
    public static Operation nameOperation(String key) {
        return target -> applyName(key, target);
    }

    /**
     * 创建输出配置的操作。
     *
     * @param output 输出配置
     * @return Operation 对象
     */
    public static Operation outputOperation(OutputConfig output) {
        return target -> applyOutput(output, target);
    }

    /**
     * 创建配置的操作。
     *
     * @param config 配置参数
     * @return Operation 对象
     */
    public static Operation configOperation(ClientConfig config) {
        return target -> applyConfig(config, target);
    }

    /**
     * 创建传输配置的操作。
     *
     * @param acl 传输配置
     * @return Operation 对象
     */
    public static Operation aclOperation(TransportConfig acl) {
        return target -> applyAcl(acl, target);
    }
}
