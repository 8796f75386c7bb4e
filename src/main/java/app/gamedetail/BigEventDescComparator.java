/*
 * Orders BigEvent items newest first by comparing their getTime() values in reverse.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.BigEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel\n*L\n1#1,328:1\n579#2:329\n*E\n")
public final class BigEventDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object t11, Object t12) {
        // The arguments are swapped, so for times 100 and 200 the call compare(100-event,
        // 200-event) is positive and 200 sorts first; compareValues ranks null below any value, so
        // null times end up last.
        return ComparisonsKt.compareValues(((BigEvent) t12).getTime(), ((BigEvent) t11).getTime());
    }
}
