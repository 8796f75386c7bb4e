/*
 * Converts one page of official or customer-service messages into list items for the paging
 * emitter. Each MessageKeFuEntity fills the middle slot of a MessageItemData, which is where
 * deleteMessage and markMessageRead look for its id. A null response emits an empty list. HTTP
 * failures run the base handler and then end the stream with an error.
 */
package app.message.sorted;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.message.entity.MessageItemData;
import com.gh.gamecenter.entity.MessageKeFuEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;

public final class PrivateMessageListCallback extends Response<List<? extends MessageKeFuEntity>> {
    public final ObservableEmitter<List<MessageItemData>> emitter;

    public PrivateMessageListCallback(ObservableEmitter<List<MessageItemData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(List<? extends MessageKeFuEntity> response) {
        List resultList = new ArrayList();
        if (response != null) {
            Iterator iterator = response.iterator();
            while (iterator.hasNext()) {
                MessageKeFuEntity data = (MessageKeFuEntity) iterator.next();
                resultList.add(new MessageItemData(null, data, null));
            }
        }
        // Emitting once and then completing closes the Observable for this page, so the paging
        // base receives the list.
        emitter.onNext(resultList);
        emitter.onComplete();
    }

    @Override
    public void onFailure(retrofit2.HttpException exception) {
        super.onFailure(exception);
        emitter.onError(new Throwable("网络异常"));
    }
}
