/*
 * Wraps a primary comparator and breaks its ties by the sort key of each installed-game item's
 * entity, in descending order. The logic matches InstallKeyThenComparator, so both give the same
 * ordering for the same primary comparator.
 */
package app.installed;

import installed.InstalledGameItemData;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n71#2:329\n*E\n")
public final class InstallKeyThenDescComparator<T> implements Comparator {
    /**
     * Comparator consulted first for every pair; both arguments reach it unchanged.
     */
    public final Comparator $this_thenByDescending;

    public InstallKeyThenDescComparator(Comparator comparator) {
        this.$this_thenByDescending = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // Only a zero result from the primary comparator falls through to the sort-key step.
        int compare = this.$this_thenByDescending.compare(t11, t12);
        if (compare != 0) {
            return compare;
        }
        GameEntity gameEntityNullable = ((InstalledGameItemData) t12).getGameEntity();
        // A missing entity becomes null, which compareValues ranks below any key. Because t12's
        // key is passed first, such items sort last.
        Long valueOf = gameEntityNullable != null ? Long.valueOf(gameEntityNullable.getSortKey()) : null;
        GameEntity gameEntityNullable2 = ((InstalledGameItemData) t11).getGameEntity();
        // On a tie with keys 10 and 2, where t11 holds 2, compareValues(10, 2) is positive, so the
        // key-10 item comes first.
        return ComparisonsKt.compareValues(valueOf, gameEntityNullable2 != null ? Long.valueOf(gameEntityNullable2.getSortKey()) : null);
    }
}
