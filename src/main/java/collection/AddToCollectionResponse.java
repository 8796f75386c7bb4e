package collection;

import com.gh.gamecenter.common.retrofit.BiResponse;

import ih0.g0_2;

/**
 * Used by addToCollection. On success the returned value is not read.
 */
public final class AddToCollectionResponse extends BiResponse<g0_2> {
    @Override
    public void onSuccess(g0_2 data) {
        // 收藏结果无需额外处理
    }
}
