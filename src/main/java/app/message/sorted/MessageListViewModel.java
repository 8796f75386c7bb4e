/*
 * Backs a message list screen that pages through one kind of message, chosen by messageType, and
 * lets the screen delete messages or mark them read. fetchObservable sends each page request to a
 * fetch method. That method subscribes on the io scheduler, observes on the main thread, and
 * passes the emitter to a callback class that wraps the entities into MessageItemData. listData,
 * from the paging base, holds the items on screen, and initPaging mirrors it into idList. Deleting
 * and read marking change that list in place and post it again, so both observables update.
 */
package app.message.sorted;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;

import account.UserSession;

import message.ApplicationHolder;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.message.entity.MessageGameEntity;
import com.gh.gamecenter.message.entity.MessageItemData;
import com.gh.gamecenter.entity.MessageKeFuEntity;
import com.gh.gamecenter.message.retrofit.ApiService;
import com.gh.gamecenter.message.retrofit.RetrofitManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.ToastUtils2;
import com.gh.common.util.Utils;

import kotlin.TuplesKt;

import java.util.List;
import java.util.Objects;

public final class MessageListViewModel extends BasePagedViewModel<MessageItemData, MessageItemData> {

    /**
     * 消息列表类型
     */
    public final String messageType;

    /**
     * 游戏id
     */
    public final String gameId;

    /**
     * 旧版Api
     */
    public final ApiService apiService = RetrofitManager.Companion.getInstance().getApi();

    /**
     * 新版Api
     */
    public final ApiService newApiService = RetrofitManager.Companion.getInstance().getNewApi();

    /**
     * mType picks the branch in every switch below. fetchObservable handles system, service, user
     * and game, and deleteMessage also accepts bbs. mGameId is used only as the game_id filter for
     * game lists.
     */
    public MessageListViewModel(Application application,
                                String mType,
                                String mGameId) {
        super(application);
        messageType = mType;
        gameId = mGameId;
    }

    @Override
    public void initPaging() {
        // The merged list mirrors listData one-to-one. Every setValue on listData is passed on
        // unchanged.
        idList.addSource(listData, list -> idList.setValue(list));
    }

    /**
     * 根据消息Id删除消息
     * @param messageId 消息Id
     */
    public final void deleteMessage(String messageId) {
        // Stays null for types that have no delete endpoint, and then no request is sent.
        Observable<ResponseBody> observable = null;
        switch (messageType) {
            // Official and customer-service messages are deleted through the private-message
            // endpoint, keyed by the signed-in user's id.
            case "system":
            case "service":
                observable = apiService.deletePrivateMessage(
                        UserSession.getInstance().getUserId(), messageId);
                break;
            case "user":
                observable = apiService.deleteMessage(
                        UserSession.getInstance().getUserId(), messageId);
                break;
            // Game and bbs messages use the new API, which needs only the message id.
            case "game":
            case "bbs":
                observable = newApiService.deleteContentMessage(messageId);
                break;
            default:
                // other types have no delete request
                break;
        }
        if (observable != null) {
            Observable<ResponseBody> draftObservable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (draftObservable != null) {
                draftObservable.subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(retrofit2.HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils2.showToast(getApplication(), "删除失败");
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        // On success the item is removed from the local list and nothing is
                        // reloaded. The list from listData is changed in place and posted again,
                        // so observers, idList included, refresh.
                        List<MessageItemData> resultList = listData.getValue();
                        if (resultList != null) {
                            for (MessageItemData messageItemData : resultList) {
                                // Which entity holds the id depends on messageType, so the given
                                // id is compared against the message, game or KeFu entity of each
                                // item.
                                String id = getKeFuEntityId(messageItemData);
                                if (Objects.equals(messageId, id)) {
                                    // The loop has to stop right after this removal. A for-each
                                    // loop that keeps going after a structural change to a
                                    // java.util list typically throws
                                    // ConcurrentModificationException.
                                    resultList.remove(messageItemData);
                                    listData.setValue(resultList);
                                    // Removing the last item moves loadState to INIT_EMPTY, so the
                                    // screen shows its empty state instead of a blank list.
                                    if (resultList.isEmpty()) {
                                        loadState.setValue(LoadState.INIT_EMPTY);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 根据消息Id再列表中查找，并设置为已读
     * @param messageId 消息id
     */
    public final void markMessageRead(String messageId) {
        // The local flag is set before the server call, so the item shows as read at once. Items
        // are matched by their KeFu entity's id.
        List<MessageItemData> resultList = listData.getValue();
        if (resultList != null) {
            for (MessageItemData messageItemData : resultList) {
                MessageKeFuEntity entity = messageItemData.getKeFu();
                String id = entity != null ? entity.getId() : null;
                if (Objects.equals(messageId, id)) {
                    MessageKeFuEntity mke = messageItemData.getKeFu();
                    if (mke != null) {
                        mke.setRead(true);
                    }
                    // Posting the same list instance again is what tells observers about the
                    // changed flag.
                    listData.setValue(resultList);
                    break;
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "system_message");
        } catch (JSONException e) {
            // JSONException is a checked exception. sneakyThrow lets it leave this method
            // unwrapped, without a throws clause.
            throw sneakyThrow(e);
        }
        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), MediaType.Companion.get("application/json"));
        // The read report is sent whether or not the id was found locally. Its result goes to
        // MessageReadCallback, which adds nothing to the base Response handling.
        apiService.postMessageRead(UserSession.getInstance().getUserId(), messageId, requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MessageReadCallback());
    }

    @Override
    public Observable<List<MessageItemData>> fetchObservable(int page) {
        // Observable.create holds back the request until something subscribes. Each branch passes
        // the emitter on, and the matching callback ends the stream with onNext plus onComplete,
        // or with onError.
        return Observable.create((it) -> {
            switch (messageType) {
                case "system":   // 系统消息
                case "service":  // 客服消息
                    getPrivateMessageList(messageType, page, it);
                    break;
                case "user":     // 用户消息
                    getNormalMessageList(page, it);
                    break;
                case "game":     // 游戏消息
                    getMessageGameList(page, it);
                    break;
                default:
                    // Types without a list endpoint, bbs included, fail the page load with an
                    // error instead of emitting nothing.
                    it.onError(new Throwable("未知类型"));
                    break;
            }
        });
    }

    /**
     * 用户消息列表
     */
    public final void getNormalMessageList(int page, ObservableEmitter<List<MessageItemData>> emitter) {
        // Asks for all of the signed-in user's messages, sending Utils.getServerTime along with
        // the page number.
        apiService.getMessage(UserSession.getInstance().getUserId(), "all", Utils.getServerTime(getApplication()), page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NormalMessageListCallback(emitter));
    }

    /**
     * 官方＆客服消息
     * @param type 消息类型：system、service
     */
    public final void getPrivateMessageList(String type, int page, ObservableEmitter<List<MessageItemData>> emitter) {
        // The single-entry map holds filter set to type:system or type:service, so one endpoint
        // serves both kinds of list.
        apiService.getMessageKeFuData(UserSession.getInstance().getUserId(), page, MapsKt.mapOf(TuplesKt.to("filter", "type:" + type)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PrivateMessageListCallback(emitter));
    }

    /**
     * 游戏消息列表
     */
    public final void getMessageGameList(int page, ObservableEmitter<List<MessageItemData>> emitter) {
        // Filters by game_id with the stored gameId. With the factory's default empty gameId, the
        // filter value is game_id: with nothing after it.
        newApiService.getMessageGameList(MapsKt.mapOf(TuplesKt.to("filter", "game_id:" + gameId)), page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GameMessageListCallback(emitter));
    }

    /**
     * 获取消息的KEY
     */
    private final String getKeFuEntityId(MessageItemData entity) {
        // Chooses which entity's id identifies an item for the current messageType. If that entity
        // is missing, the result is null.
        String id;
        switch (messageType) {
            case "user": {
                MessageEntity me = entity.getMessage();
                id = me != null ? me.getId() : null;
                break;
            }
            case "game": {
                MessageGameEntity me = entity.getGame();
                id = me != null ? me.getId() : null;
                break;
            }
            case "system":
            case "service": {
                MessageKeFuEntity me = entity.getKeFu();
                id = me != null ? me.getId() : null;
                break;
            }
            default:
                id = "";
                break;
        }
        return id;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so callers need not declare T. The RuntimeException return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Passed to ViewModelProvider so the model receives the message type and game id. create
     * ignores modelClass and always builds a MessageListViewModel with the application from
     * ApplicationHolder.
     */
    public static final class MessageListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final String messageType;

        public final String gameId;

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MessageListViewModel(ApplicationHolder.getApp(), messageType, gameId);
        }

        public MessageListViewModelFactory(String mType, String mGameId) {
            this.messageType = mType;
            this.gameId = mGameId;
        }

        // Default-argument constructor: gameId falls back to an empty string.
        public MessageListViewModelFactory(String mType, String mGameId, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bit 2 of defaultMask marks the second argument as omitted. For example, mask 2
            // replaces mGameId with an empty string, while mask 0 keeps it.
            this(mType, (defaultMask & 2) != 0 ? "" : mGameId);
        }
    }
}
