/*
 * Converts one page of server-calendar forms from the API into the flat list of rows the paged
 * list shows, stamping every game with its form's start-of-day time along the way, which mutates
 * the entity objects. ServersCalendarListViewModel.fetchFlowable maps each fetched page through
 * the shared INSTANCE.
 */
package servers.calendar;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.ServerCalendarFormEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarGame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntityToItemMapper extends Lambda<List<ServersCalendarListViewModel.ItemData>> implements Function1<List<ServerCalendarFormEntity>, List<ServersCalendarListViewModel.ItemData>> {
    public static final EntityToItemMapper INSTANCE = new EntityToItemMapper();

    public EntityToItemMapper() {
        super(1);
    }

    // Flattens each form into a header item followed by its games.
    @Override
    public final List<ServersCalendarListViewModel.ItemData> invoke(@NotNull List<ServerCalendarFormEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<ServersCalendarListViewModel.ItemData> accumulator = new ArrayList<>();

        for (ServerCalendarFormEntity entity : list) {
            // Mask 5 (bits 1 and 4) makes ItemData drop the game and force footer to false, so a
            // header row carries only the form's time.
            accumulator.add(new ServersCalendarListViewModel.ItemData(null, Long.valueOf(entity.getStartMidnight()), false, 5, null));
            Iterable games = entity.getGames();
            Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
            Iterator iterator = games.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                ServerCalendarGame game = (ServerCalendarGame) item;
                game.setStartMidnight(entity.getStartMidnight());
                // Mask 6 (bits 2 and 4) clears time and footer, so game rows have a null time;
                // getItemTime depends on that to find the header above a game.
                destination.add(new ServersCalendarListViewModel.ItemData(game, null, false, 6, null));
            }

            accumulator.addAll(destination);
        }

        return accumulator;
    }
}
