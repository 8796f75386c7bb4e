/*
 * Ranks played games for loadPlayedGames by their preferred flag alone.
 */
package bravimex.search;

import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.internal.SourceDebugExtension;

// Orders games whose flag is set before the others
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 BravimexSearchViewModel.kt\ncom/gh/gamecenter/bravimex/search/BravimexSearchViewModel$getPlayedGames$1\n*L\n1#1,328:1\n81#2:329\n*E\n")
public final class PlayedGameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Negating the flags makes preferred games compare as false, which compareValues puts
        // before true; two games with equal flags return 0.
        return ComparisonsKt.compareValues(!((GameEntity) first).isPreferred(), !((GameEntity) second).isPreferred());
    }
}
