package vote;

import com.gh.gamecenter.common.retrofit.Response;

import ih0.g0_2;

import vj0.h_2;

import functions.l_2;

import za0.m2_2;

/**
 * Adapts Response to two callbacks. A null error or a null body invokes neither.
 */
public final class PostVersionVoteCallback extends Response<g0_2> {
    public final l_2<g0_2, m2_2> successCallback;
    public final l_2<h_2, m2_2> failureCallback;

    public PostVersionVoteCallback(l_2<? super g0_2, m2_2> successCallback, l_2<? super h_2, m2_2> failureCallback) {
        this.successCallback = (l_2<g0_2, m2_2>) successCallback;
        this.failureCallback = (l_2<h_2, m2_2>) failureCallback;
    }

    @Override
    public void onFailure(h_2 error) {
        super.onFailure(error);
        if (error != null) {
            this.failureCallback.invoke(error);
        }
    }

    @Override
    public void onResponse(g0_2 responseBody) {
        super.onResponse(responseBody);
        if (responseBody != null) {
            try {
                // Exceptions thrown by the success callback are caught and printed, not
                // propagated.
                this.successCallback.invoke(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
