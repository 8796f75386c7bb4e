/*
 * Success callback for the favorite request, which discards the returned response body.
 */
package collection;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

public final class AddToCollectionResponse extends BiResponse<ResponseBody> {
    @Override
    public void onSuccess(ResponseBody data) {
        // 收藏结果无需额外处理
    }
}
