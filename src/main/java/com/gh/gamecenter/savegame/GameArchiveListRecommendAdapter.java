/*
 * Adapter for a list of recommended games followed by one footer row; it records an exposure event
 * for each bound row and reacts to download changes. submitList rebuilds the positions map, whose
 * keys join a game's id, its apk package names and its index. updateDownload and
 * removeDownloadedPlatform search those keys for a download's package name and game id, patch the
 * matching game's entry map and refresh that row. Each bound game row gets a click that opens the
 * game detail page and a download button, both wired with the same exposure event, while the
 * footer binds against the view model for retry.
 */
package com.gh.gamecenter.savegame;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.analytics.DownloadItemUtils;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import com.gh.download.DownloadEntity;

import com.gh.common.exposure.IExposable;

public final class GameArchiveListRecommendAdapter extends ListAdapter<GameEntity> implements IExposable {

    /**
     * Passed as the page name both to the game detail page and to the download button setup.
     */
    @NotNull
    public final String pageName;

    /**
     * Maps a composite key to a list index; submitList rebuilds it and clearPositions empties it.
     */
    @NotNull
    public final HashMap<String, Integer> positions;

    /**
     * Holds the exposure event for each bound position, replaced on every bind and read back by
     * getExposureEvent.
     */
    @NotNull
    public final SparseArray<ExposureEvent> exposureEvents;

    /**
     * Handed to the footer holder so it can retry loading.
     */
    @NotNull
    public GameArchiveListViewModel viewModel;

    public GameArchiveListRecommendAdapter(@NotNull Context context, @NotNull GameArchiveListViewModel mViewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");

        this.viewModel = mViewModel;
        this.pageName = "推荐游戏";
        this.exposureEvents = new SparseArray<>();
        this.positions = new HashMap<>();
    }

    /**
     * Two games count as the same item when their ids are equal; two null entities, or two null
     * ids, also count as the same.
     */
    @Override
    public boolean areItemsTheSame(@Nullable GameEntity oldItem, @Nullable GameEntity newItem) {
        return Intrinsics.areEqual(oldItem != null ? oldItem.getId() : null, newItem != null ? newItem.getId() : null);
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (type 101) and every other position is a game row
        // (type 2). getItemCount adds one to the list size, so with 5 games positions 0 to 4 are
        // type 2 and position 5 is type 101.
        if (position == getItemCount() - 1) {
            return 101;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof GameItemViewHolder) {
            // The first row gets 16dp of top padding and later rows 8dp, so the list starts with a
            // wider gap; sides are 16dp and the bottom is 8dp.
            int padding = position == 0 ? ExtensionsKt.dpToPx(16.0f) : ExtensionsKt.dpToPx(8.0f);
            holder.itemView.setPadding(ExtensionsKt.dpToPx(16.0f), padding, ExtensionsKt.dpToPx(16.0f), ExtensionsKt.dpToPx(8.0f));
            final GameEntity gameEntity = (GameEntity) this.mEntityList.get(position);
            GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) holder;
            GameItemViewHolder.bind$default(gameItemViewHolder, gameEntity, null, false, false, 14, null);
            gameItemViewHolder.updateServerType(gameEntity);
            gameItemViewHolder.getBinding().gameDescription.setText(gameEntity.getDescription());
            // One exposure event is made on each bind, tagged with the source pair shown, and
            // shared by the click, the download button and getExposureEvent.
            final ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, CollectionsKt.listOf(new ExposureSource("游戏存档", "推荐游戏")), null, ExposureAction.EXPOSURE);
            this.exposureEvents.append(position, exposureEvent);
            holder.itemView.setOnClickListener(view -> onItemClick(this, gameEntity, exposureEvent, view));
            Context mContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            DownloadButton downloadBtn = gameItemViewHolder.getBinding().downloadBtn;
            Intrinsics.checkNotNullExpressionValue(downloadBtn, "downloadBtn");
            // The callback refreshes only this row after a download action, using the position
            // captured when the row was bound.
            DownloadItemUtils.setupDownloadClick(mContext, downloadBtn, gameEntity, this.pageName, "其他", "游戏存档-推荐游戏:" + gameEntity.getName(), exposureEvent, () -> {
                notifyItemChanged(position);
                return Unit.INSTANCE;
            });
            Context mContext2 = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext2, "mContext");
            // Binds the download button state through a GameViewHolder built over the same item
            // binding.
            DownloadItemUtils.bindDownloadHolder(mContext2, gameEntity, new GameViewHolder(gameItemViewHolder.getBinding()));
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer state comes from the loading, network-error and finished flags as they
            // stand at bind time.
            footerViewHolder.resetPadding();
            footerViewHolder.bindWithRetry(this.viewModel, this.mIsLoading, this.mIsNetworkError, this.mIsOver);
        }
    }

    /**
     * Opens the game detail page for the clicked game, passing this adapter's page name and the
     * row's exposure event.
     */
    public static final void onItemClick(GameArchiveListRecommendAdapter this$0, GameEntity entity, ExposureEvent exposureEvent, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(exposureEvent, "$exposureEvent");
        Context mContext = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        GameDetailActivity.startGameDetailActivity(mContext, entity, this$0.pageName, exposureEvent);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only type 2 makes a game row; any other type, including 101, makes a footer.
        if (viewType == 2) {
            GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
            GameItemBinding binding = GameItemBinding.bind(this.mLayoutInflater.inflate(2131558972, parent, false));
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            return new GameItemViewHolder(binding);
        }
        View view = this.mLayoutInflater.inflate(2131559630, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void submitList(@Nullable List<? extends GameEntity> list) {
        // Cleared before the rebuild so keys from the previous list cannot point at stale indexes;
        // a null list leaves the map empty.
        this.positions.clear();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                GameEntity gameEntity = list.get(i);
                // Key: game id, then the package names of its apks, then the list position
                String key = gameEntity.getId();
                Iterator iterator = gameEntity.getApk().iterator();
                while (iterator.hasNext()) {
                    key = key + ((ApkEntity) iterator.next()).getPackageName();
                }
                // The index is appended to the key, so two entries for the same game stay
                // distinct. For id "g1" with packages "a.b" and "c.d" at index 3, the key is
                // "g1a.bc.d3" and it maps to 3.
                this.positions.put(key + i, Integer.valueOf(i));
            }
        }
        super.submitList(list);
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents(int position) {
        // Returns null; this adapter reports one event per position through getExposureEvent
        // instead.
        return null;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent(int position) {
        return this.exposureEvents.get(position);
    }

    @Override
    public int getItemCount() {
        List<GameEntity> list = this.mEntityList;
        // A null or empty list gives no rows at all, so no footer shows either; otherwise one
        // extra row is counted for the footer.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.mEntityList.size() + 1;
    }

    public final void updateDownload(@NotNull DownloadEntity download) {
        Intrinsics.checkNotNullParameter(download, "download");
        // Every key that contains both the download's package name and its game id as substrings
        // matches, so one download can update more than one row.
        for (String positionKey : this.positions.keySet()) {
            Intrinsics.checkNotNull(positionKey);
            String packageName = download.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            if (StringsKt.contains(positionKey, packageName, false)) {
                String gameId = download.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                if (StringsKt.contains(positionKey, gameId, false)) {
                    Integer itemPosition = this.positions.get(positionKey);
                    // The stored index is used only when it still lies inside the current list.
                    if (itemPosition != null && this.mEntityList != null && itemPosition.intValue() < this.mEntityList.size()) {
                        GameEntity gameEntity = (GameEntity) this.mEntityList.get(itemPosition);
                        // Stores the download under its platform in the game's entry map, then
                        // redraws that row.
                        gameEntity.getEntryMap().put(download.getPlatform(), download);
                        notifyItemChanged(itemPosition.intValue());
                    }
                }
            }
        }
    }

    public final void removeDownloadedPlatform(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Uses the same match as updateDownload: the package name and the game id must both appear
        // in the key.
        for (String positionKey : this.positions.keySet()) {
            Intrinsics.checkNotNull(positionKey);
            String packageName = status.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            if (StringsKt.contains(positionKey, packageName, false)) {
                String gameId = status.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                if (StringsKt.contains(positionKey, gameId, false)) {
                    Integer itemPosition = this.positions.get(positionKey);
                    if (itemPosition != null && this.mEntityList != null && itemPosition.intValue() < this.mEntityList.size()) {
                        GameEntity gameEntity = (GameEntity) this.mEntityList.get(itemPosition);
                        // Removes only the entry for the status's platform and leaves the game's
                        // other platforms in place.
                        gameEntity.getEntryMap().remove(status.getPlatform());
                        notifyItemChanged(itemPosition.intValue());
                    }
                }
            }
        }
    }

    /**
     * Empties the map without touching the list, so no download update can find a row until the
     * next submitList.
     */
    public final void clearPositions() {
        this.positions.clear();
    }

    @NotNull
    public final GameArchiveListViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@NotNull GameArchiveListViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @NotNull
    public final HashMap<String, Integer> getPositions() {
        return this.positions;
    }
}
