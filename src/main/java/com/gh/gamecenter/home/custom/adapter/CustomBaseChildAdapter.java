/*
 * Base RecyclerView adapter that keeps one list of items and decides how much of the view to
 * redraw when a new list arrives or when an event names a game. submitList replaces the contents
 * and hands off to notifyListChanged, which compares a snapshot of the list size and its joined
 * item keys with the previous snapshot. The package, download-status and update callbacks all
 * route into notifyItemWithGameChanged. The dark-mode flag is read during the comparison and only
 * updated after it, so a theme switch forces one redraw.
 */
package com.gh.gamecenter.home.custom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.download.DownloadEntity;
import app.tracking.DarkModeManager;
import app.discover.DownloadEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;

public abstract class CustomBaseChildAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements DownloadEventListener {

    /**
     * Size and joined keys of the last list passed to notifyListChanged; null when there is no
     * snapshot yet or the last list was empty.
     */
    public Pair<Integer, String> snapshotKey;

    public final Context context;

    public final ArrayList<T> items;

    /**
     * Same list object as items, so every change made to items is what getItemCount and getItem
     * see.
     */
    public final List<T> displayItems;

    /**
     * System dark-mode state recorded when the last list was submitted; compared with the current
     * state to force a redraw after a theme switch.
     */
    public boolean darkMode;

    public CustomBaseChildAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
        this.displayItems = this.items;
        this.darkMode = DarkModeManager.INSTANCE.isSystemDarkMode(context);
    }

    /**
     * Bit 4 of mask means no action was supplied, so null is used; any non-null marker throws
     * instead.
     */
    public static void notifyItemWithGameChanged$default(CustomBaseChildAdapter adapter, String gameId, String packageName, Function1 action, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyItemWithGameChanged");
        }
        adapter.notifyItemWithGameChanged(gameId, packageName, (mask & 4) != 0 ? null : action);
    }

    /**
     * Bit 2 of mask means forceRefresh was not supplied, so it defaults to false.
     */
    public static void submitList$default(CustomBaseChildAdapter adapter, List list, boolean forceRefresh, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitList");
        }
        adapter.submitList(list, (mask & 2) != 0 ? false : forceRefresh);
    }

    /**
     * Chooses the cheapest notification: a change in size redraws everything, while an equal size
     * rebinds all rows with an empty-string payload only when the keys differ or the theme
     * changed.
     */
    public void notifyListChanged(List<? extends T> list) {
        if (list == null || list.isEmpty()) {
            this.snapshotKey = null;
            notifyDataSetChanged();
            return;
        }
        // With no previous snapshot the comparison starts from size 0, so any non-empty first list
        // takes the notifyDataSetChanged path.
        Pair<Integer, String> lastKey = this.snapshotKey;
        if (lastKey == null) {
            lastKey = new Pair<>(0, "");
        }
        int lastSize = lastKey.component1().intValue();
        String lastKeys = lastKey.component2();
        int size = list.size();
        String keys = "";
        // Keys are joined without a separator; with the default getItemKey every key is empty, so
        // only a size change or a theme change can trigger a refresh.
        for (T item : list) {
            keys = keys + getItemKey(item);
        }
        // Example: snapshot (3, "abc") and a new list keyed a, b, d gives (3, "abd"), so rows 0 to
        // 2 are rebound; the keys a, b, c again with the same theme notify nothing.
        if (lastSize == size) {
            if (!Objects.equals(lastKeys, keys) || isDarkModeChanged()) {
                notifyItemRangeChanged(0, getItemCount(), "");
            }
        } else {
            notifyDataSetChanged();
        }
        this.snapshotKey = new Pair<>(size, keys);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<T> getDisplayItems() {
        return this.displayItems;
    }

    public T getItem(int position) {
        return this.displayItems.get(position);
    }

    public final Pair<Integer, String> getSnapshotKey() {
        return this.snapshotKey;
    }

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public final boolean isDarkModeChanged() {
        return this.darkMode != DarkModeManager.INSTANCE.isSystemDarkMode(this.context);
    }

    /**
     * Notifies every game item whose id equals gameId and whose APK list contains packageName,
     * running action on that game first. The index counts only GameEntity items, so it equals the
     * adapter position when every displayed item is a GameEntity.
     */
    public final void notifyItemWithGameChanged(String gameId, String packageName, Function1<? super GameEntity, Unit> action) {
        ArrayList<GameEntity> games = new ArrayList<>();
        for (Object item : this.displayItems) {
            if (item instanceof GameEntity) {
                games.add((GameEntity) item);
            }
        }
        int index = 0;
        for (GameEntity gameEntity : games) {
            boolean matched = false;
            for (ApkEntity apkEntity : gameEntity.getApk()) {
                if (Objects.equals(apkEntity.getPackageName(), packageName)) {
                    matched = true;
                    break;
                }
            }
            if (matched && Objects.equals(gameEntity.getId(), gameId)) {
                if (action != null) {
                    action.invoke(gameEntity);
                }
                notifyItemChanged(index);
            }
            index++;
        }
    }

    public final void setSnapshotKey(Pair<Integer, String> snapshotKey) {
        this.snapshotKey = snapshotKey;
    }

    public void submitList(List<? extends T> list) {
        submitList(list, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitList(List<? extends T> list, boolean forceRefresh) {
        // Clearing and refilling the shared list updates displayItems before any notification is
        // sent; a null list leaves the adapter empty.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        if (forceRefresh) {
            notifyDataSetChanged();
        } else {
            notifyListChanged(list);
        }
        // Updated only after the notification, so notifyListChanged still sees the old flag and
        // rebinds once for a theme change.
        if (this.darkMode != DarkModeManager.INSTANCE.isSystemDarkMode(this.context)) {
            this.darkMode = DarkModeManager.INSTANCE.isSystemDarkMode(this.context);
        }
    }

    @Override
    public void onPackageEvent(EBPackage busFour) {
        // A null game id becomes an empty string, which then only matches games whose id is empty.
        String gameId = busFour.getGameId();
        notifyItemWithGameChanged$default(this, gameId == null ? "" : gameId, busFour.getPackageName(), null, 4, null);
    }

    @Override
    public void onDownloadStatus(EBDownloadStatus status) {
        String gameId = status.getGameId();
        String packageName = status.getPackageName();
        notifyItemWithGameChanged$default(this, gameId, packageName, null, 4, null);
    }

    @Override
    public void onUpdateEvent(DownloadEntity download) {
        String gameId = download.getGameId();
        String packageName = download.getPackageName();
        notifyItemWithGameChanged$default(this, gameId, packageName, null, 4, null);
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    /**
     * The default key is empty; subclasses return an identifying string so notifyListChanged can
     * tell replaced or reordered items apart in a list of the same size.
     */
    public String getItemKey(T t) {
        return "";
    }
}
