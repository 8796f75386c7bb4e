package com.gh.gamecenter;

import okhttp3.OkHttpClient;

/**
 * Hands out OkHttpClient builders that all derive from one base client, so the clients built from
 * them share its connection pool and dispatcher.
 */
public final class OkHttpClientProvider {

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private OkHttpClientProvider() {
    }

    public static OkHttpClient.Builder newBuilder() {
        return BASE_CLIENT.newBuilder();
    }
}
