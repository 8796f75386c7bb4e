/*
 * Binds one followed-news article to a row whose views are reached through an ArticleProvider, so
 * the layout stays behind that provider. bind wires clicks on the row and on the game icon, game
 * name, comment and share views to the ConcernItemListener, passing the row position and item. It
 * then fills the icon, name, time, title, text and images from the item.
 */
package app.concern;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.view.GameIconView;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.crash.ItemViewHolder;

import app.bridge2.ArticleProvider;

import app.navigation.TimeFormatter;

import com.therouter.TheRouter;

public final class ConcernArticleViewHolder extends ItemViewHolder<ConcernEntity> {
    public final ViewBinding binding;
    public final ArticleProvider provider;
    public final ConcernItemListener listener;

    
    public ConcernArticleViewHolder(ViewBinding binding,
                                    ArticleProvider provider,
                                    ConcernItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.provider = provider;
        this.listener = listener;
    }

    public void bind(final ConcernEntity item, final int position) {
        View rootRowView = binding.getRoot();
        // Listeners are set again on every bind, so they always carry the current item and
        // position.
        rootRowView.setOnClickListener(                (it) -> listener.onNewsClick(position, item));

        View[] gameViews = new View[]{provider.getGameIconView(this.binding), provider.getGameNameView(this.binding)};
        int count = 2;

        // The icon and the name share one handler: the item's game is converted to a game entity,
        // or null is passed when the item has no game.
        for(int i = 0; i < count; ++i) {
            View view = gameViews[i];
            view.setOnClickListener(                    (it) -> {
                ConcernItemListener itemListener = this.listener;
                SimpleGame clickedGame = item.getGame();
                itemListener.onGameClick(position, clickedGame != null ? clickedGame.toGameEntity() : null);
            });
        }

        provider.getCommentView(binding).setOnClickListener(                (it) -> listener.onComment(position, item));
        provider.getShareView(binding).setOnClickListener(                (it) -> listener.onShareClick(position, item));
        provider.getGiftPackView(this.binding);
        SimpleGame game = item.getGame();
        GameIconView iconView;
        // With a game attached, its raw icon is shown with its subscript and float decorations;
        // otherwise only the item's own game icon is used. Either way the icon is set only when
        // the provider's view is a GameIconView.
        if (game != null) {
            View gameIconView = provider.getGameIconView(this.binding);
            if (gameIconView instanceof GameIconView) {
                iconView = (GameIconView)gameIconView;
            } else {
                iconView = null;
            }

            if (iconView != null) {
                iconView.setIcon(game.getRawIconOrIcon(), game.getIconSubscript(), game.getIconFloat());
            }
        } else {
            View gameIconView = provider.getGameIconView(this.binding);
            if (gameIconView instanceof GameIconView) {
                iconView = (GameIconView)gameIconView;
            } else {
                iconView = null;
            }

            if (iconView != null) {
                iconView.setIcon(item.getGameIcon(), null, null);
            }
        }

        provider.getGameNameView(binding).setText(item.getGameName());
        // The time is bound only if a TimeFormatter is registered.
        TimeFormatter tf = TheRouter.get(TimeFormatter.class);
        if (tf != null) {
            tf.bindDuration(provider.getTimeView(binding), item.getTime());
        }
        provider.getTitleView(binding).setText(item.getTitle());
        TextView contentView = provider.getContentView(binding);
        // A brief, when present, is shown as HTML with up to 100 lines; otherwise the full content
        // is shown clipped to 5 lines.
        if (item.getBrief() != null) {
            contentView.setText(Html.fromHtml(item.getBrief()));
            contentView.setMaxLines(100);
        }else {
            contentView.setText(Html.fromHtml(item.getContent()));
            contentView.setMaxLines(5);
        }

        ArticleProvider articleProvider = this.provider;
        ViewBinding itemBinding = this.binding;
        List<String> images = item.getImg();
        // A missing image list becomes an empty one, so bindImages always receives a list.
        if (images == null) {
            images = CollectionsKt.emptyList();
        }

        articleProvider.bindImages(itemBinding, images);
    }
}
