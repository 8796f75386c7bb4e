/*
 * Binds one followed-game article entry to a row supplied through a ConcernViewProvider, which
 * hands out the row's views from whatever ViewBinding it was given. bind wires the row's click
 * targets to the ConcernItemListener and then fills the icon, game name, follow button, title,
 * HTML body and image strip. Each click is routed through a static onXxx$lambda$N helper that
 * forwards the bound position and item to the listener. The provider must return the same views
 * for the same binding on every call, since bind asks it for the icon view more than once.
 */
package com.gh.gamecenter.message.view.concern;

import android.text.Html;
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

import kotlin.collections.CollectionsKt;

import bridge.FollowManager;

import java.util.List;

import service.ConcernViewProvider;

import com.therouter.TheRouter;

@SourceDebugExtension("SMAP\nConcernArticleViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcernArticleViewHolder.kt\ncom/gh/gamecenter/message/view/concern/ConcernArticleViewHolder\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,68:1\n13309#2,2:69\n*S KotlinDebug\n*F\n+ 1 ConcernArticleViewHolder.kt\ncom/gh/gamecenter/message/view/concern/ConcernArticleViewHolder\n*L\n23#1:69,2\n*E\n")
public final class ConcernArticleViewHolder extends BaseRecyclerViewHolder<ConcernEntity> {

    @NotNull
    public final ViewBinding binding;

    @NotNull
    public final ConcernItemListener listener;

    @NotNull
    public final ConcernViewProvider provider;

    /**
     * The root view of the binding becomes the holder's item view. All three arguments are checked
     * up front, and each throws at once when null.
     */
    public ConcernArticleViewHolder(@NotNull ViewBinding binding, @NotNull ConcernViewProvider provider, @NotNull ConcernItemListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.provider = provider;
        this.listener = listener;
    }

    /**
     * The position and item are the ones captured at the last bind, so the click reports the row's
     * current data.
     */
    public static final void onItemClick$lambda$0(ConcernArticleViewHolder this$0, int position, ConcernEntity item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.listener.onItemClick(position, item);
    }

    /**
     * When the entry has no game, the listener gets a null GameEntity and must handle that itself.
     */
    public static final void onGameIconClick$lambda$1(ConcernArticleViewHolder this$0, int position, ConcernEntity item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ConcernItemListener itemListener = this$0.listener;
        SimpleGame game = item.getGame();
        itemListener.onGameIconClick(position, game != null ? game.toGameEntity() : null);
    }

    public static final void onCommentClick$lambda$2(ConcernArticleViewHolder this$0, int position, ConcernEntity item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.listener.onCommentClick(position, item);
    }

    public static final void onShareClick$lambda$3(ConcernArticleViewHolder this$0, int position, ConcernEntity item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.listener.onShareClick(position, item);
    }

    /**
     * Safe to call again on a recycled holder: every click listener is replaced and every shown
     * field is rewritten, so nothing from the previous item survives.
     */
    public final void bind(@NotNull final ConcernEntity item, final int position) {
        GameIconView gameIconView;
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConcernArticleViewHolder.onItemClick$lambda$0(ConcernArticleViewHolder.this, position, item, view);
            }
        });
        // The game icon and the game name share one handler, so tapping either one opens the same
        // game.
        for (View view : new View[]{this.provider.getGameIconView(this.binding), this.provider.getGameNameView(this.binding)}) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    ConcernArticleViewHolder.onGameIconClick$lambda$1(ConcernArticleViewHolder.this, position, item, view2);
                }
            });
        }
        this.provider.getCommentView(this.binding).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConcernArticleViewHolder.onCommentClick$lambda$2(ConcernArticleViewHolder.this, position, item, view2);
            }
        });
        this.provider.getShareView(this.binding).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConcernArticleViewHolder.onShareClick$lambda$3(ConcernArticleViewHolder.this, position, item, view2);
            }
        });
        // initViews runs after the listeners are set and before any content is filled in, so
        // whatever it resets is then overwritten with this item's data.
        this.provider.initViews(this.binding);
        SimpleGame game = item.getGame();
        // An attached game supplies the icon together with its subscript and float decorations.
        // Without one, the entry's own icon is shown with no decorations. In both cases nothing is
        // drawn unless the provider's icon view is a GameIconView.
        if (game != null) {
            View iconView = this.provider.getGameIconView(this.binding);
            GameIconView gameIconView2 = iconView instanceof GameIconView ? (GameIconView) iconView : null;
            if (gameIconView2 != null) {
                gameIconView2.displayGameIcon(game.getIcon(), game.getIconSubscript(), game.getIconFloat());
            }
        } else {
            View iconView = this.provider.getGameIconView(this.binding);
            if (iconView instanceof GameIconView) {
                gameIconView = (GameIconView) iconView;
            } else {
                gameIconView = null;
            }
            if (gameIconView != null) {
                gameIconView.displayGameIcon(item.getIcon(), null, (com.gh.gamecenter.common.entity.IconFloat) null);
            }
        }
        this.provider.getGameNameView(this.binding).setText(item.getGameName());
        // The follow button is left untouched when no FollowManager is registered with TheRouter.
        FollowManager followManager = TheRouter.get(FollowManager.class);
        if (followManager != null) {
            followManager.bindFollowState(this.provider.getFollowView(this.binding), item.getFollowState());
        }
        this.provider.getTitleView(this.binding).setText(item.getTitle());
        TextView contentView = this.provider.getContentView(this.binding);
        // Full content is rendered as HTML with up to 100 lines. When content is null, the brief
        // is used instead and capped at 5 lines.
        if (item.getContent() != null) {
            contentView.setText(Html.fromHtml(item.getContent()));
            contentView.setMaxLines(100);
        } else {
            contentView.setText(Html.fromHtml(item.getBrief()));
            contentView.setMaxLines(5);
        }
        ConcernViewProvider viewProvider = this.provider;
        ViewBinding viewBinding = this.binding;
        // A null image list is replaced by an empty one, so the provider always receives a list.
        List<String> images = item.getImages();
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        viewProvider.setImages(viewBinding, images);
    }
}
