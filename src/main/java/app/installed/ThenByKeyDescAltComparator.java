/*
 * Breaks ties of a wrapped comparator by comparing game entities' sort keys, highest first.
 * Arguments are cast straight to GameEntity, so the elements here are entities rather than
 * installed-game items.
 */
package app.installed;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n210#2:329\n*E\n")
public final class ThenByKeyDescAltComparator<T> implements Comparator {
    /**
     * Primary comparator; its nonzero results are returned as they are.
     */
    public final Comparator $this_thenByDescending;

    public ThenByKeyDescAltComparator(Comparator comparator) {
        this.$this_thenByDescending = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        int compare = this.$this_thenByDescending.compare(t11, t12);
        // On a tie with sort keys 1 and 6, where t11 holds 1, compareValues(6, 1) > 0, so the
        // entity with key 6 sorts first.
        return compare != 0 ? compare : ComparisonsKt.compareValues(Long.valueOf(((GameEntity) t12).getSortKey()), Long.valueOf(((GameEntity) t11).getSortKey()));
    }
}
