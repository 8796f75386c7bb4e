/*
 * Builds CommunityArticleViewModel instances from region, endpoint, credential and transport
 * arguments, and hands each one to wrapRequest, which wraps it in a ContextInitializer returned as
 * a ClientRequest. Creators that take credential strings turn two or three strings into a
 * StaticCredentialsProvider only when each string passes StringUtils.isNotEmpty; otherwise the
 * provider is null. Creators that take a CredentialsProvider pass it on as given, and the two
 * deprecated creators set a legacy Credentials object instead. Only the variants with a
 * TransportConfig parameter set the transport config on the builder.
 */
package app.client;

import app.credentials.CredentialsProvider;
import app.credentials.StaticCredentialsProvider;
import app.http.TransportConfig;

import app.credentials.Credentials;

import util.StringUtils;

/**
 * 请求工厂类，根据传入参数构建 CommunityArticleViewModel 并包装为 ClientRequest。
 * <p>
 * 传入的凭证字符串全部非空时才会创建 StaticCredentialsProvider，否则凭证为 null。
 */
public class RequestFactory implements ForumViewModel {

    /**
     * 使用三段凭证字符串创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createSignedRequest(String signature, String timestamp, String requestId, String token, String sessionId) {
        // All three strings must be non-empty. If any one fails, for example an empty sessionId,
        // no provider is built and the request carries a null credentials provider rather than a
        // partial one.
        StaticCredentialsProvider credentials = StringUtils.isNotEmpty(requestId) && StringUtils.isNotEmpty(token) && StringUtils.isNotEmpty(sessionId)
                ? new StaticCredentialsProvider(requestId, token, sessionId) : null;
        // The first parameter becomes the region and the second the endpoint, whatever their names
        // suggest.
        CommunityArticleViewModel request = CommunityArticleViewModel.builder()
                .region(signature)
                .endpoint(timestamp)
                .credentialsProvider(credentials)
                .build();
        // Every creator ends in wrapRequest, so the wrapping lives in one place and an override of
        // wrapRequest changes the result of all creators.
        return wrapRequest(request);
    }

    /**
     * 使用两段凭证字符串和传输配置创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createRequestWithOptions(String any, String timestamp, String userId, String tabId, TransportConfig options) {
        // Uses the two-argument StaticCredentialsProvider constructor; both userId and tabId must
        // be non-empty, otherwise the provider is null.
        StaticCredentialsProvider credentials = StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(tabId)
                ? new StaticCredentialsProvider(userId, tabId) : null;
        CommunityArticleViewModel request = CommunityArticleViewModel.builder()
                .region(any)
                .endpoint(timestamp)
                .credentialsProvider(credentials)
                .transportConfig(options)
                .build();
        return wrapRequest(request);
    }

    /**
     * 使用凭证提供者和传输配置创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createStreamRequest(String tabId, String userId, CredentialsProvider any, TransportConfig options) {
        // The provider goes to the builder as given, without the emptiness check that the
        // string-based creators apply.
        CommunityArticleViewModel request = CommunityArticleViewModel.builder().region(tabId).endpoint(userId).credentialsProvider(any).transportConfig(options).build();
        return wrapRequest(request);
    }

    /**
     * 使用凭证提供者创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createBodyRequest(String tabId, String userId, CredentialsProvider any) {
        CommunityArticleViewModel request = CommunityArticleViewModel.builder().region(tabId).endpoint(userId).credentialsProvider(any).build();
        return wrapRequest(request);
    }

    /**
     * 使用 CommunityArticleViewModel 创建一个 ClientRequest。
     *
     * @param request 已构建的 CommunityArticleViewModel 对象。
     * @return 返回一个封装了 CommunityArticleViewModel 的 ClientRequest 对象。
     */
    @Override
    public ClientRequest wrapRequest(CommunityArticleViewModel request) {
        return new ContextInitializer(request);
    }

    /**
     * 使用旧式凭证创建请求（已废弃）。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    @Deprecated
    public ClientRequest createLegacyRequest(String any, String userId, Credentials tabId) {
        // Sets the deprecated Credentials object through credentials() instead of a provider, and
        // checks nothing about it here.
        CommunityArticleViewModel request = CommunityArticleViewModel.builder().region(any).endpoint(userId).credentials(tabId).build();
        return wrapRequest(request);
    }

    /**
     * 使用两段凭证字符串创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createSimpleRequest(String type, String any, String placeHolder, String token) {
        // Example: placeHolder "a" with token "" fails the check, so the request is built with a
        // null provider, while type and any still become region and endpoint.
        StaticCredentialsProvider credentials = StringUtils.isNotEmpty(placeHolder) && StringUtils.isNotEmpty(token)
                ? new StaticCredentialsProvider(placeHolder, token) : null;
        CommunityArticleViewModel request = CommunityArticleViewModel.builder()
                .region(type)
                .endpoint(any)
                .credentialsProvider(credentials)
                .build();
        return wrapRequest(request);
    }

    /**
     * 使用三段凭证字符串和传输配置创建请求。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    public ClientRequest createAuthRequest(String any, String any1, String token, String username, String password, TransportConfig options) {
        // token, username and password go to the three-argument provider constructor in that
        // order, and all three must be non-empty.
        StaticCredentialsProvider credentials = StringUtils.isNotEmpty(token) && StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)
                ? new StaticCredentialsProvider(token, username, password) : null;
        CommunityArticleViewModel request = CommunityArticleViewModel.builder()
                .region(any)
                .endpoint(any1)
                .credentialsProvider(credentials)
                .transportConfig(options)
                .build();
        return wrapRequest(request);
    }

    /**
     * 使用旧式凭证和传输配置创建请求（已废弃）。
     *
     * @return 返回一个 ClientRequest 对象。
     */
    @Override
    @Deprecated
    public ClientRequest createLegacyRequestWithOptions(String status, String stringList, Credentials legacyCredentials, TransportConfig options) {
        // Same as createLegacyRequest, but it also sets the transport config on the builder.
        CommunityArticleViewModel request = CommunityArticleViewModel.builder()
                .region(status)
                .endpoint(stringList)
                .credentials(legacyCredentials)
                .transportConfig(options)
                .build();
        return wrapRequest(request);
    }
}
