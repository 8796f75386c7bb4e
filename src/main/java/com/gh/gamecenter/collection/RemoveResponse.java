package com.gh.gamecenter.collection;

import com.gh.gamecenter.common.retrofit.BiResponse;

import ua0.g0_2;

/**
 * Response handler for requests whose result body is not used.
 */
public final class RemoveResponse extends BiResponse<g0_2> {

    @Override
    public void onSuccess(g0_2 data) {
        // 结果无需处理
    }
}
