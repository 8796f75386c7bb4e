/*
 * Receives a response body from the server and ignores it on success.
 */
package com.gh.gamecenter.collection;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

public final class RemoveResponse extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(ResponseBody data) {
        // 结果无需处理
    }
}
