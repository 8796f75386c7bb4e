/*
 * Chains a tie-breaker onto another comparator. Installed-game items are first ordered by the
 * wrapped comparator. Only when it reports a tie are they ordered by their entity's sort key,
 * highest first, with items lacking an entity placed after the rest.
 */
package app.installed;

import installed.InstalledGameItemData;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n70#2:329\n*E\n")
public final class InstallKeyThenComparator<T> implements Comparator {
    /**
     * Primary comparator supplied at construction; its verdict always takes precedence.
     */
    public final Comparator $this_thenByDescending;

    public InstallKeyThenComparator(Comparator comparator) {
        this.$this_thenByDescending = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // A nonzero primary result is returned unchanged, so the sort key never overrides it.
        int compare = this.$this_thenByDescending.compare(t11, t12);
        if (compare != 0) {
            return compare;
        }
        GameEntity gameEntityNullable = ((InstalledGameItemData) t12).getGameEntity();
        Long valueOf = gameEntityNullable != null ? Long.valueOf(gameEntityNullable.getSortKey()) : null;
        GameEntity gameEntityNullable2 = ((InstalledGameItemData) t11).getGameEntity();
        // On a tie with sort keys 3 and 7, where t11 holds 3, this yields compareValues(7, 3) > 0,
        // which places the 7 item first.
        return ComparisonsKt.compareValues(valueOf, gameEntityNullable2 != null ? Long.valueOf(gameEntityNullable2.getSortKey()) : null);
    }
}
