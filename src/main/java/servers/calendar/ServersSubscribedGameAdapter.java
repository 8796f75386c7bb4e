/*
 * Binds a list of GameEntity items into rows that show an icon, a name and a subtitle, each with
 * an unsubscribe button and a clickable row. The unsubscribe button forwards the game and its
 * bound position to the single UnsubscribeClickListener set through setOnUnsubscribeClickListener.
 * Tapping the row opens the game's detail screen, carrying an exposure event built during binding.
 */
package servers.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.install.GameItemViewHolder;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.ItemServersSubscribedGameBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.GameIconView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServersSubscribedGameAdapter extends BaseListAdapter<GameEntity> {
    /**
     * Null until setOnUnsubscribeClickListener is called.
     */
    @Nullable
    public UnsubscribeClickListener unsubscribeListener;

    @Override
    public int getItemCount() {
        // Counts only items, so this adapter has no header or footer rows.
        return this.items.size();
    }

    /**
     * Receives the tapped game and the adapter position it had when its row was bound.
     */
    public interface UnsubscribeClickListener {
        void onUnsubscribe(@NotNull GameEntity gameEntity, int i);
    }

    public ServersSubscribedGameAdapter(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only this adapter's ViewHolder is bound; any other holder type is left untouched.
        if (holder instanceof ViewHolder) {
            GameEntity gameEntity = (GameEntity) this.items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            GameIconView gameIconView = viewHolder.getBinding().icon;
            Intrinsics.checkNotNull(gameEntity);
            gameIconView.setGame(gameEntity);
            viewHolder.getBinding().gameName.setText(gameEntity.getName());
            GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
            TextView textView = viewHolder.getBinding().subtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "subtitle");
            GameItemViewHolder.bindSubtitleFull(gameEntity, textView);
            // A new exposure event with one fixed source pair is created on each bind, and the row
            // click below passes that same instance to the detail screen.
            ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, CollectionsKt.listOf(new ExposureSource("开服管理", "游戏订阅")), null, app.exposure2.ExposureAction.EXPOSURE);
            // The lambdas capture gameEntity and position as they were in this bind call. A later
            // bind of the same holder replaces both listeners.
            viewHolder.getBinding().subscribe.setOnClickListener(view -> onUnsubscribeClick(this, gameEntity, position, view));
            viewHolder.getBinding().getRoot().setOnClickListener(view -> onItemClick(this, gameEntity, exposureEvent, view));
        }
    }

    public static final void onUnsubscribeClick(ServersSubscribedGameAdapter this$0, GameEntity $gameEntity, int $position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UnsubscribeClickListener unsubscribeClickListener = this$0.unsubscribeListener;
        // With no listener set, the tap does nothing.
        if (unsubscribeClickListener != null) {
            Intrinsics.checkNotNull($gameEntity);
            unsubscribeClickListener.onUnsubscribe($gameEntity, $position);
        }
    }

    public static final void onItemClick(ServersSubscribedGameAdapter this$0, GameEntity $gameEntity, ExposureEvent $exposureEvent, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($exposureEvent, "$exposureEvent");
        Context context = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        // Opens the detail screen with the game id, a fixed source label and the exposure event
        // from the bind.
        GameDetailActivity.startGameDetailActivity(context, $gameEntity.getId(), "开服管理-游戏订阅", $exposureEvent);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent but not attached, because RecyclerView attaches item views
        // itself.
        ItemServersSubscribedGameBinding binding = ItemServersSubscribedGameBinding.inflate(ExtensionsKt.layoutInflaterOf(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemServersSubscribedGameBinding binding;

        public ViewHolder(@NotNull ItemServersSubscribedGameBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        @NotNull
        public final ItemServersSubscribedGameBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Replaces any earlier listener, since only one listener is held at a time.
     */
    public final void setOnUnsubscribeClickListener(@NotNull UnsubscribeClickListener onUnsubscribeClickListener) {
        Intrinsics.checkNotNullParameter(onUnsubscribeClickListener, "onUnsubscribeClickListener");
        this.unsubscribeListener = onUnsubscribeClickListener;
    }
}
