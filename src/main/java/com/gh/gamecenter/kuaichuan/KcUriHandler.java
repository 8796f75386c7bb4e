/*
 * Contract for one kind of request path: canHandle tests the path, handle answers the request, and
 * release drops held references.
 */
package com.gh.gamecenter.kuaichuan;

import com.gh.gamecenter.entity.KcWebRequestEntity;

public interface KcUriHandler {
    boolean canHandle(String uri);

    void handle(KcWebRequestEntity entity);

    void release();
}
