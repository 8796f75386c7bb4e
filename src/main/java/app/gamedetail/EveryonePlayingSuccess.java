/*
 * Success handler for the everyone-playing game list. Each game gets a playing text looked up by
 * its id in the view model's gameIdMap, the list then replaces the contents of gameEntityList, and
 * the emitter is completed with Results.success of the list.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.SingleEmitter;

@SourceDebugExtension("SMAP\nGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$provideEveryonePlayingSingle$1$5\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1341:1\n1855#2,2:1342\n*S KotlinDebug\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$provideEveryonePlayingSingle$1$5\n*L\n837#1:1342,2\n*E\n")
public final class EveryonePlayingSuccess extends Lambda implements Function1 {
    public final GameDetailViewModel this$0;
    public final SingleEmitter<Result<Object>> $emitter;

    public EveryonePlayingSuccess(GameDetailViewModel gameDetailViewModel, SingleEmitter<Result<Object>> singleEmitter) {
        super(1);
        this.this$0 = gameDetailViewModel;
        this.$emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<GameEntity>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<GameEntity> list) {
        // A null list fails here, before any game or the cached list is touched.
        Intrinsics.checkNotNull(list);
        GameDetailViewModel gameDetailViewModel = this.this$0;
        for (GameEntity gameEntity : list) {
            // Games whose id has no entry in gameIdMap get an empty string, so text left from an
            // earlier load is overwritten rather than kept.
            String obj = (String) gameDetailViewModel.gameIdMap.get(gameEntity.getId());
            if (obj == null) {
                obj = "";
            } else {
                Intrinsics.checkNotNull(obj);
            }
            gameEntity.setPlayingText(obj);
        }
        // Clearing and then adding all keeps the same gameEntityList instance while replacing its
        // contents, and the cache is filled before the emitter completes.
        this.this$0.gameEntityList.clear();
        this.this$0.gameEntityList.addAll(list);
        SingleEmitter<Result<Object>> $emitter = this.$emitter;
        Result.Companion companion = Result.Companion;
        $emitter.onSuccess((Result<Object>) Results.success(list));
    }
}
