/*
 * Orders game entities by discount, largest first, by passing the second argument's discount to
 * Kotlin's compareValues before the first's. Any element that is not a GameEntity throws
 * ClassCastException.
 */
package app.installed;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n207#2:329\n*E\n")
public final class EntityDiscountDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // With discounts 3 and 7, compare(3-game, 7-game) becomes compareValues(7, 3), which is
        // positive, so the 7 entity sorts ahead.
        return ComparisonsKt.compareValues(((GameEntity) t12).getDiscount(), ((GameEntity) t11).getDiscount());
    }
}
