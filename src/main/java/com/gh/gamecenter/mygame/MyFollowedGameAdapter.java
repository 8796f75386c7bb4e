/*
 * Shows the user's followed games as a list of game cards with one footer row at the end. Each
 * bind styles the card, fills rating, subtitle, tags, actions and the follow button from a
 * GameEntity, and stores an exposure event under the row's position. findEvent reads that event
 * back, and a click passes it on to the game detail screen. The footer shows a fixed end-of-list
 * hint and asks the view model to reload on click, but only when the adapter reports a network
 * error.
 */
package com.gh.gamecenter.mygame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.EventLogUtils;
import app.download8.GameDownloadViews;
import app.exposure.ExposureLookup;
import app.install.GameItemViewHolder;
import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.ItemFollowedGameBinding;
import com.gh.gamecenter.databinding.RecyclerMyReserveBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.view.GameIconView;

import java.util.List;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

/**
 * Implements ExposureLookup so exposure tracking can map a row position to the event recorded when
 * that row was bound.
 */
public final class MyFollowedGameAdapter extends BaseListAdapter<GameEntity> implements ExposureLookup {

    /**
     * Fixed in the constructor and passed both to bindActions and to the detail screen on click.
     */
    @NonNull
    public final String sourceName;

    @NonNull
    public MyFollowedGameViewModel viewModel;

    /**
     * Keyed by adapter position and filled only inside onBindViewHolder, so only positions that
     * have been bound have an entry.
     */
    @NonNull
    public final SparseArray<ExposureEvent> exposureEvents;

    public MyFollowedGameAdapter(@NonNull final Context context, @NonNull MyFollowedGameViewModel myFollowedGameViewModel) {
        super(context);
        this.viewModel = myFollowedGameViewModel;
        this.sourceName = "(我的关注)";
        this.exposureEvents = new SparseArray<>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyFollowedGameViewHolder) {
            // The footer is always the last row, so every game row position from 0 to size-1
            // indexes items directly.
            GameEntity gameEntity = this.items.get(position);

            RecyclerMyReserveBinding gameItem = ((MyFollowedGameViewHolder) viewHolder).getBinding().gameItemIncluded;
            // Colors and backgrounds are set on every bind so that a recycled holder always shows
            // this adapter's styling.
            gameItem.getRoot().setBackground(null);
            gameItem.gameKaifuType.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.primary_theme, gameItem.getRoot().getContext()));
            gameItem.gameName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, gameItem.getRoot().getContext()));
            gameItem.gameDes.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameItem.getRoot().getContext()));
            gameItem.recommendStarPref.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameItem.getRoot().getContext()));

            ItemFollowedGameBinding binding = ((MyFollowedGameViewHolder) viewHolder).getBinding();
            binding.cardContainer.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_shape_space_radius_8, gameItem.getRoot().getContext()));
            gameItem.gameIconView.setGame(gameEntity);
            // The same comment-count test drives the size, icon, padding, text and color of the
            // rating. With more than 3 comments it shows the star score at 12sp with the rating
            // icon, 8dp right padding and theme text color. With 3 or fewer comments the text is
            // empty, there is no icon and the size is 10sp. For example, 4 comments and star 8.5
            // shows "8.5", while star 10.0 shows "10" instead of "10.0".
            gameItem.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12.0f : 10.0f);
            GameDownloadViews.bindGameName(gameItem.gameName, gameEntity, false);
            GameDownloadViews.bindTestTags(gameItem.labelList, gameEntity, "");
            TextView ratingView = gameItem.gameRating;
            Drawable d = null;
            if (gameEntity.getCommentCount() > 3) {
                d = ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating);
            }
            com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawables(ratingView, d);
            gameItem.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dpToPxFloat(8.0f) : 0, 0);
            gameItem.gameRating.setText(gameEntity.getCommentCount() > 3 ? (gameEntity.getStar() == 10.0f ? "10" : String.valueOf(gameEntity.getStar())) : "");
            gameItem.gameRating.setTextColor(gameEntity.getCommentCount() > 3 ? ExtensionsKt.getColorWithContext(R.color.text_theme, this.mContext) : ExtensionsKt.getColorWithContext(R.color.primary_theme, this.mContext));
            gameItem.gameDes.setText(gameEntity.getBrief());
            gameItem.recommendStar.setRating(gameEntity.getRecommendStar());
            GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
            TextView subtitleView = gameItem.gameSubtitleTv;
            GameItemViewHolder.Companion.bindSubtitleFullDefaults(companion, gameEntity, subtitleView, null, null, false, null, false, null, 252, null);

            binding.getRoot().setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.getRoot().getContext()));

            // The forum, trends and comments count labels all get the same secondary text color.
            for (TextView countView : CollectionsKt.listOf(new TextView[]{binding.forumTv, binding.trendsTv, binding.commentsTv})) {
                countView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, this.mContext));
            }

            MyFollowedGameViewHolder myFollowedGameViewHolder = (MyFollowedGameViewHolder) viewHolder;
            myFollowedGameViewHolder.bindTagView(gameEntity);
            myFollowedGameViewHolder.bindActions(gameEntity, this.sourceName, "关注Tab", "关注Tab_新");
            myFollowedGameViewHolder.bindFollowButton(gameEntity, this.viewModel);
            // SparseArray.append falls back to a normal put when the key is not above every
            // existing key, so rebinding a position replaces its earlier event.
            ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, CollectionsKt.listOf(new ExposureSource("我的游戏", "关注")), null, ExposureAction.EXPOSURE);
            this.exposureEvents.append(position, exposureEvent);
            // The listener captures this bind's entity and event, so a click reports the event
            // created for the data now shown in the row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String path = "关注Tab";
                    String newPath = "关注Tab_新";
                    GameEntity entity = gameEntity;
                    MyFollowedGameAdapter adapter = MyFollowedGameAdapter.this;
                    ExposureEvent event = exposureEvent;
                    MyFollowedGameAdapter.onItemClick(path, newPath, entity, adapter, event, view);
                }
            });

            // The auto-download tip and the edit icon are hidden on every game row in this list.
            TextView autoDownloadTipsView = ((MyFollowedGameViewHolder) viewHolder).getBinding().gameItemIncluded.tvAutoDownloadTips;
            ExtensionsKt.goneIf(autoDownloadTipsView, true);

            ImageView editView = ((MyFollowedGameViewHolder) viewHolder).getBinding().gameItemIncluded.ivEdit;
            ExtensionsKt.goneIf(editView, true);
        } else if (viewHolder instanceof FooterViewHolder) {
            // The footer's loading bar is hidden and a fixed end-of-list text is set each time it
            // is bound.
            FooterViewHolder progressStateView = (FooterViewHolder) viewHolder;
            progressStateView.resetPadding();
            progressStateView.getLoadingBar().setVisibility(View.GONE);
            progressStateView.getHintView().setText("没有更多了");
            // Clicking the footer does nothing unless isNetworkError is true; in that case it
            // retries the load.
            progressStateView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MyFollowedGameAdapter.onRetryClick(MyFollowedGameAdapter.this, view);
                }
            });
        }
    }

    /**
     * Logs a game detail content event, using an empty string when the name is null, and then
     * opens the detail screen with the game id, sourceName and the row's exposure event.
     */
    public static final void onItemClick(String path, String newPath, GameEntity gameEntity, MyFollowedGameAdapter myFollowedGameAdapter, ExposureEvent exposureEvent, View view) {
        EventLogUtils companion = EventLogUtils.INSTANCE;
        String gameId = gameEntity.getId();
        String gameName = gameEntity.getName();
        companion.logGameContentEvent("游戏详情", gameId, gameName != null ? gameName : "");
        GameDetailActivity.startGameDetailActivity(myFollowedGameAdapter.mContext, gameEntity.getId(), myFollowedGameAdapter.sourceName, exposureEvent);
    }

    @Override
    @NonNull
    public ExposureEvent findEvent(int i) {
        ExposureEvent event = this.exposureEvents.get(i);
        return event;
    }

    @Override
    @Nullable
    public List<ExposureEvent> findEventList(int i) {
        return null;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // Only view type 2 gets the game card layout; any other type, including the footer's 101,
        // gets the footer layout.
        if (i == 2) {
            ItemFollowedGameBinding itemFollowedGameBinding = ItemFollowedGameBinding.bind(this.inflater.inflate(R.layout.item_followed_game, viewGroup, false));
            holder = new MyFollowedGameViewHolder(itemFollowedGameBinding);
        } else {
            View view = this.inflater.inflate(R.layout.refresh_footerview, viewGroup, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    public static final void onRetryClick(MyFollowedGameAdapter myFollowedGameAdapter, View view) {
        // Retries with LoadType.RETRY only after a network error, so an ordinary end of list is
        // not reloaded.
        if (myFollowedGameAdapter.isNetworkError()) {
            myFollowedGameAdapter.viewModel.loadData(LoadType.RETRY);
        }
    }

    /**
     * The view model is mutable, so the next bind or retry after setViewModel uses the new one.
     */
    @NonNull
    public final MyFollowedGameViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@NonNull MyFollowedGameViewModel myFollowedGameViewModel) {
        this.viewModel = myFollowedGameViewModel;
    }

    // One extra row for the footer when there are games.
    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so an empty list shows no footer at all. For example,
        // 5 games gives 6 rows.
        List list = this.items;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return 1 + this.items.size();
    }

    // The last row is the footer.
    @Override
    public int getItemViewType(int i) {
        // With 5 games, getItemCount is 6, so position 5 gets type 101 and positions 0 to 4 get
        // type 2.
        return i == getItemCount() + -1 ? 101 : 2;
    }
}
