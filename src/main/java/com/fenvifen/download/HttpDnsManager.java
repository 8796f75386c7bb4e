package com.fenvifen.download;

import java.util.HashMap;
import java.util.Map;

/**
 * The download engine's HTTP DNS lookup settings: the parameters (app version, channel, ids) sent
 * with each lookup, which the download manager sets when it starts.
 */
public final class HttpDnsManager {
    public static Map<String, String> params = new HashMap<>();

    private HttpDnsManager() {
    }
}
