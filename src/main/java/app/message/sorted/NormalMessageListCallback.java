/*
 * Converts one page of user messages into list items and passes them to an RxJava emitter. Each
 * MessageEntity becomes a MessageItemData in the first slot, with the other two slots null. A null
 * response gives an empty list. The response also goes to the base onResponse first. Failures run
 * the base handler and then signal an error.
 */
package app.message.sorted;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.message.entity.MessageItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;

public final class NormalMessageListCallback extends Response<List<? extends MessageEntity>> {
    public final ObservableEmitter<List<MessageItemData>> emitter;

    public NormalMessageListCallback(ObservableEmitter<List<MessageItemData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(List<? extends MessageEntity> response) {
        super.onResponse(response);
        List resultList = new ArrayList();
        if (response != null) {
            Iterator iterator = response.iterator();
            while (iterator.hasNext()) {
                MessageEntity data = (MessageEntity) iterator.next();
                resultList.add(new MessageItemData(data, null, null));
            }
        }
        // This single emission, followed by completion, is the whole result for the page request
        // created in fetchObservable.
        emitter.onNext(resultList);
        emitter.onComplete();
    }

    @Override
    public void onFailure(retrofit2.HttpException exception) {
        super.onFailure(exception);
        emitter.onError(new Throwable("网络异常"));
    }
}
