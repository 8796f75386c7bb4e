/*
 * Handles one page of stored history for HistoryGameListViewModel.provideDataSingle. An empty page
 * settles the emitter at once. Otherwise one digest request per stored game id is merged into a
 * single stream, and GameDigestSubscriber collects its results into a shared list before settling
 * the same emitter.
 */
package history;

import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import gamehelper.GameEntityFilter;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DataSingleLambda
extends Lambda
implements Function1 {
    public final SingleEmitter<List<GameEntity>> $emitter;
    public final HistoryGameListViewModel this$0;

    public DataSingleLambda(SingleEmitter<List<GameEntity>> singleEmitter, HistoryGameListViewModel historyGameListViewModel) {
        super(1);
        this.$emitter = singleEmitter;
        this.this$0 = historyGameListViewModel;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((List<HistoryGameEntity>)object);
        return Unit.INSTANCE;
    }

    public final void invoke(List<HistoryGameEntity> list) {
        // An empty page completes the Single with an empty list and makes no network requests.
        if (list.isEmpty()) {
            this.$emitter.onSuccess(CollectionsKt.emptyList());
            return;
        }
        // The capacity equals the page size because list is a collection, and the ids keep the
        // stored order.
        ArrayList<String> gameIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (HistoryGameEntity historyGameEntity : list) {
            gameIds.add(historyGameEntity.getId());
        }
        final ArrayList<GameEntity> arrayList = new ArrayList<GameEntity>();
        ArrayList arrayList2 = new ArrayList();
        for (String gameId : gameIds) {
            arrayList2.add(HistoryGameListViewModel.access$getApi$p(this.this$0).getGameDigest(gameId));
        }
        // Requests run on the io scheduler but results arrive on the main thread, so the
        // subscriber adds to arrayList from one thread.
        Observable.merge(arrayList2).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameDigestSubscriber(this.this$0, this.$emitter, list, arrayList));
    }
}
