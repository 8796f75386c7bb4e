/*
 * Turns one page of MessageKeFuEntity replies into MessageItemData rows for an RxJava emitter. It
 * emits the list and completes the stream on success, or ends the stream with a fixed error on an
 * HTTP failure.
 */
package com.gh.gamecenter.message.view.message;

import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.message.entity.MessageItemData;
import com.gh.gamecenter.entity.MessageKeFuEntity;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.ObservableEmitter;

@SourceDebugExtension({"SMAP\nMessageListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MessageListViewModel.kt\ncom/gh/gamecenter/message/view/message/MessageListViewModel$getPrivateMessageList$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,213:1\n1855#2,2:214\n*S KotlinDebug\n*F\n+ 1 MessageListViewModel.kt\ncom/gh/gamecenter/message/view/message/MessageListViewModel$getPrivateMessageList$1\n*L\n90#1:214,2\n*E\n"})
public final class KeFuMessageCallback extends Response {

    // Stream of the page being loaded; this callback both feeds it and ends it.
    public final ObservableEmitter<List<MessageItemData>> emitter;

    public KeFuMessageCallback(ObservableEmitter<List<MessageItemData>> emitter) {
        this.emitter = emitter;
    }

    public void onResponse(@Nullable List<MessageKeFuEntity> list) {
        // A null reply still emits an empty page and completes. Each entity fills the second slot
        // of MessageItemData and the other two stay null.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (MessageKeFuEntity messageKeFuEntity : list) {
                arrayList.add(new MessageItemData(null, messageKeFuEntity, null));
            }
        }
        this.emitter.onNext(arrayList);
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(@Nullable HttpException httpException) {
        super.onFailure(httpException);
        // The HttpException only reaches the base class; subscribers see a fixed message.
        this.emitter.onError(new Throwable("网络异常"));
    }

    // Forwards the untyped callback to the typed handler.
    @Override
    public void onResponse(Object o) {
        onResponse((List) o);
    }
}
