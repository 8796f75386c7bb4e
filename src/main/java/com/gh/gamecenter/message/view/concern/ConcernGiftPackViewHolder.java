/*
 * Binds one ConcernEntity into a RecyclerView row whose views are reached only through a
 * ConcernViewProvider, so the holder works with any ViewBinding the provider understands. bind
 * first lets the provider prepare the binding. It then fills the icon, name, follow view, title
 * and content, and finally attaches click handlers. Clicks on the icon or name report the row
 * position and game id to the ConcernItemListener, while a click elsewhere on the row reports the
 * position and the whole entity.
 */
package com.gh.gamecenter.message.view.concern;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.concern.ConcernItemListener;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.view.GameIconView;

import org.jetbrains.annotations.NotNull;

import follow.FollowManager;

import provider.ConcernViewProvider;

import com.therouter.TheRouter;

@SourceDebugExtension({"SMAP\nConcernGiftPackViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcernGiftPackViewHolder.kt\ncom/gh/gamecenter/message/view/concern/ConcernGiftPackViewHolder\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,53:1\n13309#2,2:54\n*S KotlinDebug\n*F\n+ 1 ConcernGiftPackViewHolder.kt\ncom/gh/gamecenter/message/view/concern/ConcernGiftPackViewHolder\n*L\n43#1:54,2\n*E\n"})
public final class ConcernGiftPackViewHolder extends BaseRecyclerViewHolder<ConcernEntity> {

    // Layout of this row; every view lookup in bind passes this binding to the provider.
    @NotNull
    public final ViewBinding binding;

    @NotNull
    public final ConcernViewProvider provider;

    // Receives the game clicks and whole-row clicks that bind sets up.
    @NotNull
    public final ConcernItemListener listener;

    public ConcernGiftPackViewHolder(@NotNull ViewBinding viewBinding, @NotNull ConcernViewProvider provider, @NotNull ConcernItemListener listener) {
        // The binding's root becomes itemView, so the row click set in bind covers the full
        // layout.
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = viewBinding;
        this.provider = provider;
        this.listener = listener;
    }

    // Reports a game click; a missing game is passed on as a null id rather than being skipped.
    public static final void onGameClick$lambda$1(ConcernGiftPackViewHolder concernGiftPackViewHolder, int i, SimpleGame simpleGame, View view) {
        Intrinsics.checkNotNullParameter(concernGiftPackViewHolder, "this$0");
        concernGiftPackViewHolder.listener.onGameClick(i, simpleGame != null ? simpleGame.getId() : null);
    }

    // Reports a whole-row click with the entity captured at bind time.
    public static final void onItemClick$lambda$2(ConcernGiftPackViewHolder concernGiftPackViewHolder, int i, ConcernEntity concernEntity, View view) {
        Intrinsics.checkNotNullParameter(concernGiftPackViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(concernEntity, "$concernEntity");
        concernGiftPackViewHolder.listener.onItemClick(i, concernEntity);
    }

    public final void bind(@NotNull ConcernEntity concernEntity, int i) {
        Intrinsics.checkNotNullParameter(concernEntity, "concernEntity");
        // Runs before any view lookup so the provider can prepare the binding for the getters
        // below.
        this.provider.initView(this.binding);
        SimpleGame game = concernEntity.getGame();
        View defaultIconView = null;
        View gameIconView = null;
        // With a game, its icon, label and overlay are shown; without one, only the entity's own
        // game icon is shown, with no label or overlay. In both branches the icon is drawn only if
        // the provider returns a GameIconView; any other view is left as it is.
        if (game != null) {
            View iconView = this.provider.getIconView(this.binding);
            if (iconView instanceof GameIconView) {
                gameIconView = iconView;
            }
            GameIconView gameIcon = (GameIconView) gameIconView;
            if (gameIcon != null) {
                gameIcon.displayIcon(game.getIcon(), game.getIconLabel(), game.getIconOverlay());
            }
        } else {
            View iconView = this.provider.getIconView(this.binding);
            if (iconView instanceof GameIconView) {
                defaultIconView = iconView;
            }
            GameIconView defaultIcon = (GameIconView) defaultIconView;
            if (defaultIcon != null) {
                defaultIcon.displayIcon(concernEntity.getGameIcon(), null, null);
            }
        }
        TextView nameView = this.provider.getNameView(this.binding);
        // A missing game or name becomes the empty string, so a recycled row never keeps the
        // previous item's name.
        String name = game != null ? game.getName() : null;
        if (name == null) {
            name = "";
        }
        nameView.setText(name);
        // Follow state is bound only when TheRouter returns a FollowManager; otherwise the follow
        // view is left untouched.
        FollowManager followManager = (FollowManager) TheRouter.get(FollowManager.class);
        if (followManager != null) {
            followManager.bind(this.provider.getFollowView(this.binding), concernEntity.getFollowInfo());
        }
        this.provider.getTitleView(this.binding).setText(concernEntity.getTitle());
        this.provider.getContentView(this.binding).setText(concernEntity.getContent());
        // Listeners are set again on every bind so they capture the current position i and game,
        // not those of an item this holder showed earlier.
        for (View clickView : new View[]{this.provider.getIconView(this.binding), this.provider.getNameView(this.binding)}) {
            clickView.setOnClickListener(v -> onGameClick$lambda$1(this, i, game, v));
        }
        this.itemView.setOnClickListener(v -> onItemClick$lambda$2(this, i, concernEntity, v));
    }
}
