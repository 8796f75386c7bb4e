/*
 * Builds the Single for one page of followed users' videos, given the ids of videos the client has
 * already cached. Each call writes those ids into the shared request map and serializes the whole
 * map as a JSON body. It then picks the endpoint by the view model's current page: page 1 clears
 * history records first and uses the first-attention endpoint, and later pages use the followers
 * endpoint.
 */
package com.gh.gamecenter.video.detail;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import user.UserManager;

public final class VideoDetailContainerViewModel$VideoPageFetcher extends Lambda<SingleSource<? extends Response<ArrayList<VideoEntity>>>> implements Function1<List<String>, SingleSource<? extends Response<ArrayList<VideoEntity>>>> {
    public final HashMap<String, Object> $requestMap;
    public final VideoDetailContainerViewModel viewModel;

    @Override
    public final SingleSource<? extends Response<ArrayList<VideoEntity>>> invoke(@NotNull List<String> it) {
        Single<Response<ArrayList<VideoEntity>>> request;
        // This changes the map supplied at construction, so each call overwrites the key. It has
        // to happen before serialization, or the body would carry the previous call's ids.
        $requestMap.put("cache_video_ids", it);
        RequestBody json = ExtensionsKt.toJsonRequestBodyAny($requestMap);
        // page is read when the function runs, so the view model must set it beforehand: for
        // example, page 1 selects the first-attention request and page 2 the followers request.
        if (this.viewModel.page == 1) {
            this.viewModel.clearHistoryRecords();
            request = RetrofitManager.getInstance().getApi().getFirstAttentionVideos(UserManager.getInstance().getUserId(), json, this.viewModel.page);
        } else {
            request = RetrofitManager.getInstance().getApi().getFollowersVideos(UserManager.getInstance().getUserId(), json, this.viewModel.page);
        }
        return request;
    }

    public VideoDetailContainerViewModel$VideoPageFetcher(HashMap<String, Object> requestMap, VideoDetailContainerViewModel videoDetailContainerViewModel) {
        super(1);
        $requestMap = requestMap;
        viewModel = videoDetailContainerViewModel;
    }
}
