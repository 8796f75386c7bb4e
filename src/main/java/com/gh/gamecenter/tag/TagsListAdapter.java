/*
 * Lists the games for the current tag, followed by a single footer row that shows load-more and
 * retry state from the view model. Each bound game gets an exposure event keyed by position, a
 * click that opens its detail page, and a download button bound with a log location built from the
 * tag name and its 1-based rank. setData builds keyIndexMap, which maps a key made from the game
 * ID, its package names and the index to the row position. The two download callbacks search that
 * map to update the matching game's entry map and refresh only that row.
 */
package com.gh.gamecenter.tag;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;

import download.DownloadHelper;

import com.gh.download.DownloadEntity;

import com.gh.common.exposure.IExposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ma.SearchLogFormatter;

public final class TagsListAdapter extends ListAdapter<GameEntity> implements IExposable {
    @NotNull
    public final TagsListViewModel mViewModel;
    @Nullable
    public final String source;
    /**
     * Exposure events by adapter position, filled during binding and read back by
     * getExposureEvent.
     */
    public final @NotNull SparseArray<ExposureEvent> exposureEvents;
    /**
     * Keys from setData mapped to their row index. Entries from earlier lists stay until
     * clearKeyIndexMap is called.
     */
    public final @NotNull HashMap<String, Integer> keyIndexMap;

    public TagsListAdapter(@NotNull Context context, @NotNull TagsListViewModel mViewModel, @Nullable String source) {
        super(context);
        this.mViewModel = mViewModel;
        this.source = source;
        this.exposureEvents = new SparseArray<>();
        this.keyIndexMap = new HashMap<>();
    }

    /**
     * A key matches when it contains both the status package name and the game ID,
     * case-sensitively. For example, game "g1" with packages "com.a" and "com.b" at index 3 has
     * key "g1com.acom.b3", and status ("com.b","g1") matches it. The matching platform entry is
     * removed, and an index past the current data is skipped.
     */
    public final void onDownloadStatusChanged(@NotNull EBDownloadStatus status) {
        Iterator<String> iterator = this.keyIndexMap.keySet().iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            String packageName = status.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                String gameId = status.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    Integer index = this.keyIndexMap.get(key);
                    if (index != null && this.dataList != null && index < this.dataList.size()) {
                        this.dataList.get(index).getEntryMap().remove(status.getPlatform());
                        this.notifyItemChanged(index);
                    }
                }
            }
        }

    }

    /**
     * Uses the same key match as onDownloadStatusChanged, but stores the download under its
     * platform so the row's button can show its state.
     */
    public final void onDownloadChanged(@NotNull DownloadEntity download) {
        Iterator<String> iterator = this.keyIndexMap.keySet().iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            String packageName = download.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                String gameId = download.getGameId();
                if (StringsKt.contains(key, gameId, false)) {
                    Integer index = this.keyIndexMap.get(key);
                    if (index != null && this.dataList != null && index < this.dataList.size()) {
                        this.dataList.get(index).getEntryMap().put(download.getPlatform(), download);
                        this.notifyItemChanged(index);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer, but only when there is data. For example, 10
        // games give 11 rows, and no games give 0.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            return this.dataList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position gets type 101, which onCreateViewHolder turns into a footer; every
        // other position gets type 2, a game row. With 11 rows, position 10 is the footer.
        return position == this.getItemCount() - 1 ? 101 : 2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameItemViewHolder) {
            GameEntity gameEntity = this.dataList.get(position);
            GameItemViewHolder.bindWithDefaults$default((GameItemViewHolder)holder, gameEntity, null, false, false, 14, null);
            ((GameItemViewHolder)holder).updateServerType(gameEntity);
            // The first game row gets 16dp of top padding and later rows 8dp, so the list starts
            // with a larger gap.
            int top = position == 0 ? ExtensionsKt.dpToPx(16.0F) : ExtensionsKt.dpToPx(8.0F);
            holder.itemView.setPadding(ExtensionsKt.dpToPx(16.0F), top, ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(8.0F));
            ExposureSource locationExposureSource = new ExposureSource("标签详情", this.mViewModel.getCurrentTag().getName() + " + " + this.mViewModel.getFilterLabel());
            // The path is filled after the event is created: the view model's sources first, then
            // this tag-and-filter location.
            List eventPath = new ArrayList();
            ExposureEvent event = ExposureEvent.createEvent(gameEntity, eventPath, null, ExposureAction.EXPOSURE);
            eventPath.addAll(this.mViewModel.getExposureSources());
            eventPath.add(locationExposureSource);
            gameEntity.setExposureEvent(event);
            // SparseArray.append falls back to put for a position already present, so a rebind
            // replaces the old event.
            this.exposureEvents.append(position, event);
            holder.itemView.setOnClickListener((view) -> {
                TagsListAdapter.onItemClick(
                    this,
                    gameEntity,
                    event,
                    view
                );
            });
            Context context = this.mContext;
            DownloadButton downloadBtn = ((GameItemViewHolder)holder).getBinding().downloadBtn;
            // The log location joins the caller's source, the tag name and the 1-based list rank.
            String location = SearchLogFormatter.build(this.source, "+(标签详情[", this.mViewModel.getCurrentTag().getName(), "]:列表[", String.valueOf(position + 1), "])");
            String label = SearchLogFormatter.build(this.mViewModel.getCurrentTag().getName(), ":", gameEntity.getName());
            DownloadHelper.bindDownloadButton$default(context, downloadBtn, gameEntity, position, this, location, null, label, event, 64, null);
            Context itemContext = this.mContext;
            GameViewHolder gameViewHolder = new GameViewHolder(((GameItemViewHolder)holder).getBinding());
            DownloadHelper.bindGameItem$default(itemContext, gameEntity, gameViewHolder, null, false, null, false, null, 248, null);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).resetPadding();
            ((FooterViewHolder)holder).bindWithRetry(this.mViewModel, this.hasMore, this.isLoading, this.hasError);
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        if (viewType == 2) {
            Object companion = GameItemViewHolder.Companion;
            GameItemBinding binding = GameItemBinding.bind(this.inflater.inflate(2131558972, parent, false));
            holder = new GameItemViewHolder(binding);
        } else {
            View itemView = this.inflater.inflate(2131559630, parent, false);
            holder = new FooterViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void setData(@Nullable List<GameEntity> dataList) {
        if (dataList != null) {
            int index = 0;

            for(int size = dataList.size(); index < size; ++index) {
                GameEntity gameEntity = dataList.get(index);
                String key = gameEntity.getId();
                Iterator iterator = gameEntity.getApk().iterator();

                while(iterator.hasNext()) {
                    ApkEntity apkEntity = (ApkEntity)iterator.next();
                    key = key + apkEntity.getPackageName();
                }

                this.keyIndexMap.put(key + index, index);
            }
        }

        super.setData(dataList);
    }

    @Override
    public boolean areItemsTheSame(@Nullable GameEntity oldItem, @Nullable GameEntity newItem) {
        String oldId = oldItem != null ? oldItem.getId() : null;
        String newId = newItem != null ? newItem.getId() : null;
        return Intrinsics.areEqual(oldId, newId);
    }

    public final void clearKeyIndexMap() {
        this.keyIndexMap.clear();
    }

    @NotNull
    public final HashMap<String, Integer> getKeyIndexMap() {
        return this.keyIndexMap;
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents(int position) {
        return null;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent(int position) {
        return this.exposureEvents.get(position);
    }

    /**
     * Opens the game detail page with the tapped game's exposure event; a null source is passed as
     * "".
     */
    public static final void onItemClick(TagsListAdapter this$0, GameEntity entity, ExposureEvent exposureEvent, View view) {
        GameDetailActivity.Companion companion = GameDetailActivity.Companion;
        Context context = this$0.mContext;
        String source = this$0.source;
        if (source == null) {
            source = "";
        }

        companion.start(context, entity, source, exposureEvent);
    }
}
