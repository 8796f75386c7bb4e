/*
 * Paged view model for the server calendar list. fetchFlowable loads 20 entries per page and
 * flattens them with EntityToItemMapper into header rows and game rows. initPaging mirrors every
 * listData value into idList with a footer row appended, and the list UI reads idList through
 * getItem and getItemTime. Each ItemData is a single row; the rows built in these files are
 * headers (time only), games (game only) or the footer.
 */
package servers.calendar;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.ServerCalendarGame;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Observable;

import app.paging.BasePagedViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServersCalendarListViewModel extends BasePagedViewModel<
        ServersCalendarListViewModel.ItemData,
        ServersCalendarListViewModel.ItemData
        > {
    public ServersCalendarListViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Static accessor for idList, used from the local observer class.
     */
    public static final MediatorLiveData getItemsLiveData(ServersCalendarListViewModel viewModel) {
        return viewModel.idList;
    }

    /**
     * Adapts a Kotlin function into the observer lambda passed to addSource.
     */
    public static final void invokeObserver(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    @Override
    public void initPaging() {
        // idList and listData are inherited from BasePagedViewModel.
        MediatorLiveData<List<ItemData>> items = idList;
        MutableLiveData<List<ItemData>> src = listData;
        // Mirrors the loaded list and appends a footer item.
        final class ItemsUpdater extends Lambda implements Function1 {
            public void invoke(List<ItemData> data) {
                MediatorLiveData<List<ItemData>> idList = ServersCalendarListViewModel.getItemsLiveData(ServersCalendarListViewModel.this);
                List base = new ArrayList<>();
                Intrinsics.checkNotNull(data);
                base.addAll(data);
                // Mask 3 clears game and time, leaving a pure footer row; each update therefore
                // yields one more row than listData holds.
                base.add(new ItemData(null, null, true, 3, null));
                // postValue delivers on the main thread asynchronously, and several posts made
                // before delivery collapse into the last one.
                idList.postValue(base);
            }

            @Override
            public Object invoke(Object list) {
                this.invoke((List) list);
                return Unit.INSTANCE;
            }

            ItemsUpdater() {
                super(1);
            }
        }
        ItemsUpdater updater = new ItemsUpdater();
        // As a MediatorLiveData source, listData is observed only while idList has active
        // observers.
        items.addSource(src, v -> invokeObserver(updater, v));
    }

    @Nullable
    public final ItemData getItem(int pos) {
        int size;
        if (idList == null || (size = idList.getValue() != null ? ((List) idList.getValue()).size() : 0) <= pos) {
            return null;
        } else {
            List list = (List) idList.getValue();
            return list != null ? (ItemData) list.get(pos) : null;
        }
    }

    // Returns the time of the nearest section header at or before the position.
    public final long getItemTime(int pos) {
        List list = (List) idList.getValue();
        long time = 0L;
        if (list != null) {
            Iterator iterator = list.iterator();

            int index;
            for (index = 0; iterator.hasNext(); ++index) {
                Object item = iterator.next();
                ServersCalendarListViewModel.ItemData itemData = (ServersCalendarListViewModel.ItemData) item;
                // Game and footer rows have a null time, so the last header seen carries over.
                // Example: for rows [header T1, game, header T2, game], pos 1 gives T1 and pos 3
                // gives T2. A position past the end returns the last header's time, and a null or
                // empty list gives 0.
                if (itemData.getTime() != null) {
                    time = itemData.getTime();
                }

                if (index == pos) {
                    return time;
                }
            }
        }

        return time;
    }

    @Override
    @NotNull
    public Single<List<ItemData>> fetchFlowable(int page) {
        // Requests 20 entries per page; each emitted response is mapped into header and game rows.
        Single single = RetrofitManager.getInstance().getNewApi().getNotifyServers(page, 20);
        Function1 mapper = EntityToItemMapper.INSTANCE;
        Single mapped = single.map(v -> (List) mapper.invoke(v));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    @Nullable
    public Observable<List<ItemData>> fetchObservable(int page) {
        // Returns null; this model supplies pages only through fetchFlowable.
        return null;
    }


    /**
     * Immutable row with value equality over game, time and footer, so two header rows with the
     * same time are equal.
     */
    public static final class ItemData {
        @Nullable
        public final ServerCalendarGame game;
        @Nullable
        public final Long time;
        public final boolean footer;

        public ItemData(@Nullable ServerCalendarGame game, @Nullable Long time, boolean footer) {
            this.game = game;
            this.time = time;
            this.footer = footer;
        }

        /**
         * Set bits 1, 2 and 4 replace game, time and footer with null, null and false; the no-arg
         * constructor's mask 7 gives an empty non-footer row.
         */
        public ItemData(ServerCalendarGame game, Long time, boolean footer, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? null : time, (mask & 4) != 0 ? false : footer);
        }

        public ItemData() {
            this(null, null, false, 7, null);
        }

        @Nullable
        public final ServerCalendarGame getGame() {
            return this.game;
        }

        @Nullable
        public final Long getTime() {
            return this.time;
        }

        public final boolean getFooter() {
            return this.footer;
        }

        public final boolean isFooter() {
            return this.footer;
        }

        @Nullable
        public final ServerCalendarGame getGameOrNull() {
            return this.game;
        }

        @Nullable
        public final Long getTimeMillis() {
            return this.time;
        }


        @NotNull
        public final ServersCalendarListViewModel.ItemData copyWith(@Nullable ServerCalendarGame game, @Nullable Long time, boolean footer) {
            return new ServersCalendarListViewModel.ItemData(game, time, footer);
        }

        /**
         * A set bit means "use the default", which for a copy is the item's own field value.
         */
        public static ItemData copyWithDefaults(ItemData item, ServerCalendarGame game, Long time, boolean footer, int mask, Object marker) {
            return item.copyWith((mask & 1) != 0 ? item.game : game, (mask & 2) != 0 ? item.time : time, (mask & 4) != 0 ? item.footer : footer);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ItemData)) {
                return false;
            } else {
                ItemData otherItem = (ItemData) other;
                if (!Intrinsics.areEqual(this.game, otherItem.game)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.time, otherItem.time)) {
                    return false;
                } else {
                    return this.footer == otherItem.footer;
                }
            }
        }

        @Override
        public int hashCode() {
            int gameHash = this.game == null ? 0 : this.game.hashCode();
            int timeHash = this.time == null ? 0 : this.time.hashCode();
            // Combines the fields in equals order with multiplier 31, so equal items hash alike.
            return (gameHash * 31 + timeHash) * 31 + Boolean.hashCode(this.footer);
        }

        @Override
        @NotNull
        public String toString() {
            return "ItemData(game=" + this.game + ", time=" + this.time + ", footer=" + this.footer + ')';
        }
    }
}
