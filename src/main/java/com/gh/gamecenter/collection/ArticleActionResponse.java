/*
 * Subscriber for article favorite requests; its success callback checks that the response body is
 * non-null and does nothing more with it.
 */
package com.gh.gamecenter.collection;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;

public final class ArticleActionResponse extends BiResponse<ResponseBody> {
    @Override
    public void onSuccess(@NotNull ResponseBody actionResult) {
        Intrinsics.checkNotNullParameter(actionResult, "data");
    }
}
