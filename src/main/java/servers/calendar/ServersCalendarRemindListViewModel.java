/*
 * Loads pages from getNotifyGames and exposes them as ItemData rows for a paged list.
 * fetchFlowable requests page n with 20 games per page and keeps only games whose server list is
 * non-empty, wrapping each as a non-footer ItemData. initPaging adds listData as a source of the
 * idList mediator, so each list the base class publishes is copied, given one trailing footer row,
 * and posted to idList.
 */
package servers.calendar;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.paging.BasePagedViewModel;

import com.gh.gamecenter.feature.entity.ServerCalendarGame;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServersCalendarRemindListViewModel extends BasePagedViewModel<ServersCalendarRemindListViewModel.ItemData, ServersCalendarRemindListViewModel.ItemData> {

    /**
     * One list row: either a game with footer false, or the trailing footer with a null game and
     * footer true.
     */
    public static final class ItemData {
        @Nullable
        public final ServerCalendarGame game;
        public final boolean footer;

        /**
         * Bit 1 of mask keeps the current game and bit 2 keeps the current footer flag. For
         * example, mask 3 returns an equal copy and mask 0 uses both arguments.
         */
        public static ItemData copy$default(ItemData itemData, ServerCalendarGame game, boolean footer, int mask, Object marker) {
            if ((mask & 1) != 0) {
                game = itemData.game;
            }
            if ((mask & 2) != 0) {
                footer = itemData.footer;
            }
            return itemData.copy(game, footer);
        }

        public ItemData() {
            this((ServerCalendarGame) null, false, 3, (DefaultConstructorMarker) null);
        }

        public ItemData(@Nullable ServerCalendarGame game, boolean footer) {
            this.game = game;
            this.footer = footer;
        }

        /**
         * A set bit replaces the argument with its default: null for bit 1 and false for bit 2. So
         * mask 1 with footer true gives the footer row, and mask 2 with a game gives a game row.
         */
        public ItemData(ServerCalendarGame game, boolean footer, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? false : footer);
        }

        @Nullable
        public final ServerCalendarGame getGame() {
            return this.game;
        }

        public final boolean isFooter() {
            return this.footer;
        }

        @Nullable
        public final ServerCalendarGame component1() {
            return this.game;
        }

        public final boolean component2() {
            return this.footer;
        }

        @NotNull
        public final ItemData copy(@Nullable ServerCalendarGame game, boolean footer) {
            return new ItemData(game, footer);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemData)) {
                return false;
            }
            ItemData itemData = (ItemData) other;
            if (!Intrinsics.areEqual(this.game, itemData.game) || this.footer != itemData.footer) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ServerCalendarGame game = this.game;
            // A null game hashes as 0, so the footer row hashes to 0 × 31 + Boolean.hashCode(true)
            // = 1231. Rows that are equal under equals above get equal hashes.
            return ((game == null ? 0 : game.hashCode()) * 31) + Boolean.hashCode(this.footer);
        }

        @Override
        @NotNull
        public String toString() {
            return "ItemData(game=" + this.game + ", footer=" + this.footer + ")";
        }
    }

    /**
     * Returns the idList mediator that initPaging feeds. The lambda there uses it as the target of
     * postValue.
     */
    public static final MediatorLiveData mergedLiveDataOf(ServersCalendarRemindListViewModel viewModel) {
        return viewModel.idList;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ItemData>> mWrapListLiveData = this.idList;
        MutableLiveData<List<ItemData>> listData = this.listData;
        // Republishes every loaded page with a footer item appended
        Function1<List<ItemData>, Unit> onListChanged = list -> {
            MutableLiveData liveData = mergedLiveDataOf(this);
            List itemList = new ArrayList<>();
            // A null list from listData throws here rather than publishing a list holding only the
            // footer.
            Intrinsics.checkNotNull(list);
            itemList.addAll(list);
            itemList.add(new ItemData(null, true, 1, null));
            // postValue hands the value to the main thread, so this can run on a background
            // thread. The footer is added on every emission, so the posted list is always one row
            // longer than the source list.
            liveData.postValue(itemList);
            return Unit.INSTANCE;
        };
        // Without this source, changes to listData would not reach idList.
        mWrapListLiveData.addSource(listData, o -> onListDataChanged(onListChanged, o));
    }

    public static final void onListDataChanged(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    public static final List mapGames(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) $tmp0.invoke(p0);
    }

    public ServersCalendarRemindListViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Drops every game whose getServers() list is empty and keeps the rest in order. For example,
     * a page of 20 games where 3 have no servers becomes 17 rows, so a filtered page can be
     * shorter than the requested size.
     */
    @SourceDebugExtension("SMAP\nServersCalendarRemindListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarRemindListViewModel.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarRemindListViewModel$provideDataSingle$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,44:1\n1855#2,2:45\n*S KotlinDebug\n*F\n+ 1 ServersCalendarRemindListViewModel.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarRemindListViewModel$provideDataSingle$1\n*L\n22#1:45,2\n*E\n")
    public static final class FilterGamesFunction extends Lambda<List<ItemData>> implements Function1<List<ServerCalendarGame>, List<ItemData>> {
        public static final FilterGamesFunction INSTANCE = new FilterGamesFunction();

        public FilterGamesFunction() {
            super(1);
        }

        @Override
        @NotNull
        public final List<ItemData> invoke(@NotNull List<ServerCalendarGame> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            List result = new ArrayList();
            Iterator gameIterator = list.iterator();
            while (gameIterator.hasNext()) {
                ServerCalendarGame game = (ServerCalendarGame) gameIterator.next();
                if (!game.getServers().isEmpty()) {
                    result.add(new ItemData(game, false, 2, (DefaultConstructorMarker) null));
                }
            }
            return result;
        }
    }

    @Override
    @NotNull
    public Single<List<ItemData>> fetchFlowable(int page) {
        Single bind = RetrofitManager.getInstance().getNewApi().getNotifyGames(page, 20);
        Function1 filterGamesFunction = FilterGamesFunction.INSTANCE;
        Single map = bind.map(o -> mapGames(filterGamesFunction, o));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    @Nullable
    public Observable<List<ItemData>> fetchObservable(int page) {
        // Returns null, so this class provides its data only through the Single from
        // fetchFlowable.
        return null;
    }
}
