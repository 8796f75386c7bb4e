package app.gamedetail;

import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.Order;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Sorts ascending by one Order field: updatable2 in active update mode, otherwise installed2 when
 * an update game exists, otherwise gotoAppOrder.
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
        // The mode and hasUpdateGame are re-read on every comparison. They must stay fixed during
        // one sort, or the ordering is inconsistent.
        if (GameDetailViewModel.isActiveUpdateMode(this.this$0)) {
            gotoAppOrder = gameDetailData.getOrder().getUpdatable();
        } else {
            boolean hasUpdateGame = this.this$0.hasUpdateGame();
            Order order = gameDetailData.getOrder();
            gotoAppOrder = hasUpdateGame ? order.getInstalled2() : order.getGotoAppOrder();
        }
        Integer num = gotoAppOrder;
        GameDetailData gameDetailData2 = (GameDetailData) t12;
        int gotoAppOrder2;
        if (GameDetailViewModel.isActiveUpdateMode(this.this$0)) {
            gotoAppOrder2 = gameDetailData2.getOrder().getUpdatable2();
        } else {
            boolean hasUpdateGame = this.this$0.hasUpdateGame();
            Order order = gameDetailData2.getOrder();
            gotoAppOrder2 = hasUpdateGame ? order.getInstalled2() : order.getGotoAppOrder();
        }
        return ComparisonsKt.compareValues(num, gotoAppOrder2);
    }
}
