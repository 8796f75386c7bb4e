/*
 * Subscriber for the mark-read request; it adds nothing to Response, so replies and failures get
 * the base handling.
 */
package com.gh.gamecenter.message.view.message;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

public final class MarkReadCallback extends Response<ResponseBody> {
}
