/*
 * Static helpers that send comment-related HTTP requests through the shared Retrofit API: posting
 * a comment with device details, voting and unvoting, report-style JSON submissions, and filtered
 * fetches. Each method builds an Observable from RetrofitManager.getInstance().getApi(),
 * subscribes on the RxJava io scheduler and observes on the Android main thread, so every
 * ResultCallback call happens on the main thread. Only postWithDeviceInfo hands a response object
 * to onSuccess; every other method calls onSuccess(null) and drops the body. postWithDeviceInfo,
 * fetchById, fetchByFilter and fetchByFilterTwo skip a null callback, while the remaining methods
 * call it directly.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import apiservice.ApiService2;
import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import device.DeviceInfo;

import app.utils.ToastUtils2;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiRequestHelper {

    /**
     * Receives the outcome of one helper call on the main thread: onSuccess carries the JSONObject
     * only from postWithDeviceInfo and null everywhere else, and onError carries the HttpException
     * passed to the subscriber's onFailure.
     */
    public interface ResultCallback {
        void onSuccess(JSONObject jsonResult);
        void onError(Throwable throwable);
    }

    /**
     * 在参数中附带设备信息后提交，customHint 不为空时使用它的 id 提交
     */
    public static void postWithDeviceInfo(final Context context, String api, JSONObject params, CommentEntity customHint, final ResultCallback callback) {
        // Any exception while building the device object is printed and swallowed, and the request
        // is still sent; because params.put("device") comes last, a failure leaves params without
        // a device key rather than with a partial one.
        try {
            JSONObject device = new JSONObject();
            device.put("os", "Android");
            device.put("model", Build.MODEL);
            device.put("manufacturer", Build.MANUFACTURER); // 手机品牌
            device.put("android_version", Build.VERSION.RELEASE); // 安卓版本

            // The rom value joins name and version with one space, so a ROM named A with version
            // 1.2 is sent as "A 1.2".
            DeviceInfo mobileOs = DeviceInfo.INSTANCE;
            device.put("rom", mobileOs.getRom().getName() + " " + mobileOs.getRom().getVersionName());

            // This mutates the caller's params object, and JSONObject.put replaces any "device"
            // key the caller had already set.
            params.put("device", device);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is serialized only after the device block, so it carries the device data. When
        // customHint is non-null, its id goes to replyArticleComment and api is not used;
        // otherwise api is passed to postArticleCommentJson.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), params.toString());
        (customHint != null
            ? RetrofitManager.getInstance().getApi().replyArticleComment(customHint.getId(), body)
            : RetrofitManager.getInstance().getApi().postArticleCommentJson(api, body))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new JSONObjectResponse() {
                @Override
                public void onFailure(HttpException httpException) {
                    if (callback != null) {
                        callback.onError(httpException);
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    // An empty JSON object is treated as a failed post: the user sees the
                    // post_failure_hint toast, and the callback gets neither onSuccess nor
                    // onError.
                    if (response.length() != 0) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        ToastUtils2.showToast(context, R.string.post_failure_hint);
                    }
                }
            });
    }

    /**
     * Calls requestById with api and never reads the body, so callers learn only whether the
     * request succeeded; a null callback is ignored on both paths.
     */
    public static void fetchById(final String api, final ResultCallback callback) {
        RetrofitManager.getInstance().getApi().requestById(api)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    if (callback != null) {
                        callback.onError(httpException);
                    }
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            });
    }

    /**
     * Votes for a news comment. The callback hears the outcome: onSuccess with no body, or
     * onError with the HttpException (403 "voted" when the user has voted already).
     */
    public static void postCommentVote(String commentId, final ResultCallback callback) {
        // Unlike postWithDeviceInfo, this calls the callback without a null check, so callers must
        // pass a non-null one.
        RetrofitManager.getInstance().getApi().voteArticleComment(commentId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Votes for a comment of the content whose id is given: an answer, else a video, else a
     * question, else a community article. The callback hears the outcome as postCommentVote's does.
     */
    public static void voteComment(String answerId, String articleId, String videoId, String questionId, String commentId, final ResultCallback callback) {
        // TextUtils.isEmpty treats null and "" alike, and the first non-empty id wins. For
        // example, answerId "" with videoId "v1" votes through voteVideoComment, and answerId "a1"
        // with videoId "v1" uses only the answer.
        ApiService2 api = RetrofitManager.getInstance().getApi();
        Observable<ResponseBody> request;
        if (!TextUtils.isEmpty(answerId)) {
            request = api.voteAnswerComment(answerId, commentId);
        } else if (!TextUtils.isEmpty(videoId)) {
            request = api.voteVideoComment(videoId, commentId);
        } else if (!TextUtils.isEmpty(questionId)) {
            request = api.voteQuestionComment(questionId, commentId);
        } else {
            request = api.voteCommunityComment(commentId);
        }
        // The chosen request goes through sendVote, so success and failure reach the callback the
        // same way for every content type.
        sendVote(request, callback);
    }

    /**
     * Takes the vote back from a comment of a video, else a question, else a community article
     * (articleId and communityId name that article; its path needs only the comment id).
     */
    public static void cancelVoteComment(String articleId, String communityId, String videoId, String questionId, String commentId, final ResultCallback callback) {
        ApiService2 api = RetrofitManager.getInstance().getApi();
        Observable<ResponseBody> request;
        // Uses the same isEmpty precedence as voteComment: video first, then question, then the
        // community path that takes only commentId.
        if (!TextUtils.isEmpty(videoId)) {
            request = api.unvoteVideoComment(videoId, commentId);
        } else if (!TextUtils.isEmpty(questionId)) {
            request = api.unvoteQuestionComment(questionId, commentId);
        } else {
            request = api.unvoteCommunityComment(commentId);
        }
        sendVote(request, callback);
    }

    /**
     * Shared subscriber for voteComment and cancelVoteComment. It runs the request on io, delivers
     * on the main thread, maps success to onSuccess(null) and an HttpException to onError, and
     * needs a non-null callback.
     */
    private static void sendVote(Observable<ResponseBody> request, final ResultCallback callback) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Sends json unchanged, with no device data added, as an application/json body to
     * reportArticleComment with api as its first argument. The string is not checked as valid JSON
     * here, and the callback must be non-null.
     */
    public static void postJsonBody(String api, String json, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
        RetrofitManager.getInstance().getApi().reportArticleComment(api, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * 按第一个不为空的 id 选择请求的接口
     */
    public static void fetchByFilter(String gameId, String commentId, String replyId, String topicId, String filter, final ResultCallback callback) {
        (!TextUtils.isEmpty(gameId) ? RetrofitManager.getInstance().getApi().fetchForGame(gameId, filter)
            : !TextUtils.isEmpty(commentId) ? RetrofitManager.getInstance().getApi().fetchForComment(filter)
            : !TextUtils.isEmpty(topicId) ? RetrofitManager.getInstance().getApi().fetchForTopic(topicId, filter)
            : RetrofitManager.getInstance().getApi().fetchForReply(replyId, filter))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    if (callback != null) {
                        callback.onError(httpException);
                    }
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    // The response body is dropped; onSuccess(null) only signals that whichever
                    // filtered request was chosen succeeded.
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            });
    }

    /**
     * url and actionState become the first two arguments of reportAnswerComment, and the api
     * string is sent as the JSON body text.
     */
    public static void updateSetting(final String actionState, String url, String api, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), api);

        RetrofitManager.getInstance().getApi().reportAnswerComment(url, actionState, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Follows the same flow as postJsonBody, but through reportCommunityArticleComment; the
     * callback must be non-null.
     */
    public static void submitJson(String api, String json, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        RetrofitManager.getInstance().getApi().reportCommunityArticleComment(api, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * gameId and commentId are passed in that order as the two arguments of reportGameListComment,
     * with json as the body.
     */
    public static void submitWithIds(String gameId, String commentId, String json, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        RetrofitManager.getInstance().getApi().reportGameListComment(gameId, commentId, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Passes the same argument layout as submitWithIds, but to reportQuestionComment.
     */
    public static void updateWithIds(String gameId, String commentId, String json, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        RetrofitManager.getInstance().getApi().reportQuestionComment(gameId, commentId, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Passes the same argument layout as submitWithIds, but to reportVideoComment.
     */
    public static void deleteWithIds(String gameId, String commentId, String json, final ResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        RetrofitManager.getInstance().getApi().reportVideoComment(gameId, commentId, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    callback.onError(httpException);
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * 按第一个不为空的 id 选择请求的接口，commentId 优先
     */
    public static void fetchByFilterTwo(String topicId, String gameId, String replyId, String commentId, String filter, final ResultCallback callback) {
        (!TextUtils.isEmpty(commentId) ? RetrofitManager.getInstance().getApi().loadForComment(commentId, filter)
            : !TextUtils.isEmpty(topicId) ? RetrofitManager.getInstance().getApi().loadForTopic(filter)
            : RetrofitManager.getInstance().getApi().loadForReply(replyId, filter))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(HttpException httpException) {
                    if (callback != null) {
                        callback.onError(httpException);
                    }
                }

                @Override
                public void onResponse(ResponseBody responseBody) {
                    // Success is reported without the body, and which of loadForComment,
                    // loadForTopic or loadForReply ran is not passed back to the caller.
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            });
    }
}
