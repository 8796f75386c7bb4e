/*
 * Orders game entities by publish time, latest first. It mirrors the ascending time comparator but
 * passes t12's time before t11's.
 */
package app.installed;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n209#2:329\n*E\n")
public final class EntityTimeDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // With publish times 100 and 200, compare(100-game, 200-game) is positive, so the later
        // entity sorts first.
        return ComparisonsKt.compareValues(((GameEntity) t12).getPublishTime(), ((GameEntity) t11).getPublishTime());
    }
}
