/*
 * Wraps ApiService for the RxJava 1 endpoints. The list fetchers return the service's observable
 * unchanged for the caller to subscribe to. getTime, getGameDigest and putConcern subscribe here
 * through subscribe, which runs the request on the io scheduler and delivers results on the
 * Android main thread. One ApiService, given to the constructor, serves every call.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiServiceImpl {

    private ApiService apiService;

    public ApiServiceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Bridges an RxJava 1 observable to an RxJava 2 observer by passing its onNext, onError and
     * onComplete as the three callbacks; the observer's onSubscribe is never called.
     */
    private <T> void subscribe(Observable<T> observable, io.reactivex.Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete);
    }

    public Observable<List<ConcernEntity>> getGuanZhuByKey(final String key, final int offset) {
        // 关注
        return apiService.getGuanZhuByKey(key, offset);
    }

    public Observable<List<ConcernEntity>> getGuanZhuById(final String game_id, final int offset) {
        // 关注
        return apiService.getGuanZhuById(game_id, offset);
    }

    public Observable<List<NewsEntity>> getZiXun(final int offset) {
        // 资讯
        return apiService.getZiXun(offset);
    }

    public Observable<List<NewsEntity>> getYuanChuang(final int offset) {
        // 原创
        return apiService.getYuanChuang(offset);
    }

    public Observable<List<NewsEntity>> getNews(final String typeGroup, final int limit, final int offset) {
        // 资讯
        return apiService.getNews(typeGroup, limit, offset);
    }

    public void getTime(StringResponse subscriber) {
        // 服务器时间
        subscribe(apiService.getTime(), subscriber);
    }

    public void getGameDigest(String game_id, Response<GameEntity> subscriber) {
        // 游戏详情
        subscribe(apiService.getGameDigest(game_id), subscriber);
    }

    public Observable<List<GameEntity>> getRemenkapai() {
        // 热门卡牌推荐
        return apiService.getRemenkapai();
    }

    /**
     * The result goes to a new plain Response, so the caller gets no callback for this request.
     */
    public void putConcern(final String device_id, final RequestBody body) {
        // 添加关注
        subscribe(apiService.putConcern(device_id, body), new Response<ResponseBody>());
    }

}
