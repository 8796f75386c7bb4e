/*
 * Shows a list of games followed by one footer row, styling each game row by its position so the
 * rows read as one rounded card. Binding a game row fills the shared game item layout and wires
 * its download button with position-based log text and a callback that rebinds the row. A tap on
 * the row records an analytics event, opens the game detail screen and then runs the caller's
 * callback. The games list is stored as given, so the item count follows whatever the owner puts
 * in it.
 */
package com.gh.gamecenter.home.skip;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import app.analytics.DownloadItemUtils;
import helper.AnalyticsTracker;

import java.util.ArrayList;

import ma.SearchLogFormatter;

public final class LanveLorAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * View type for game rows; the footer uses 101, which getItemViewType returns for the last
     * position.
     */
    private static final int VIEW_TYPE_GAME = 100;

    @NotNull
    public final Context context;
    @NotNull
    public final ArrayList<GameEntity> games;
    @NotNull
    public final Function0<Unit> itemClickCallback;

    public LanveLorAdapter(@NotNull Context context, @NotNull ArrayList<GameEntity> games,
            @NotNull Function0<Unit> itemClickCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        this.context = context;
        this.games = games;
        this.itemClickCallback = itemClickCallback;
    }


    @Override
    public int getItemCount() {
        // With an empty list the count is 1, so only the footer row is shown.
        return this.games.size() + 1; // + 1 为底部 footer
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 games the count is 4, positions 0 to 2
        // are games and position 3 is the footer.
        if (position == getItemCount() - 1) return 101;
        return VIEW_TYPE_GAME;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @NotNull
    public final ArrayList<GameEntity> getGames() {
        return games;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof GameItemViewHolder) {
            // position is always below games.size() here because the footer takes the last slot.
            final GameEntity entity = games.get(position);

            // 绑定数据
            GameSubjectData subjectData = entity.getSubjectData();
            // The module name falls back to an empty string when the subject data or its brief
            // style is missing.
            String moduleName = subjectData != null && subjectData.getBriefStyle() != null ? subjectData.getBriefStyle() : "";
            final GameItemViewHolder gameItemHolder = (GameItemViewHolder) holder;
            gameItemHolder.bind(entity, moduleName, false, false);
            gameItemHolder.updateServerType(entity);

            // One game gets a single background, two games get a top-rounded half and a
            // bottom-rounded half, and longer lists also get square middle rows with 8dp vertical
            // padding.
            if (games.size() == 1) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131230868));
            } else if (games.size() == 2) {
                if (position == 0) {
                    holder.itemView.setPadding(ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f));
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_shape_white_radius_8_top_only));
                } else {
                    holder.itemView.setPadding(ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f));
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_shape_white_radius_8_bottom_only));
                }
            } else {
                if (position == 0) {
                    holder.itemView.setPadding(ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f));
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_shape_white_radius_8_top_only));
                } else if (position == getItemCount() - 2) {
                    holder.itemView.setPadding(ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(16f));
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_shape_white_radius_8_bottom_only));
                } else {
                    holder.itemView.setPadding(ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f), ExtensionsKt.dpToPx(16f), ExtensionsKt.dpToPx(8f));
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_shape_white));
                }
            }

            // 下载按钮
            DownloadItemUtils.setupDownloadClick(context, gameItemHolder.getBinding().downloadBtn,
                    entity,
                    SearchLogFormatter.buildString("应用跳转:", subjectData != null ? subjectData.getName() : null, "-列表[", String.valueOf(position + 1), "])"),
                    "其他", SearchLogFormatter.buildString("应用跳转-", subjectData != null ? subjectData.getName() : null, ":", entity.getName()), null,
                    () -> { LanveLorAdapter.this.notifyItemChanged(position); return Unit.INSTANCE; }, null, null,
                    () -> AnalyticsTracker.trackEvent("external_show", "下载游戏", entity.getId(), entity.getName()));

            // Binds the game's download state onto the row's button and labels.
            DownloadItemUtils.bindDownloadHolder(context, entity,
                    new GameViewHolder(gameItemHolder.getBinding()));

            // The listener captures the entity from this bind, records the click, opens the game
            // detail with the source '应用跳转', and only then invokes itemClickCallback.
            holder.itemView.setOnClickListener(new View.OnClickListener() {


       public final void onClick(View view) {
           AnalyticsTracker.trackEvent("external_show", "点击游戏", entity.getId(), entity.getName());
           GameDetailActivity.startGameDetailActivity(context, entity, "应用跳转", null, false, false, false, null);
           itemClickCallback.invoke();
       }
   });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder mHolder = (FooterViewHolder) holder;
            // The footer is shown in the state chosen by the flags (false, false, true), and its
            // hint text is restyled to 12sp with a fixed color resource.
            mHolder.showState(false, false, true);
            mHolder.getHintView().setTextColor(ContextCompat.getColor(context, 2131100642));
            mHolder.getHintView().setTextSize(12f);
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder mHolder;
        if (viewType == VIEW_TYPE_GAME) {
            // Game rows inflate a fixed layout resource and bind it to GameItemBinding, so that
            // layout must match the binding.
            GameItemBinding binding = GameItemBinding.bind(this.inflater.inflate(2131558972, parent, false));
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            mHolder = new GameItemViewHolder(binding);
        } else {
            // 这里 只需要 footerViewHolder
            View footerView = this.inflater.inflate(2131559630, parent, false);
            // Any view type other than VIEW_TYPE_GAME gets a footer holder, which matches
            // getItemViewType returning only 100 or 101.
            mHolder = new FooterViewHolder(footerView);
        }
        return mHolder;
    }
}
