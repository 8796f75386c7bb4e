/*
 * Orders installed-game items by the id of their attached game entity, highest id first. An item
 * without an entity is compared as null, and compareValues ranks null below any value, so such
 * items end up after the items that have one.
 */
package app.installed;

import installed.InstalledGameItemData;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel\n*L\n1#1,328:1\n69#2:329\n*E\n")
public final class EntityIdDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t11, Object t12) {
        // Reading t12 before t11 is what makes the order descending. An element that is not an
        // InstalledGameItemData throws ClassCastException.
        GameEntity gameEntityNullable = ((InstalledGameItemData) t12).getGameEntity();
        // Boxing the id to a Long, or using null, lets compareValues handle a missing entity
        // without dereferencing it.
        Long valueOf = gameEntityNullable != null ? Long.valueOf(gameEntityNullable.getId()) : null;
        GameEntity gameEntityNullable2 = ((InstalledGameItemData) t11).getGameEntity();
        // With ids 5 and 9 and t11 holding 5, this is compareValues(9, 5) > 0, so the item with id
        // 9 sorts first.
        return ComparisonsKt.compareValues(valueOf, gameEntityNullable2 != null ? Long.valueOf(gameEntityNullable2.getId()) : null);
    }
}
