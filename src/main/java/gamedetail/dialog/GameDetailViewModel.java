/*
 * Backs a game detail dialog: GameDetailViewModelFactory carries a GameEntity, an optional zone
 * URL, an optional DorsaniaEntity list and an optional GameDetailServer into a
 * GameDetailViewModel, which keeps them fixed for its lifetime. refreshItems combines those inputs
 * with a loading flag and a DownloadElleLioHelper.canDrawOverlays result to build an ordered list
 * of Item markers, which it hands to mutableItems. The view side observes items, which is the same
 * LiveData instance, and the getters return the constructor inputs unchanged.
 */
package gamedetail.dialog;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.download.suspend2.DownloadElleLioHelper;

import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailViewModel extends ViewModel {
    @NonNull
    public final GameEntity gameEntity;

    @Nullable
    public final String zoneUrl;

    @Nullable
    public final ArrayList<DorsaniaEntity> dorsaniaList;

    @Nullable
    public final GameDetailServer server;

    @NonNull
    public final MutableLiveData<ArrayList<Item>> mutableItems;

    /**
     * Same instance as mutableItems, typed as LiveData so observers of items see the lists
     * refreshItems hands to mutableItems.
     */
    @NonNull
    public final LiveData<ArrayList<Item>> items;

    /**
     * Starts null and is overwritten by refreshItems with its argument before the list is built,
     * so null, TRUE and FALSE are all stored as given.
     */
    @Nullable
    public Boolean loading;

    public GameDetailViewModel(@NonNull GameEntity gameEntity, @Nullable String zoneUrl, @Nullable ArrayList<DorsaniaEntity> dorsaniaEntities, @Nullable GameDetailServer gameDetailServer) {
        super();
        // gameEntity is the only required input; a null here makes the Intrinsics check throw
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.gameEntity = gameEntity;
        this.zoneUrl = zoneUrl;
        this.dorsaniaList = dorsaniaEntities;
        this.server = gameDetailServer;
        // One local feeds both fields so they can never refer to different LiveData objects.
        MutableLiveData<ArrayList<Item>> mutableItemsVar = new MutableLiveData<>();
        this.mutableItems = mutableItemsVar;
        this.items = mutableItemsVar;
    }

    @NonNull
    public final LiveData<ArrayList<Item>> getItems() {
        return this.items;
    }

    @NonNull
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @Nullable
    public final ArrayList<DorsaniaEntity> getDorsaniaList() {
        return this.dorsaniaList;
    }

    @Nullable
    public final GameDetailServer getServer() {
        return this.server;
    }

    @Nullable
    public final String getZoneUrl() {
        return this.zoneUrl;
    }

    @Nullable
    public final Boolean getLoading() {
        return this.loading;
    }

    public final void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
    }

    /**
     * Row kinds for the list: refreshItems always adds the shared INSTANCE objects for the three
     * kinds that carry no data, and builds a new ServerItem or ZoneItem on each call.
     */
    public abstract static class Item {
        public Item() {
        }

        public static final class Placeholder extends Item {
            @NonNull
            public static final Placeholder INSTANCE = new Placeholder();

            public Placeholder() {
                // Passing null selects the Item(DefaultConstructorMarker) overload, which only
                // delegates to the no-argument constructor; each subclass uses the same pattern.
                super(null);
            }
        }

        public static final class NetworkErrorItem extends Item {
            @NonNull
            public static final NetworkErrorItem INSTANCE = new NetworkErrorItem();

            public NetworkErrorItem() {
                super(null);
            }
        }

        public static final class DorsaniaHeaderItem extends Item {
            @NonNull
            public static final DorsaniaHeaderItem INSTANCE = new DorsaniaHeaderItem();

            public DorsaniaHeaderItem() {
                super(null);
            }
        }

        public static final class ServerItem extends Item {
            @NonNull
            public final GameDetailServer server;

            public ServerItem(@NonNull GameDetailServer server) {
                super(null);
                // refreshItems only builds a ServerItem after its own null check on the server
                // field, so this check does not fire from that path.
                Intrinsics.checkNotNullParameter(server, "server");
                this.server = server;
            }

            @NonNull
            public final GameDetailServer getServer() {
                return this.server;
            }
        }

        public static final class ZoneItem extends Item {
            @NonNull
            public final String zoneUrl;

            public ZoneItem(@NonNull String zoneUrl) {
                super(null);
                // refreshItems only builds a ZoneItem for a non-null, non-empty zoneUrl, so ""
                // never reaches this check from there.
                Intrinsics.checkNotNullParameter(zoneUrl, "zoneUrl");
                this.zoneUrl = zoneUrl;
            }

            @NonNull
            public final String getZoneUrl() {
                return this.zoneUrl;
            }
        }

        public Item(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Rebuilds the whole list on every call, in a fixed order: zone, gift header, server,
     * placeholder, then NetworkErrorItem, each only when its own condition holds. Example: an
     * empty zoneUrl, a null dorsaniaList, a server and loading FALSE give [ServerItem, Placeholder],
     * plus NetworkErrorItem when canDrawOverlays returns false.
     */
    public final void refreshItems(@Nullable Boolean loading, @NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.loading = loading;
        ArrayList<Item> list = new ArrayList<>();
        String url = this.zoneUrl;
        // Null and "" both skip the zone row; a one-character value such as "x" is enough to add
        // it.
        if (!(url == null || url.length() == 0)) {
            list.add(new Item.ZoneItem(this.zoneUrl));
        }
        ArrayList<DorsaniaEntity> libaos = this.dorsaniaList;
        // Only null skips the header; an empty but non-null list still adds DorsaniaHeaderItem.
        if (libaos != null) {
            list.add(Item.DorsaniaHeaderItem.INSTANCE);
        }
        GameDetailServer gameDetailServer = this.server;
        if (gameDetailServer != null) {
            list.add(new Item.ServerItem(gameDetailServer));
        }
        // areEqual is null-safe, so a null or TRUE loading adds no Placeholder; only FALSE does.
        if (Intrinsics.areEqual(loading, Boolean.FALSE)) {
            list.add(Item.Placeholder.INSTANCE);
        }
        // A true result from canDrawOverlays adds nothing; only false appends NetworkErrorItem as
        // the last row.
        if (!DownloadElleLioHelper.canDrawOverlays(context)) {
            list.add(Item.NetworkErrorItem.INSTANCE);
        }
        // A fresh ArrayList is built on each call, so lists handed out earlier are not modified by
        // later refreshes.
        this.mutableItems.q(list);
    }

    /**
     * Keeps the four constructor inputs so the ViewModel can be created through ViewModelProvider;
     * each call to a builds a new GameDetailViewModel sharing the same four references.
     */
    public static final class GameDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final GameEntity gameEntity;

        @Nullable
        public final String zoneUrl;

        @Nullable
        public final ArrayList<DorsaniaEntity> dorsaniaList;

        @Nullable
        public final GameDetailServer server;

        public GameDetailViewModelFactory(@NonNull GameEntity gameEntity, @Nullable String zoneUrl, @Nullable ArrayList<DorsaniaEntity> dorsaniaEntities, @Nullable GameDetailServer gameDetailServer) {
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            this.gameEntity = gameEntity;
            this.zoneUrl = zoneUrl;
            this.dorsaniaList = dorsaniaEntities;
            this.server = gameDetailServer;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T a(@NonNull Class<T> modelClass) {
            // modelClass is only null-checked; the returned object is always a GameDetailViewModel
            // cast to T.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new GameDetailViewModel(this.gameEntity, this.zoneUrl, this.dorsaniaList, this.server);
        }
    }

}
