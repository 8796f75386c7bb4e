/*
 * Sorts game detail sections by an order value that depends on the view model's install state. The
 * view model is captured, so every comparison reads hasNewUpdate and getHasUpdate2() at the moment
 * it runs.
 */
package app.gamedetail;

import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.Order;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Sorts ascending by one Order field: updatable when an update is available (hasNewUpdate),
 * otherwise installed when the game is installed (hasUpdate2), otherwise beforeDownload.
 */
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$getGameDetailData$1\n*L\n1#1,328:1\n416#2:329\n*E\n")
public final class GameDetailOrderComparator<T> implements Comparator {
    public final GameDetailViewModel this$0;

    public GameDetailOrderComparator(GameDetailViewModel gameDetailViewModel) {
        this.this$0 = gameDetailViewModel;
    }

    @Override
    public final int compare(Object t11, Object t12) {
        GameDetailData gameDetailData = (GameDetailData) t11;
        int gotoAppOrder;
        // hasNewUpdate is checked first; when it is true, getHasUpdate2() is not consulted at all.
        if (this.this$0.hasNewUpdate) {
            gotoAppOrder = gameDetailData.getOrder().getUpdatable();
        } else {
            boolean hasUpdateGame = this.this$0.getHasUpdate2();
            Order order = gameDetailData.getOrder();
            gotoAppOrder = hasUpdateGame ? order.getInstalled() : order.getBeforeDownload();
        }
        Integer num = gotoAppOrder;
        GameDetailData gameDetailData2 = (GameDetailData) t12;
        int gotoAppOrder2;
        if (this.this$0.hasNewUpdate) {
            gotoAppOrder2 = gameDetailData2.getOrder().getUpdatable();
        } else {
            boolean hasUpdateGame = this.this$0.getHasUpdate2();
            Order order = gameDetailData2.getOrder();
            gotoAppOrder2 = hasUpdateGame ? order.getInstalled() : order.getBeforeDownload();
        }
        // Example: with hasNewUpdate false and getHasUpdate2() true, installed values 3 and 1 give
        // a positive result, so the second section sorts first.
        return ComparisonsKt.compareValues(num, gotoAppOrder2);
    }
}
