/*
 * Adds and removes favorites for toolkits, articles and answers through the shared Retrofit API,
 * always for the user id held by UserSession. Each operation picks an endpoint by CollectionType,
 * runs the request on the io scheduler, reports to a CollectionListener on the main thread, and on
 * success posts an EBCollectionChanged event on the default EventBus.
 */
package app.analytics;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.json.JSONObject;

import account.UserSession;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class CollectionManager {

    @NotNull
    public static final CollectionManager INSTANCE = new CollectionManager();

    /**
     * content is sent to the endpoint and reused as the item key in the posted event.
     */
    public final void collect(@NotNull String content, @NotNull CollectionType type, @NotNull CollectionListener listener) {
        Observable<ResponseBody> observable = null;
        switch (type) {
            case TOOLKIT:
                observable = RetrofitManager.getInstance().getApi().postFavoriteToolkit(UserSession.getInstance().getUserId(), content);
                break;
            case ARTICLE:
                observable = RetrofitManager.getInstance().getApi().postArticleFavorite(UserSession.getInstance().getUserId(), content);
                break;
            case ANSWER:
                observable = RetrofitManager.getInstance().getApi().favoriteAnswer(UserSession.getInstance().getUserId(), content);
                break;
            case COMMUNITY_ARTICLE:
                // Returning here makes no request, so the listener is never called for this type.
                return;
        }
        // The request runs on the io pool and callbacks arrive on the main thread, so listeners
        // may update views directly.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        if (exception != null) {
                            try {
                                retrofit2.Response errorResponse = exception.response();
                                ResponseBody errorBody;
                                String message;
                                // Any missing piece of the error response leaves message empty;
                                // new JSONObject("") then throws JSONException, which is logged
                                // below before onError runs, and a body with no integer code field
                                // ends the same way.
                                if (errorResponse == null || (errorBody = errorResponse.errorBody()) == null || (message = errorBody.string()) == null) {
                                    message = "";
                                }
                                // error code 403009 still counts as a success
                                if (new JSONObject(message).getInt("code") == 403009) {
                                    // Returning skips onError; unlike onResponse, no
                                    // EBCollectionChanged event is posted on this path.
                                    listener.onSuccess();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        listener.onError();
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        listener.onSuccess();
                        // true marks the item as added; cancelCollection posts the same event with
                        // false.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBCollectionChanged(content, true, type));
                    }
                });
    }

    /**
     * Works like collect with the delete endpoints, but every failure goes to onError, with no
     * error code treated as success.
     */
    public final void cancelCollection(@NotNull String id, @NotNull CollectionType type, @NotNull CollectionListener listener) {
        Observable<ResponseBody> observable = null;
        switch (type) {
            case TOOLKIT:
                observable = RetrofitManager.getInstance().getApi().deleteFavoriteToolkit(UserSession.getInstance().getUserId(), id);
                break;
            case ARTICLE:
                observable = RetrofitManager.getInstance().getApi().deleteArticleFavorite(UserSession.getInstance().getUserId(), id);
                break;
            case ANSWER:
                observable = RetrofitManager.getInstance().getApi().unfavoriteAnswer(UserSession.getInstance().getUserId(), id);
                break;
            case COMMUNITY_ARTICLE:
                return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        listener.onError();
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        listener.onSuccess();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBCollectionChanged(id, false, type));
                    }
                });
    }

    /**
     * Both callbacks are delivered on the main thread by the observeOn in each operation.
     */
    public interface CollectionListener {

        void onSuccess();

        void onError();

    }

    /**
     * Chooses the endpoint; COMMUNITY_ARTICLE has none, and both operations return early for it.
     */
    public enum CollectionType {
        TOOLKIT,
        ARTICLE,
        ANSWER,
        COMMUNITY_ARTICLE;

        @NotNull
        public static kotlin.enums.EnumEntries<CollectionType> getEntries() {
            return $ENTRIES;
        }

        /**
         * Built once from values(), so getEntries lists the constants in declaration order.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

}
