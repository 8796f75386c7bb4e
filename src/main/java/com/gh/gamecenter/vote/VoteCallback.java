/*
 * Turns a Response subscriber into two caller-supplied functions, one for success and one for
 * failure. Each handler runs the base class behaviour first and then forwards the value only when
 * it is non-null. Exceptions thrown by the success function are printed and swallowed, while
 * exceptions from the failure function propagate.
 */
package com.gh.gamecenter.vote;

import com.gh.gamecenter.common.retrofit.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

@SourceDebugExtension("SMAP\nVoteViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VoteViewModel.kt\ncom/gh/gamecenter/vote/VoteViewModel$postVersionVote$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,153:1\n1#2:154\n*E\n")
public final class VoteCallback extends Response<ResponseBody> {
    public final Function1<ResponseBody, Unit> successCallback;
    public final Function1<HttpException, Unit> failureCallback;

    public VoteCallback(Function1<? super ResponseBody, Unit> successCallback, Function1<? super HttpException, Unit> failureCallback) {
        // The casts only narrow the declared wildcard types; the stored functions still receive
        // ResponseBody and HttpException values.
        this.successCallback = (Function1<ResponseBody, Unit>) successCallback;
        this.failureCallback = (Function1<HttpException, Unit>) failureCallback;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        if (exception != null) {
            this.failureCallback.invoke(exception);
        }
    }

    @Override
    public void onResponse(@Nullable ResponseBody it) {
        super.onResponse(it);
        if (it != null) {
            try {
                // A failing success handler is caught here, so the subscriber itself does not see
                // the error.
                this.successCallback.invoke(it);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
