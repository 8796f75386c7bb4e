package com.gh.gamecenter.collection;

import b50.l0_2;

import com.gh.gamecenter.common.retrofit.BiResponse;

import dd0.l_2;

import ua0.g0_2;

/**
 * The success result is ignored. Any failure handling comes from BiResponse.
 */
public final class ArticleActionResponse extends BiResponse<g0_2> {
    @Override
    public void onSuccess(@l_2 g0_2 actionResult) {
        l0_2.p(actionResult, "data");
    }
}
