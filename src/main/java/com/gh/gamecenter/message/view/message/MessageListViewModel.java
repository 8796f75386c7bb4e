/*
 * Loads, deletes and marks read the messages of one list, where mType picks the kind of message
 * and so the API calls used. createPageObservable defers each page to fetchGameMessages,
 * fetchUserMessages or fetchKeFuMessages, whose callbacks push the converted rows into the page
 * observable. listLiveData2 holds the current rows, and setupSources mirrors every change into
 * listLiveData. deleteMessage and markMessageRead edit that list in place and post it again.
 * Instances come from Factory, which supplies the type, game id and application.
 */
package com.gh.gamecenter.message.view.message;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b40.q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.message.entity.MessageGameEntity;
import com.gh.gamecenter.message.entity.MessageItemData;
import com.gh.gamecenter.entity.MessageKeFuEntity;
import com.gh.gamecenter.message.retrofit.ApiService;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import status.ListStatus;

import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import utils.ToastUtils;

import message.ApplicationHolder;

public final class MessageListViewModel extends ListViewModel<MessageItemData, MessageItemData> {
    /**
     * Message kind: "system", "game", "user" or "service", plus "bbs", which only deletion
     * handles. Other values fail page loads and make deletes send nothing.
     */
    @NotNull
    public final String mType;
    /**
     * Used only by game message loading, as the game_id filter value; it is empty when the factory
     * default applies.
     */
    @NotNull
    public final String mGameId;
    /**
     * Client for the private, user and KeFu message endpoints; newApi serves game message lists
     * and content message deletion.
     */
    @NotNull
    public final ApiService api;
    @NotNull
    public final ApiService newApi;

    /**
     * Builds the view model with a fixed type and game id, taking the Application from
     * ApplicationHolder rather than from the provider.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String mType;
        @NotNull
        public final String mGameId;

        public Factory(@NotNull String mType, @NotNull String mGameId) {
            Intrinsics.checkNotNullParameter(mType, "mType");
            Intrinsics.checkNotNullParameter(mGameId, "mGameId");
            this.mType = mType;
            this.mGameId = mGameId;
        }

        public Factory(String mType, String mGameId, int mask, DefaultConstructorMarker marker) {
            // Default-argument constructor where bit 2 of mask selects an empty game id. For
            // example, mask 2 with mGameId "123" gives "", while mask 0 keeps "123".
            this(mType, (mask & 2) != 0 ? "" : mGameId);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // modelClass is only null-checked; the result is always a MessageListViewModel, cast
            // to whatever T the caller asked for.
            return (T) new MessageListViewModel(ApplicationHolder.INSTANCE.getApplication(), this.mType, this.mGameId);
        }
    }

    public MessageListViewModel(@NotNull Application application, @NotNull String mType, @NotNull String mGameId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mType, "mType");
        Intrinsics.checkNotNullParameter(mGameId, "mGameId");
        this.mType = mType;
        this.mGameId = mGameId;
        // Both clients come from the shared RetrofitManager instance at construction and stay
        // fixed for the view model's life.
        this.api = ((RetrofitManager) RetrofitManager.Companion.getInstance()).getApi();
        this.newApi = ((RetrofitManager) RetrofitManager.Companion.getInstance()).getNewApi();
    }

    /**
     * Static accessors for inherited fields, used by the lambdas and the anonymous callback below.
     */
    public static final MutableLiveData access$getListLiveData2$p(MessageListViewModel messageListViewModel) {
        return messageListViewModel.listLiveData2;
    }

    public static final MutableLiveData access$getStateLiveData$p(MessageListViewModel messageListViewModel) {
        return messageListViewModel.stateLiveData;
    }

    public static final MediatorLiveData access$getListLiveData$p(MessageListViewModel messageListViewModel) {
        return messageListViewModel.listLiveData;
    }

    public static final String access$getMType$p(MessageListViewModel messageListViewModel) {
        return messageListViewModel.mType;
    }

    public static final void setupSources$lambda$0(Function1 onListChanged, Object o) {
        Intrinsics.checkNotNullParameter(onListChanged, "$tmp0");
        onListChanged.invoke(o);
    }

    /**
     * Chooses the loader for page i by mType. "system" and "service" both go to fetchKeFuMessages
     * with mType as the filter type. "game" and "user" have their own loaders. Any other value,
     * including "bbs", ends the stream with an error.
     */
    public static final void fetchMessagesInto$lambda$14(MessageListViewModel messageListViewModel, int i, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(messageListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        String type = messageListViewModel.mType;
        switch (type) {
            case "system":
                break;
            case "game":
                messageListViewModel.fetchGameMessages(i, emitter);
                return;
            case "user":
                messageListViewModel.fetchUserMessages(i, emitter);
                return;
            case "service":
                break;
            default:
                emitter.onError(new Throwable("未知类型"));
                return;
        }
        messageListViewModel.fetchKeFuMessages(messageListViewModel.mType, i, emitter);
    }

    @Override
    public void setupSources() {
        // The mediator listens to listLiveData2 and reposts each new list into listLiveData, so
        // edits posted to listLiveData2 reach observers of listLiveData.
        MutableLiveData<List<MessageItemData>> source = this.listLiveData2;
        MediatorLiveData<List<MessageItemData>> mediator = this.listLiveData;
        Function1<List<MessageItemData>, Unit> onListChanged = list -> {
            access$getListLiveData$p(this).postValue(list);
            return Unit.INSTANCE;
        };
        mediator.addSource(source, o -> setupSources$lambda$0(onListChanged, o));
    }

    /**
     * Deletes on the server first and changes the local list only after a successful reply.
     * "system" and "service" use deletePrivateMessage and "user" uses deleteMessage, all with the
     * current user id. "game" and "bbs" use deleteContentMessage on newApi with the message id
     * alone.
     */
    public final void deleteMessage(@NotNull String messageId) {
        Observable<ResponseBody> observable;
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        String type = this.mType;
        switch (type) {
            case "system":
                observable = this.api.deletePrivateMessage(UserManager.getInstance().getUserId(), messageId);
                break;
            case "game":
                observable = this.newApi.deleteContentMessage(messageId);
                break;
            case "user":
                observable = this.api.deleteMessage(UserManager.getInstance().getUserId(), messageId);
                break;
            case "bbs":
                observable = this.newApi.deleteContentMessage(messageId);
                break;
            case "service":
                observable = this.api.deletePrivateMessage(UserManager.getInstance().getUserId(), messageId);
                break;
            default:
                observable = null;
                break;
        }
        if (observable != null) {
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where the toast and list edits happen.
            Observable<ResponseBody> subscribed = observable.subscribeOn(Schedulers.io());
            if (subscribed != null) {
                Observable<ResponseBody> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
                if (observed != null) {
                    observed.subscribe(new Response<ResponseBody>() {
                        @Override
                        public void onFailure(@Nullable HttpException httpException) {
                            super.onFailure(httpException);
                            ToastUtils.showToast(MessageListViewModel.this.getApplication(), "删除失败");
                        }

                        @Override
                        public void onResponse(@Nullable ResponseBody responseBody) {
                            // Works on the list object currently held by listLiveData2 and changes
                            // it in place; if no list has been loaded yet, nothing happens.
                            List value = (List) MessageListViewModel.access$getListLiveData2$p(MessageListViewModel.this).getValue();
                            if (value != null) {
                                MessageListViewModel model = MessageListViewModel.this;
                                Iterator iterator = value.iterator();
                                while (iterator.hasNext()) {
                                    MessageItemData data = (MessageItemData) iterator.next();
                                    String id = null;
                                    // The id compared depends on mType: the KeFu id for "system"
                                    // and "service", the game entity id for "game", and the
                                    // message entity id for "user". Any other type yields the
                                    // empty string for every row. A row whose entity for that type
                                    // is null yields null and never matches.
                                    switch (MessageListViewModel.access$getMType$p(model)) {
                                        case "system":
                                        case "service": {
                                            MessageKeFuEntity keFuEntity = data.getKeFu();
                                            if (keFuEntity != null) {
                                                id = keFuEntity.getId();
                                            }
                                            break;
                                        }
                                        case "game": {
                                            MessageGameEntity gameEntity = data.getGame();
                                            if (gameEntity != null) {
                                                id = gameEntity.getId();
                                            }
                                            break;
                                        }
                                        case "user": {
                                            MessageEntity messageEntity = data.getMessage();
                                            if (messageEntity != null) {
                                                id = messageEntity.getId();
                                            }
                                            break;
                                        }
                                        default:
                                            id = "";
                                            break;
                                    }
                                    // Only the first matching row is removed, and returning right
                                    // after the removal ends the loop before the iterator runs
                                    // over the changed list. Example: with rows A and B and
                                    // messageId matching A, only B is posted; deleting B next
                                    // posts an empty list and sets INIT_EMPTY.
                                    if (Intrinsics.areEqual(messageId, id)) {
                                        value.remove(data);
                                        MessageListViewModel.access$getListLiveData2$p(model).postValue(value);
                                        if (value.isEmpty()) {
                                            MessageListViewModel.access$getStateLiveData$p(model).postValue(ListStatus.INIT_EMPTY);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Requests page i of game messages for this game; with mGameId "abc" the filter value is
     * "game_id:abc". GameMessageCallback forwards the result or the error to emitter on the main
     * thread.
     */
    public final void fetchGameMessages(int i, ObservableEmitter<List<MessageItemData>> emitter) {
        this.newApi.getMessageGameList(MapsKt.mapOf(q1_2.a("filter", "game_id:" + this.mGameId)), i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameMessageCallback(emitter));
    }

    @Override
    @NotNull
    public Observable<List<MessageItemData>> createPageObservable(int i) {
        // Nothing is requested until the observable is subscribed, and each subscription runs the
        // type dispatch again for page i.
        Observable<List<MessageItemData>> observable = Observable.create(emitter -> fetchMessagesInto$lambda$14(this, i, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    public final void fetchUserMessages(int i, ObservableEmitter<List<MessageItemData>> emitter) {
        // Requests page i of all messages for the current user, passing the channel from
        // ToastUtils.getChannel; NormalMessageCallback feeds emitter.
        this.api.getMessage(UserManager.getInstance().getUserId(), "all", ToastUtils.getChannel(getApplication()), i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NormalMessageCallback(emitter));
    }

    public final void fetchKeFuMessages(String type, int i, ObservableEmitter<List<MessageItemData>> emitter) {
        // Filters KeFu messages by the given type, for example "type:system" or "type:service",
        // for page i of the current user.
        this.api.getMessageKeFuData(UserManager.getInstance().getUserId(), i, MapsKt.mapOf(q1_2.a("filter", "type:" + type))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeFuMessageCallback(emitter));
    }

    /**
     * Marks a KeFu message read locally at once, then tells the server. Only rows holding a
     * MessageKeFuEntity can match, and only the first row with the given id is changed before the
     * list is reposted. The server call is sent even when no row matched, and its body is always
     * {"type":"system_message"} whatever mType is.
     */
    public final void markMessageRead(@NotNull String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        try {
            List<MessageItemData> value = this.listLiveData2.getValue();
            if (value != null) {
                Iterator<MessageItemData> iterator = value.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    MessageItemData messageItemData = iterator.next();
                    MessageKeFuEntity keFuEntity = messageItemData.getKeFu();
                    if (Intrinsics.areEqual(messageId, keFuEntity != null ? keFuEntity.getId() : null)) {
                        MessageKeFuEntity readEntity = messageItemData.getKeFu();
                        if (readEntity != null) {
                            readEntity.setRead(true);
                        }
                        this.listLiveData2.postValue(value);
                        break;
                    }
                }
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "system_message");
            String body = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            this.api.postMessageRead(UserManager.getInstance().getUserId(), messageId, RequestBody.Companion.create(body, MediaType.Companion.get("application/json"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MarkReadCallback());
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; it is rethrown as is, not wrapped or
            // swallowed.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so this cast is never checked and
        // the original exception propagates as is. The RuntimeException return type only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
