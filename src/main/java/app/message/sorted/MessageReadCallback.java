/*
 * Handles the read-report response with only the behavior inherited from Response.
 */
package app.message.sorted;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

public final class MessageReadCallback extends Response<ResponseBody> {
}
