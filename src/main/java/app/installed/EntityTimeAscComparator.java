/*
 * Orders game entities by publish time, earliest first, passing the arguments to compareValues in
 * the order they are given.
 */
package app.installed;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n210#2:329\n*E\n")
public final class EntityTimeAscComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // Arguments go in t11-then-t12 order here. This is the reverse of the descending time
        // comparator, and it is the only difference between the two.
        return ComparisonsKt.compareValues(((GameEntity) t11).getPublishTime(), ((GameEntity) t12).getPublishTime());
    }
}
