/*
 * Shows the games of the view model's current tag as rows followed by one footer row, and records
 * an exposure event for each bound row so it can be looked up by position. Binding a game also
 * wires its detail click and its download button, building tracking strings from pageName and the
 * current tag. setData builds a key-to-position index from each game's id and package names. The
 * download callbacks search that index so they refresh only rows whose key contains both the
 * event's package name and its game id.
 */
package listadapter;

import com.gh.gamecenter.tag.TagsListViewModel;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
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
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.view.DownloadButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.DownloadItemUtils;
import app.exposure.ExposureLookup;
import app.install.GameItemViewHolder;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadEntity;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import viewholder.GameItemHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class GameListAdapter extends BaseListAdapter<GameEntity> implements ExposureLookup {

    /**
     * Supplies the current tag, filter label, exposure sources and footer state used while
     * binding.
     */
    public final @NotNull TagsListViewModel viewModel;
    public final @Nullable String pageName;
    /**
     * Exposure events keyed by adapter position; each rebind of a position overwrites its entry,
     * and findEvent reads from here.
     */
    public final @NotNull SparseArray<ExposureEvent> exposureEvents;
    /**
     * Maps id plus every package name plus position to that position; setData adds to it and only
     * clearIndex empties it, so keys from earlier data stay until then.
     */
    public final @NotNull HashMap<String, Integer> indexByKey;

    public GameListAdapter(@NotNull final Context context, @NotNull final TagsListViewModel mViewModel, @Nullable String pageName) {
        super(context);
        this.viewModel = mViewModel;
        this.pageName = pageName;
        exposureEvents = new SparseArray<>();
        indexByKey = new HashMap<>();
    }

    public final void clearIndex() {
        indexByKey.clear();
    }

    @NotNull
    public final HashMap<String, Integer> getIndexMap() {
        return indexByKey;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the footer; otherwise one extra row is
        // counted for the footer, so 10 games give 11 rows.
        return items == null || items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        // Only the last row is the footer type 101; with 10 games, position 10 is the footer and
        // positions 0 to 9 are type 2.
        return position == count - 1 ? 101 : 2;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        // Any type other than 2 gets the footer holder, which matches the two types
        // getItemViewType returns.
        return viewType == 2 ?
                new GameItemViewHolder(GameItemBinding.bind(inflater.inflate(R.layout.game_item, parent, false))) :
                new FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameItemViewHolder) {
            // The position is within items here because the only position past the list is the
            // footer, and the footer takes the other branch.
            GameEntity entity = this.items.get(position);
            GameItemViewHolder viewHolder = (GameItemViewHolder) holder;
            GameItemViewHolder.bindWithBriefStyleDefaults(viewHolder, entity,
                    null, false, false, 14, null);
            viewHolder.bindServerType(entity);

            // The first row gets 16dp of top padding and later rows get 8dp, so the list starts
            // with a larger gap while rows stay 8dp apart.
            int top = position == 0 ? ExtensionsKt.dpToPxFloat(16f) : ExtensionsKt.dpToPxFloat(8f);
            holder.itemView.setPadding(ExtensionsKt.dpToPxFloat(16f), top, ExtensionsKt.dpToPxFloat(16f), ExtensionsKt.dpToPxFloat(8f));

            // Tags this exposure with the current tag name and filter label joined by " + "; it is
            // added after the view model's own sources.
            final ExposureSource exposureSource = new ExposureSource("标签详情", viewModel.getCurrentTag().getName() + " + " + viewModel.getFilterLabel());
            List<ExposureSource> exposureSourceList = new ArrayList<>();
            final ExposureEvent exposureEvent = ExposureEvent.createEvent(entity, exposureSourceList, null, ExposureAction.EXPOSURE);
            exposureSourceList.addAll(viewModel.getExposureSources());
            exposureSourceList.add(exposureSource);
            entity.setExposureEvent(exposureEvent);

            // 更新曝光数据信息
            exposureEvents.append(position, exposureEvent);

            // Clicks pass through onItemClick with the event built during this bind, so the detail
            // page receives the same exposure event as the row.
            holder.itemView.setOnClickListener((view) -> {
                GameListAdapter.onItemClick(this, entity, exposureEvent, view);
            });

            // 更新下载按钮显示
            Context context = this.mContext;
            DownloadButton btnDownload = ((GameItemViewHolder) holder).getBinding().downloadBtn;
            // The position is written one-based, so the first row reports 1 in the entrance
            // string.
            String entrance = StringUtils.buildString(pageName, "+(标签详情[", viewModel.getCurrentTag().getName(), "]:列表[", String.valueOf(position + 1), "])");
            String location = StringUtils.buildString(viewModel.getCurrentTag().getName(), ":", entity.getName());

            // When a download click changes state, the callback asks DownloadItemUtils to refresh
            // this holder's item in this adapter.
            DownloadItemUtils.setupDownloadClick(context, btnDownload, entity, entrance,
                    "其他", location, exposureEvent, new Function0() {
                @Override
                public Object invoke() {
                    this.notifyItem();
                    return Unit.INSTANCE;
                }

                private void notifyItem() {
                    DownloadItemUtils.INSTANCE.notifyAdapterItem(holder, GameListAdapter.this);
                }
            });

            // Binds the game's current download state to the row through a GameItemHolder that
            // wraps the same binding.
            context = this.mContext;
            DownloadItemUtils.bindDownloadHolder(context, entity, new GameItemHolder(viewHolder.getBinding()));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).resetPadding();
            ((FooterViewHolder) holder).updateState(viewModel, isLoading, isNetworkError, isOver);
        }
    }

    /**
     * A null pageName is passed on as an empty string before the detail page for the clicked game
     * is opened.
     */
    public static final void onItemClick(GameListAdapter adapter, GameEntity entity, ExposureEvent exposureEvent, View view) {
        Context context = adapter.mContext;
        String pageName = adapter.pageName;
        if (pageName == null) {
            pageName = "";
        }

        GameDetailActivity.startGameDetailActivity(context, entity, pageName, exposureEvent);
    }

    @Nullable
    @Override
    public ExposureEvent findEvent(final int position) {
        // Returns null for a position that has not been bound yet, such as the footer.
        return exposureEvents.get(position);
    }

    @Nullable
    @Override
    public List<ExposureEvent> findEventList(final int position) {
        // This adapter records one event per row, so it never returns a list.
        return null;
    }

    @Override
    public void setData(@Nullable List<GameEntity> data) {
        // A null list skips indexing but is still passed on to super.setData.
        if (data != null) {
            int index = 0;

            for (int size = data.size(); index < size; ++index) {
                GameEntity item = data.get(index);
                String key = item.getId();

                for (ApkEntity apk : item.getApkList()) {
                    key = key + apk.getPackageNameText();
                }

                // Appending the position gives distinct keys to games that share an id and
                // packages; id g1 with packages a and b at position 3 gives key g1ab3, which maps
                // to 3.
                indexByKey.put(key + index, index);
            }
        }

        super.setData(data);
    }

    @Override
    public boolean areItemsTheSame(@Nullable GameEntity oldItem, @Nullable GameEntity newItem) {
        // Two rows count as the same item when their ids match; two null items, or two items with
        // null ids, also compare equal.
        return Intrinsics.areEqual(oldItem != null ? oldItem.getId() : null, newItem != null ? newItem.getId() : null);
    }

    /**
     * Removes the status's platform entry from each matching game's entry map, then redraws only
     * that row.
     */
    public void onDownloadStatus(@NotNull EBDownloadStatus status) {

        // Every key is scanned, and a key matches when it contains both the package name and the
        // game id, compared case-sensitively; one event can match several rows.
        for (String key : indexByKey.keySet()) {
            String packageName = status.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                String gameId = status.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    Integer index = this.indexByKey.get(key);
                    // The bounds check skips keys left from a longer earlier list that now point
                    // past the end of items.
                    if (index != null && this.items != null && index < this.items.size()) {
                        ((GameEntity) this.items.get(index)).getEntryMap().remove(status.getPlatform());
                        this.notifyItemChanged(index);
                    }
                }
            }
        }

    }

    /**
     * Stores the download under its platform in each matching game's entry map, replacing any
     * earlier entry for that platform, and redraws the row the same way onDownloadStatus does.
     */
    public void onDownloadUpdate(@NotNull DownloadEntity download) {
        for (String key : this.indexByKey.keySet()) {
            String packageName = download.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                String gameId = download.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    Integer index = this.indexByKey.get(key);
                    if (index != null && this.items != null && index < this.items.size()) {
                        ((GameEntity) this.items.get(index)).getEntryMap().put(download.getPlatform(), download);
                        this.notifyItemChanged(index);
                    }
                }
            }
        }

    }
}
