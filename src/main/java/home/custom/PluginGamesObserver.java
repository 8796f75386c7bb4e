/*
 * Rebuilds the plugin game list each time the package update source emits a list of game update
 * entries. Only qualifying entries become games, and each one gets its download entries attached.
 * The list is then sorted and replaces the previous one on the mediator that
 * CustomPageShareRepository exposes.
 */
package home.custom;

import androidx.lifecycle.MediatorLiveData;

import app.analytics.HomePluggableHelper;
import app.download4.DownloadManager;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCustomPageShareRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$_pluginGames$1$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,242:1\n1855#2,2:243\n*S KotlinDebug\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$_pluginGames$1$1\n*L\n50#1:243,2\n*E\n")
public final class PluginGamesObserver extends Lambda implements Function1 {
    /**
     * The mediator the built list is written to; it is set once in the constructor.
     */
    public final MediatorLiveData<List<GameEntity>> $this_apply;

    /**
     * Unboxes the comparator's Integer result for the sort.
     */
    private static final int compareGames(Function2 comparator, Object first, Object second) {
        return ((Number) comparator.invoke(first, second)).intValue();
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    // Collects the open plugin games of the index page and orders them with PluginGameOrderComparator
    public final void invoke(List<GameUpdateEntity> list) {
        ArrayList games = new ArrayList<>();
        for (GameUpdateEntity entity : list) {
            // An entry qualifies only if it is pluggable, its plugin state equals "open" and it is
            // shown at the only_index location. HomePluggableHelper then decides on the converted
            // game.
            if (entity.isPluggable() && Intrinsics.areEqual(entity.getPlugin(), "open")
                    && entity.isShowPlugin(PluginLocation.only_index)) {
                GameEntity game = entity.transformGameEntity();
                if (HomePluggableHelper.shouldShowPluggable(game)) {
                    // Download entries are looked up by game name, not by id.
                    game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
                    games.add(game);
                }
            }
        }
        Function2 comparator = PluginGameOrderComparator.INSTANCE;
        // Kotlin sortWith is stable, so games with equal order keep the order of the update list.
        kotlin.collections.CollectionsKt.sortWith(games, (o, o1) -> compareGames(comparator, o, o1));
        // Runs from the mediator's source observer, which LiveData calls on the main thread, as
        // setValue requires.
        $this_apply.setValue(games);
    }

    public PluginGamesObserver(MediatorLiveData<List<GameEntity>> plugins) {
        super(1);
        $this_apply = plugins;
    }
}
