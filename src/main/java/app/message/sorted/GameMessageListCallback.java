/*
 * Converts one page of game messages into list items and hands them to an RxJava emitter. Each
 * MessageGameEntity becomes a MessageItemData that carries it in the third slot, with the other
 * two slots null. A null response yields an empty list. An HTTP failure runs the base handler and
 * then signals an error.
 */
package app.message.sorted;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.message.entity.MessageGameEntity;
import com.gh.gamecenter.message.entity.MessageItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;

public final class GameMessageListCallback extends Response<List<? extends MessageGameEntity>> {
    public final ObservableEmitter<List<MessageItemData>> emitter;

    public GameMessageListCallback(ObservableEmitter<List<MessageItemData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(List<? extends MessageGameEntity> response) {
        List resultList = new ArrayList();
        if (response != null) {
            Iterator iterator = response.iterator();
            while (iterator.hasNext()) {
                MessageGameEntity data = (MessageGameEntity) iterator.next();
                resultList.add(new MessageItemData(null, null, data));
            }
        }
        // Emitting and then completing ends the Observable built in
        // MessageListViewModel.fetchObservable, so that page request finishes with this list.
        emitter.onNext(resultList);
        emitter.onComplete();
    }

    @Override
    public void onFailure(retrofit2.HttpException exception) {
        super.onFailure(exception);
        emitter.onError(new Throwable("网络异常"));
    }
}
