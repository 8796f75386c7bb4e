/*
 * Response callback whose success handler takes the raw response body and does nothing with it.
 */
package collection;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class AnswerResponse extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
    }
}
