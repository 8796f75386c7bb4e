/*
 * Binds a gift-pack concern item into a ViewBinding whose views are reached only through a
 * GiftPackProvider, so one holder works with any layout the provider can map. bind fills the game
 * icon, game name, time, name and content, then wires the clicks: the icon and game name report a
 * game click, and the whole row reports a gift click to the ConcernItemListener.
 */
package app.concern;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.view.GameIconView;

import app.navigation.TimeFormatter;
import app.bridge2.GiftPackProvider;
import com.therouter.TheRouter;
import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

public final class ConcernGiftPackViewHolder extends ItemViewHolder<ConcernEntity> {
    @NotNull
    public final ViewBinding binding;
    @NotNull
    public final GiftPackProvider provider;
    @NotNull
    public final ConcernItemListener listener;

    public ConcernGiftPackViewHolder(@NotNull ViewBinding binding, @NotNull GiftPackProvider provider, @NotNull final ConcernItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.provider = provider;
        this.listener = listener;
    }

    public final void bind(@NotNull final ConcernEntity concernEntity, final int position) {
        String gameName;
        // The provider resets the binding before anything is filled, since a holder is reused for
        // other items.
        this.provider.reset(this.binding);
        final SimpleGame game = concernEntity.getGame();
        GameIconView gameIconView = null;
        // With a game, the icon uses its raw-or-regular icon plus subscript and float; without
        // one, it uses the item's own game icon with neither. In both cases nothing is set unless
        // the provider's icon view is a GameIconView.
        if (game != null) {
            View iconView = this.provider.getIconView(this.binding);
            if (iconView instanceof GameIconView) {
                gameIconView = (GameIconView) iconView;
            }
            if (gameIconView != null) {
                gameIconView.setIcon(game.getRawIconOrIcon(), game.getIconSubscript(), game.getIconFloat());
            }
        } else {
            View iconView = this.provider.getIconView(this.binding);
            if (iconView instanceof GameIconView) {
                gameIconView = (GameIconView) iconView;
            }
            if (gameIconView != null) {
                gameIconView.setIcon(concernEntity.getGameIcon(), null, null);
            }
        }
        TextView gameNameView = this.provider.getGameNameView(this.binding);
        // A missing game or a null base name shows an empty name.
        if (game == null || (gameName = game.getBaseName()) == null) {
            gameName = "";
        }
        gameNameView.setText(gameName);
        TimeFormatter timeFormatter = TheRouter.get(TimeFormatter.class);
        // The time is bound only when a TimeFormatter service is registered.
        if (timeFormatter != null) {
            timeFormatter.bindDuration(this.provider.getTimeView(this.binding), concernEntity.getTime());
        }
        this.provider.getNameView(this.binding).setText(concernEntity.getName());
        this.provider.getContentView(this.binding).setText(concernEntity.getContent());
        // The click handlers capture the position passed to bind, not the holder's current adapter
        // position.
        View[] clickViews = {this.provider.getIconView(this.binding), this.provider.getGameNameView(this.binding)};
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConcernGiftPackViewHolder.onGameViewClick(ConcernGiftPackViewHolder.this, position, game, view);
                }
            });
        }
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConcernGiftPackViewHolder.onItemViewClick(ConcernGiftPackViewHolder.this, position, concernEntity, view);
            }
        });
    }

    public static final void onGameViewClick(ConcernGiftPackViewHolder holder, int position, SimpleGame simpleGame, View view) {
        // A null game is passed on as null, and ConcernFragment.onGameClick drops it.
        holder.listener.onGameClick(position, simpleGame != null ? simpleGame.toGameEntity() : null);
    }

    public static final void onItemViewClick(ConcernGiftPackViewHolder holder, int position, ConcernEntity concernEntity, View view) {
        holder.listener.onGiftClick(position, concernEntity);
    }
}
