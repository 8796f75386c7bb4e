/*
 * Holds HTTP transport settings as public mutable fields, with setters that return this so calls
 * can be chained. A nested builder carries a subset of the same settings and copies them onto a
 * new instance in build. Defaults come from field initializers in both classes, and they match for
 * every field the builder carries. Deprecated fields and accessors are kept alongside the current
 * ones: applyDefaults fills several of them at once, and the MaxTotalConnections accessors alias
 * maxConnections. toString prints the main settings with the proxy password masked.
 */
package app.http;

public class TransportConfig {

    /**最大连接数*/
    public int maxConnections = 1024;

    /**
     * Has no initializer, so it is 0 unless its deprecated setter runs; applyDefaults does not
     * touch it.
     */
    @Deprecated
    public int maxRequestsPerConnection ;

    /**最大空闲时间(单位ms)*/
    public int idleConnectionTimeMillis = 60 * 1000;

    /**连接超时时间(单位ms)*/
    public int connectTimeoutMillis = 10 * 1000;

    /**
     * In milliseconds: 30 * 1000 = 30,000 ms, or 30 seconds, the same default as
     * writeTimeoutMillis.
     */
    public int readTimeoutMillis = 30 * 1000;

    public int writeTimeoutMillis = 30 * 1000;

    /**
     * Null until set; nothing in this class or the builder checks it against proxyPort or the
     * credentials.
     */
    public String proxyHost;

    /**
     * Defaults to 0 because it has no initializer.
     */
    public int proxyPort;

    public String proxyUserName;

    /**
     * Stored as plain text; toString is the only place here that hides it.
     */
    public String proxyPassword;

    /**
     * Defaults to true here and in the builder, so SSL verification is on unless a caller sets
     * false.
     */
    public boolean enableVerifySSL = true;

    /**
     * Measured in minutes, unlike the millisecond timeouts above, and defaults to 0.
     */
    public int dnsCacheTimeMinutes ;

    /**最大重试次数*/
    public int maxRetryCount = 3;

    /**
     * 64 * 1024 = 65,536 bytes.
     */
    public int except100ContinueThreshold = 64 * 1024;// 64K

    /**最大并发流*/
    public int maxConcurrentStreams = 100;

    /** 是否启用重定向*/
    public boolean followRedirects ;

    /**
     * This and the deprecated int fields below default to 0 until applyDefaults or their own
     * setters assign them.
     */
    @Deprecated
    public int maxIdleConnections ;

    @Deprecated
    public int bufferSize;

    @Deprecated
    public int queueTimeoutSeconds;

    @Deprecated
    public int maxPendingRequests;

    @Deprecated
    public int threadPoolSize;

    @Deprecated
    public int keepAliveSeconds;

    @Deprecated
    public int connectionTtlSeconds;

    /**
     * applyDefaults leaves this at 0, so only setSslSessionCacheSize changes it.
     */
    @Deprecated
    public int sslSessionCacheSize;

    @Deprecated
    public int heartbeatIntervalSeconds ;

    /**
     * Like sslSessionCacheSize, applyDefaults does not set this, so it stays 0 unless its setter
     * runs.
     */
    @Deprecated
    public int maxHeaderSize;


    @Deprecated
    public int maxRedirects;

    /**
     * Overwrites nine deprecated fields with fixed values and returns this. Any value set earlier
     * through their setters is lost: setThreadPoolSize(20).applyDefaults() leaves threadPoolSize
     * at 10. Call it before those setters.
     */
    @Deprecated
    public TransportConfig applyDefaults() {
        // 为已废弃的配置项赋默认值
        this.bufferSize = 1024;
        this.threadPoolSize = 10;
        this.connectionTtlSeconds = 60;
        this.maxIdleConnections = 10;
        this.maxPendingRequests = 10;
        this.queueTimeoutSeconds = 60;
        this.maxRedirects = 3;
        this.heartbeatIntervalSeconds = 30;
        this.keepAliveSeconds = 30;

        return this;
    }

    /**
     * Returns a new builder on each call, so separate builders share no state.
     */
    public static TransportConfigBuilder builder() {
        return new TransportConfigBuilder();
    }

    @Deprecated
    public int getMaxIdleConnections() {
        return maxIdleConnections;
    }

    @Deprecated
    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    @Deprecated
    public int getKeepAliveSeconds() {
        return keepAliveSeconds;
    }

    /**
     * Milliseconds, like the other timeout getters.
     */
    public int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }
    public int getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    public int getWriteTimeoutMillis() {
        return writeTimeoutMillis;
    }

    /**
     * Stores the value as given, with no range check, so zero or negative values pass through
     * unchanged.
     */
    public TransportConfig setWriteTimeoutMillis(int writeTimeoutMillis) {
        this.writeTimeoutMillis = writeTimeoutMillis;
        return this;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    /**
     * The builder has a matching setter, and build copies the value from the builder through this
     * method.
     */
    public TransportConfig setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
        return this;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public TransportConfig setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
        return this;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public TransportConfig setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
        return this;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    /**
     * The value stays readable in full through getProxyPassword; only toString masks it.
     */
    public TransportConfig setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
        return this;
    }

    /**
     * Setting this has no effect on maxConnections; the two limits are separate fields.
     */
    @Deprecated
    public TransportConfig setMaxIdleConnections(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
        return this;
    }

    @Deprecated
    public TransportConfig setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
        return this;
    }

    @Deprecated
    public TransportConfig setMaxRequestsPerConnection(int maxRequestsPerConnection) {
        this.maxRequestsPerConnection = maxRequestsPerConnection;
        return this;
    }

    @Deprecated
    public int getMaxRequestsPerConnection() {
        return maxRequestsPerConnection;
    }

    @Deprecated
    public TransportConfig setKeepAliveSeconds(int keepAliveSeconds) {
        this.keepAliveSeconds = keepAliveSeconds;
        return this;
    }

    /**
     * Minutes, not milliseconds: setDnsCacheTimeMinutes(5) stores 5.
     */
    public TransportConfig setDnsCacheTimeMinutes(int dnsCacheTimeMinutes) {
        this.dnsCacheTimeMinutes = dnsCacheTimeMinutes;
        return this;
    }

    public int getDnsCacheTimeMinutes() {
        return dnsCacheTimeMinutes;
    }

    public int getMaxConnections() {
        return maxConnections;
    }

    /**
     * Writes the same field as setMaxTotalConnections, so whichever of the two runs last decides
     * the value.
     */
    public TransportConfig setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
        return this;
    }

    /** 旧接口，等同于 getMaxConnections */
    @Deprecated
    public int getMaxTotalConnections() {
        return maxConnections;
    }

    /** 旧接口，等同于 setMaxConnections */
    @Deprecated
    public TransportConfig setMaxTotalConnections(int maxConnections) {
        // Example: setMaxConnections(50).setMaxTotalConnections(200) leaves getMaxConnections()
        // returning 200.
        this.maxConnections = maxConnections;
        return this;
    }

    public int getIdleConnectionTimeMillis() {
        return idleConnectionTimeMillis;
    }

    public TransportConfig setConnectTimeoutMillis(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        return this;
    }

    public TransportConfig setReadTimeoutMillis(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
        return this;
    }

    /**
     * Milliseconds: the default 60 * 1000 is 60,000 ms, or one minute.
     */
    public TransportConfig setIdleConnectionTimeMillis(int idleConnectionTimeMillis) {
        this.idleConnectionTimeMillis = idleConnectionTimeMillis;
        return this;
    }

    @Deprecated
    public int getMaxPendingRequests() {
        return maxPendingRequests;
    }

    public boolean isEnableVerifySSL() {
        return enableVerifySSL;
    }

    /**
     * Passing false only changes this flag. Nothing in this class adjusts other settings to match.
     */
    public TransportConfig setEnableVerifySSL(boolean enableVerifySSL) {
        this.enableVerifySSL = enableVerifySSL;
        return this;
    }

    @Deprecated
    public TransportConfig setMaxHeaderSize(int maxHeaderSize) {
        this.maxHeaderSize = maxHeaderSize;
        return this;
    }

    @Deprecated
    public int getMaxHeaderSize() {
        return maxHeaderSize;
    }

    @Deprecated
    public TransportConfig setQueueTimeoutSeconds(int queueTimeoutSeconds) {
        this.queueTimeoutSeconds = queueTimeoutSeconds;
        return this;
    }

    @Deprecated
    public int getQueueTimeoutSeconds() {
        return queueTimeoutSeconds;
    }

    @Deprecated
    public TransportConfig setMaxPendingRequests(int maxPendingRequests) {
        this.maxPendingRequests = maxPendingRequests;
        return this;
    }

    @Deprecated
    public TransportConfig setSslSessionCacheSize(int sslSessionCacheSize) {
        this.sslSessionCacheSize = sslSessionCacheSize;
        return this;
    }

    @Deprecated
    public int getSslSessionCacheSize() {
        return sslSessionCacheSize;
    }

    public int getExcept100ContinueThreshold() {
        return except100ContinueThreshold;
    }

    /**
     * The value is in bytes, like the 65,536 default, and is stored without a range check.
     */
    public TransportConfig setExcept100ContinueThreshold(int except100ContinueThreshold) {
        this.except100ContinueThreshold = except100ContinueThreshold;
        return this;
    }

    @Deprecated
    public int getHeartbeatIntervalSeconds() {
        return heartbeatIntervalSeconds;
    }

    @Deprecated
    public TransportConfig setHeartbeatIntervalSeconds(int heartbeatIntervalSeconds) {
        this.heartbeatIntervalSeconds = heartbeatIntervalSeconds;
        return this;
    }

    @Deprecated
    public int getConnectionTtlSeconds() {
        return connectionTtlSeconds;
    }

    /**
     * The builder default is also 100, so a built config has 100 unless the builder's setter
     * changes it.
     */
    public TransportConfig setMaxConcurrentStreams(int maxConcurrentStreams) {
        this.maxConcurrentStreams = maxConcurrentStreams;
        return this;
    }

    public int getMaxConcurrentStreams() {
        return maxConcurrentStreams;
    }

    /**
     * followRedirects has no initializer and no builder field, so configs made by the builder
     * return false here unless setFollowRedirects is called later.
     */
    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public TransportConfig setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    @Deprecated
    public TransportConfig setConnectionTtlSeconds(int connectionTtlSeconds) {
        this.connectionTtlSeconds = connectionTtlSeconds;
        return this;
    }

    @Deprecated
    public int getMaxRedirects() {
        return maxRedirects;
    }

    @Deprecated
    public TransportConfig setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
        return this;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /**
     * Stored as given; for example, 0 is kept as 0 and is not replaced by the default 3.
     */
    public TransportConfig setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    /**
     * Prints only the listed fields, so maxConcurrentStreams, followRedirects and all deprecated
     * fields are left out. A null password prints as null and any other password prints as six
     * asterisks.
     */
    @Override
    public String toString() {
        return "TransportConfig{" +
                "maxConnections=" + maxConnections +
                ", idleConnectionTimeMills=" + idleConnectionTimeMillis +
                ", connectTimeoutMills=" + connectTimeoutMillis +
                ", readTimeoutMills=" + readTimeoutMillis +
                ", writeTimeoutMills=" + writeTimeoutMillis +
                ", proxyHost='" + proxyHost + '\'' +
                ", proxyPort=" + proxyPort +
                ", proxyUserName='" + proxyUserName + '\'' +
                ", proxyPassword='" + (proxyPassword == null ? null : "******") + '\'' +
                ", enableVerifySSL=" + enableVerifySSL +
                ", dnsCacheTimeMinutes=" + dnsCacheTimeMinutes +
                ", maxRetryCount=" + maxRetryCount +
                ", except100ContinueThreshold=" + except100ContinueThreshold +
                '}';
    }

    /**
     * Keeps its own copies of the settings with the same initial values as TransportConfig. Values
     * are copied in build, so changing the builder afterwards does not alter configs it already
     * built.
     */
    public static final class TransportConfigBuilder {
        public int maxConnections = 1024;

        /**
         * Set through the deprecated builder setter below, separate from the field of the same
         * name on TransportConfig.
         */
        @Deprecated
        public int maxRequestsPerConnection ;

        /**最大空闲时间(单位ms)*/
        public int idleConnectionTimeMillis = 60 * 1000;

        /**连接超时时间(单位ms)*/
        public int connectTimeoutMillis = 10 * 1000;

        public int readTimeoutMillis = 30 * 1000;

        public int writeTimeoutMillis = 30 * 1000;

        public String proxyHost;

        public int proxyPort;

        public String proxyUserName;

        public String proxyPassword;

        public boolean enableVerifySSL = true;

        public int dnsCacheTimeMinutes ;

        /**最大重试次数*/
        public int maxRetryCount = 3;

        /**
         * 64 * 1024 = 65,536 bytes, the same as the config default.
         */
        public int except100ContinueThreshold = 64 * 1024;// 64K

        /**最大并发流*/
        public int maxConcurrentStreams = 100;



        /**
         * Empty; every default comes from the field initializers above.
         */
        public TransportConfigBuilder() {
        }

        /**
         * Each builder setter returns this so calls chain, for example
         * builder().setConnectTimeoutMillis(5000).setMaxRetryCount(1).build().
         */
        public TransportConfigBuilder setConnectTimeoutMillis(int connectTimeoutMillis) {
            this.connectTimeoutMillis = connectTimeoutMillis;
            return this;
        }

        @Deprecated
        public TransportConfigBuilder setMaxRequestsPerConnection(int maxRequestsPerConnection) {
            this.maxRequestsPerConnection = maxRequestsPerConnection;
            return this;
        }

        public TransportConfigBuilder setDnsCacheTimeMinutes(int dnsCacheTimeMinutes) {
            this.dnsCacheTimeMinutes = dnsCacheTimeMinutes;
            return this;
        }

        public TransportConfigBuilder setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

        public TransportConfigBuilder setEnableVerifySSL(boolean enableVerifySSL) {
            this.enableVerifySSL = enableVerifySSL;
            return this;
        }

        public TransportConfigBuilder setExcept100ContinueThreshold(int except100ContinueThreshold) {
            this.except100ContinueThreshold = except100ContinueThreshold;
            return this;
        }

        public TransportConfigBuilder setMaxConcurrentStreams(int maxConcurrentStreams) {
            this.maxConcurrentStreams = maxConcurrentStreams;
            return this;
        }

        public TransportConfigBuilder setIdleConnectionTimeMillis(int idleConnectionTimeMillis) {
            this.idleConnectionTimeMillis = idleConnectionTimeMillis;
            return this;
        }

        public TransportConfigBuilder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public TransportConfigBuilder setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
            return this;
        }

        public TransportConfigBuilder setProxyPort(int proxyPort) {
            this.proxyPort = proxyPort;
            return this;
        }

        public TransportConfigBuilder setProxyUserName(String proxyUserName) {
            this.proxyUserName = proxyUserName;
            return this;
        }

        public TransportConfigBuilder setProxyPassword(String proxyPassword) {
            this.proxyPassword = proxyPassword;
            return this;
        }

        public TransportConfigBuilder setReadTimeoutMillis(int readTimeoutMillis) {
            this.readTimeoutMillis = readTimeoutMillis;
            return this;
        }

        public TransportConfigBuilder setWriteTimeoutMillis(int writeTimeoutMillis) {
            this.writeTimeoutMillis = writeTimeoutMillis;
            return this;
        }

        /**
         * Creates a fresh config and applies the fourteen builder values through the config's own
         * setters. Fields with no builder counterpart keep TransportConfig's initializer values:
         * followRedirects is false and the deprecated ints are 0. Each call returns a new,
         * independent instance, so one builder can produce several configs.
         */
        public TransportConfig build() {
            TransportConfig transportConfig = new TransportConfig();
            transportConfig.setMaxConnections(maxConnections);
            transportConfig.setIdleConnectionTimeMillis(idleConnectionTimeMillis);
            transportConfig.setConnectTimeoutMillis(connectTimeoutMillis);
            transportConfig.setReadTimeoutMillis(readTimeoutMillis);
            transportConfig.setWriteTimeoutMillis(writeTimeoutMillis);
            transportConfig.setProxyHost(proxyHost);
            transportConfig.setProxyPort(proxyPort);
            transportConfig.setProxyUserName(proxyUserName);
            transportConfig.setProxyPassword(proxyPassword);
            transportConfig.setEnableVerifySSL(enableVerifySSL);
            transportConfig.setDnsCacheTimeMinutes(dnsCacheTimeMinutes);
            transportConfig.setMaxRetryCount(maxRetryCount);
            transportConfig.setExcept100ContinueThreshold(except100ContinueThreshold);
            transportConfig.setMaxConcurrentStreams(maxConcurrentStreams);
            return transportConfig;
        }
    }
}
