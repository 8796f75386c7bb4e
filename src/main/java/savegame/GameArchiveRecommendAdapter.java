/*
 * Lists recommended games, one row per game with a download button, followed by a single footer
 * row for loading and retry state. setData builds keyPositions, which maps a composite key made of
 * game id, package names and position to the row position. onDownloadUpdated and
 * onDownloadStatusChanged search that map by substring to find and rebind a download's rows. Each
 * bound row records an exposure event under its position; findEvent returns it, and it is also
 * passed to the detail screen and the download button. The fragment clears keyPositions on reset
 * and reads it when an unzip fails.
 */
package savegame;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;

import com.gh.download.DownloadEntity;

import app.exposure.ExposureLookup;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import app.analytics.DownloadItemUtils;

import viewholder.GameItemHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import app.paging.BaseListAdapter;

import app.tracking.ExtensionsKt;

import app.install.GameItemViewHolder;

public final class GameArchiveRecommendAdapter extends BaseListAdapter<GameEntity> implements ExposureLookup {
    @NotNull
    public GameArchiveViewModel mViewModel;
    @NotNull
    public final String title = "推荐游戏";
    /**
     * Exposure events keyed by adapter position and filled as rows are bound; a position that was
     * never bound has no entry.
     */
    @NotNull
    public final SparseArray<ExposureEvent> exposureEvents;
    /**
     * Maps the composite key from setData to a row position; emptied by each setData and by
     * clearKeyPositions.
     */
    @NotNull
    public final HashMap<String, Integer> keyPositions;

    public GameArchiveRecommendAdapter(@NotNull Context context, @NotNull GameArchiveViewModel gameArchiveViewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameArchiveViewModel, "mViewModel");
        this.mViewModel = gameArchiveViewModel;
        this.exposureEvents = new SparseArray<>();
        this.keyPositions = new HashMap<>();
    }

    @NotNull
    public final GameArchiveViewModel getMViewModel() {
        return this.mViewModel;
    }

    public final void setMViewModel(@NotNull GameArchiveViewModel gameArchiveViewModel) {
        Intrinsics.checkNotNullParameter(gameArchiveViewModel, "<set-?>");
        this.mViewModel = gameArchiveViewModel;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder gameItemViewHolder;
        // Type 2 gets a game row; any other type, here 101 from getItemViewType, gets the footer
        // holder.
        if (i == 2) {
            GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
            GameItemBinding bind = GameItemBinding.bind(this.layoutInflater.inflate(R.layout.game_item, viewGroup, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            gameItemViewHolder = new GameItemViewHolder(bind);
        } else {
            FooterViewHolder progressStateView = new FooterViewHolder(this.layoutInflater.inflate(R.layout.refresh_footerview, viewGroup, false));
            gameItemViewHolder = progressStateView;
        }
        return gameItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof GameItemViewHolder) {
            // The first row gets 16dp of top padding and later rows 8dp, so the list starts 16dp
            // down and neighbouring rows sit 8dp + 8dp = 16dp apart.
            int topPadding = i == 0 ? ExtensionsKt.dpToPxFloat(16.0f) : ExtensionsKt.dpToPxFloat(8.0f);
            viewHolder.itemView.setPadding(ExtensionsKt.dpToPxFloat(16.0f), topPadding, ExtensionsKt.dpToPxFloat(16.0f), ExtensionsKt.dpToPxFloat(8.0f));
            Object obj = this.data.get(i);
            GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) viewHolder;
            Intrinsics.checkNotNull(obj);
            GameItemViewHolder.bindWithBriefStyle$default(gameItemViewHolder, (GameEntity) obj, null, false, false, 14, null);
            gameItemViewHolder.bindServerType((GameEntity) obj);
            gameItemViewHolder.getBinding().title.setText(((GameEntity) obj).getName());
            // One exposure event per bound row, tagged with the two source labels; append replaces
            // any event already held for this position when the row is rebound.
            ExposureEvent exposureEvent = ExposureEvent.Companion.create$default(ExposureEvent.Companion, (GameEntity) obj, CollectionsKt.listOf(new ExposureSource("游戏存档", "推荐游戏")), null, null, 12, null);
            this.exposureEvents.append(i, exposureEvent);
            // The listener captures this bind's game and exposure event, so a click opens the
            // detail screen for the game bound here.
            viewHolder.itemView.setOnClickListener(view -> {
                Context context = this.mContext;
                Intrinsics.checkNotNullExpressionValue(context, "mContext");
                GameDetailActivity.Companion.startGameDetailActivity(context, (GameEntity) obj, this.title, exposureEvent);
            });
            Context context = this.mContext;
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            DownloadButton downloadButton = gameItemViewHolder.getBinding().downloadBtn;
            Intrinsics.checkNotNullExpressionValue(downloadButton, "downloadBtn");
            // The download button gets a source string made of a fixed prefix plus the game id,
            // and a DownloadButtonAction that refreshes this holder's row through
            // DownloadItemUtils.
            DownloadItemUtils.setupDownloadButtonWithCallback$default(context, downloadButton, (GameEntity) obj, this.title, null, "游戏存档-推荐游戏:" + ((GameEntity) obj).getId(), exposureEvent, new DownloadButtonAction(viewHolder, this), 16, null);
            Context context2 = this.mContext;
            Intrinsics.checkNotNullExpressionValue(context2, "mContext");
            // Binds the row's download state through a GameItemHolder that wraps the same item
            // binding.
            DownloadItemUtils.bindDownloadHolder$default(context2, (GameEntity) obj, new GameItemHolder(gameItemViewHolder.getBinding()), null, false, null, false, null, 248, null);
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).resetPadding();
            ((FooterViewHolder) viewHolder).setRetryState(this.mViewModel, this.clientType, this.retryFlag, this.loadingFlag);
        }
    }

    @Override
    public int getItemCount() {
        // Empty or null data gives zero rows, so not even the footer shows; for example, three
        // games give a count of 4.
        List<GameEntity> list = this.data;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // one extra item for the footer
        return this.data.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // The last position is the footer: with 3 games the count is 4, positions 0 to 2 are type
        // 2 and position 3 is type 101.
        if (i == getItemCount() - 1) {
            return 101;
        }
        return 2;
    }

    @Override
    public void setData(@Nullable List<GameEntity> list) {
        // Old keys are dropped before the new list is indexed, so a null list leaves the map
        // empty.
        this.keyPositions.clear();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                GameEntity gameEntity = list.get(i);
                Iterable apks = gameEntity.getApks();
                String gameId = gameEntity.getGameId();
                // key: game id, followed by the package names of its apks and the position
                for (Object next : apks) {
                    gameId = gameId + ((ApkEntity) next).getPackageNameText();
                }
                // For example, game g1 with apk package names a.b and c.d at position 0 gives the
                // key g1a.bc.d0, mapped to 0; appending the position keeps the keys distinct when
                // the same game appears twice.
                this.keyPositions.put(gameId + i, Integer.valueOf(i));
            }
        }
        super.setData(list);
    }

    @Override
    public boolean areItemsTheSame(@Nullable GameEntity gameEntity, @Nullable GameEntity gameEntity2) {
        // Rows count as the same item when their game ids are equal; two null entries, or two null
        // ids, also count as equal.
        if (Intrinsics.areEqual(gameEntity != null ? gameEntity.getGameId() : null, gameEntity2 != null ? gameEntity2.getGameId() : null)) {
            return true;
        }
        return false;
    }

    public final void clearKeyPositions() {
        this.keyPositions.clear();
    }

    @NotNull
    public final HashMap<String, Integer> getKeyPositions() {
        return this.keyPositions;
    }

    @Override
    @Nullable
    public List<ExposureEvent> findEventList(int i) {
        // No per-position event lists are kept; only single events are available, through
        // findEvent.
        return null;
    }

    @Override
    @Nullable
    public ExposureEvent findEvent(int i) {
        // Returns null for positions that have not been bound yet.
        return this.exposureEvents.get(i);
    }

    public final void onDownloadStatusChanged(@NotNull EBDownloadStatus eBDownloadStatus) {
        Intrinsics.checkNotNullParameter(eBDownloadStatus, "status");
        // Every key that contains both the package name and the game id matches, so one event can
        // update several rows of the same game.
        Iterator<String> it2 = this.keyPositions.keySet().iterator();
        while (it2.hasNext()) {
            String next = it2.next();
            Intrinsics.checkNotNull(next);
            String packageName = eBDownloadStatus.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            if (StringsKt.contains((CharSequence) next, (CharSequence) packageName, false)) {
                String gameId = eBDownloadStatus.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                if (StringsKt.contains((CharSequence) next, (CharSequence) gameId, false)) {
                    Integer num = this.keyPositions.get(next);
                    // Skips positions outside the current data, then removes the download stored
                    // for the event's platform from that game's map and rebinds the row.
                    if (num != null && this.data != null && num.intValue() < this.data.size()) {
                        this.data.get(num).getDownloadMap().remove(eBDownloadStatus.getPlatform());
                        notifyItemChanged(num);
                    }
                }
            }
        }
    }

    public final void onDownloadUpdated(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "download");
        // Same matching as onDownloadStatusChanged, but on each match the entry is stored under
        // its platform.
        Iterator<String> it2 = this.keyPositions.keySet().iterator();
        while (it2.hasNext()) {
            String next = it2.next();
            Intrinsics.checkNotNull(next);
            String packageName = downloadEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            if (StringsKt.contains((CharSequence) next, (CharSequence) packageName, false)) {
                String gameId = downloadEntity.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                if (StringsKt.contains((CharSequence) next, (CharSequence) gameId, false)) {
                    Integer num = this.keyPositions.get(next);
                    if (num != null && this.data != null && num.intValue() < this.data.size()) {
                        // A put under the same platform key replaces the earlier entry, and the
                        // row is rebound so it reflects the new entry.
                        this.data.get(num).getDownloadMap().put(downloadEntity.getPlatform(), downloadEntity);
                        notifyItemChanged(num);
                    }
                }
            }
        }
    }
}
