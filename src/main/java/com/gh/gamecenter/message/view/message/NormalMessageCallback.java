/*
 * Turns one page of MessageEntity replies into MessageItemData rows for an RxJava emitter. It
 * completes the stream on success, or fails it with a fixed message on an HTTP error.
 */
package com.gh.gamecenter.message.view.message;

import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.message.entity.MessageItemData;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.ObservableEmitter;

@SourceDebugExtension({"SMAP\nMessageListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MessageListViewModel.kt\ncom/gh/gamecenter/message/view/message/MessageListViewModel$getNormalMessageList$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,213:1\n1855#2,2:214\n*S KotlinDebug\n*F\n+ 1 MessageListViewModel.kt\ncom/gh/gamecenter/message/view/message/MessageListViewModel$getNormalMessageList$1\n*L\n65#1:214,2\n*E\n"})
public final class NormalMessageCallback extends Response {

    // Stream of the page being loaded; this callback both feeds it and ends it.
    public final ObservableEmitter<List<MessageItemData>> emitter;

    public NormalMessageCallback(ObservableEmitter<List<MessageItemData>> emitter) {
        this.emitter = emitter;
    }

    public void onResponse(@Nullable List<MessageEntity> list) {
        // Unlike the game and KeFu callbacks, this one also passes the list to the base onResponse
        // before converting it.
        super.onResponse(list);
        // A null list still emits an empty page and completes. Each MessageEntity fills the first
        // slot of MessageItemData and the other two stay null.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (MessageEntity messageEntity : list) {
                arrayList.add(new MessageItemData(messageEntity, null, null));
            }
        }
        this.emitter.onNext(arrayList);
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(@Nullable HttpException httpException) {
        super.onFailure(httpException);
        // Only a fixed message reaches subscribers; the HttpException goes to the base class
        // alone.
        this.emitter.onError(new Throwable("网络异常"));
    }

    // Forwards the untyped callback to the typed handler.
    @Override
    public void onResponse(Object o) {
        onResponse((List) o);
    }
}
