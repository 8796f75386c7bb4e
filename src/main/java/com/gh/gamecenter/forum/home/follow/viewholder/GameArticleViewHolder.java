/*
 * Renders one game article in the follow feed and turns taps on its parts into listener calls.
 * bind fills in the game name, icon, relative time, title and text, and shows at most one image,
 * which opens a full-screen viewer when tapped. It also sets click handlers for the game, the row,
 * the more button and the add button. Each handler is a static method that receives the holder and
 * the game or article captured in bind. The add path first converts the article into a
 * ConcernEntity through toConcernEntity.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding;
import com.gh.gamecenter.feature.entity.MessageEntity.Article;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import kotlin.collections.CollectionsKt;

import app.analytics.ArticleUiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameArticleViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerGameArticleBinding binding;
    public final OnGameArticleActionListener listener;

    /**
     * Callbacks the hosting list implements. Each one receives the entity captured at this
     * holder's most recent bind.
     */
    public interface OnGameArticleActionListener {
        void onArticleAdded(ConcernEntity concernEntity);

        void onArticleClick(Article article);

        void onArticleMoreClick(Article article);

        void onGameClick(GameEntity gameEntity);
    }

    public GameArticleViewHolder(RecyclerGameArticleBinding binding, OnGameArticleActionListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }

    public final RecyclerGameArticleBinding getBinding() {
        return this.binding;
    }

    /**
     * Listeners are set again on every bind and replace the previous article's listeners, so a
     * recycled holder reports only the article it now shows.
     */
    public final void bind(final Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        // The article's game is used without a null check, for the name, the icon and later for
        // the conversion in toConcernEntity.
        final GameEntity game = article.getGame();
        this.binding.tvGameName.setText(game.getName());
        this.binding.ivIcon.displayGameIcon(game);
        this.binding.tvTime.setText(ArticleUiUtils.formatRelativeTime(article.getTime()));
        this.binding.tvTitle.setText(article.getTitle());
        this.binding.tvDescription.setText(article.getContent());
        // Only the first image is shown
        ArrayList arrayList = new ArrayList();
        // take(..., 1) gives an empty list when there are no images and one entry otherwise. For
        // example, three URLs produce a single Item for the first URL.
        Iterator<String> iterator = CollectionsKt.take(article.getImages(), 1).iterator();
        while (iterator.hasNext()) {
            arrayList.add(new ImageContainerView.ImageData.Item(iterator.next(), 3, 2));
        }
        // The flag after the item list is true only when an image exists, so it is false for an
        // article with no images.
        this.binding.ivImagesContainer.setData(new ImageContainerView.ImageData("", false, arrayList, null, !arrayList.isEmpty(), 8, null), new ImageContainerView.ImageClickListener() {
            @Override
            public void onImageClick(List<String> images, int position, ArrayList<SimpleDraweeView> list) {
                Intrinsics.checkNotNullParameter(images, "images");
                Intrinsics.checkNotNullParameter(list, "imageViewList");
                ImageViewerActivity.Companion companion = ImageViewerActivity.Companion;
                Context context = GameArticleViewHolder.this.getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The viewer gets the shown image URLs as an ArrayList, the tapped index and the
                // image views, with an empty string as the last argument.
                Intent intent = companion.createIntent(context, ExtensionsKt.toArrayList(images), position, list, "");
                // The intent is started from the root view's context, the same one used to build
                // it.
                GameArticleViewHolder.this.getBinding().getRoot().getContext().startActivity(intent);
            }

            @Override
            public void onVideoClick(String videoUrl) {
                Intrinsics.checkNotNullParameter(videoUrl, "videoId");
            }
        });
        // Both the icon and the game name open the game. Because the game name handles its own
        // clicks, tapping it never reaches the item-view listener that opens the article.
        for (View target : new View[]{this.binding.ivIcon, this.binding.tvGameName}) {
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    GameArticleViewHolder.onGameViewClick(GameArticleViewHolder.this, game, view);
                }
            });
        }
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameArticleViewHolder.onItemViewClick(GameArticleViewHolder.this, article, view);
            }
        });
        this.binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameArticleViewHolder.onMoreViewClick(GameArticleViewHolder.this, article, view);
            }
        });
        this.binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameArticleViewHolder.onAddViewClick(GameArticleViewHolder.this, article, view);
            }
        });
    }

    /**
     * The static handlers take the holder explicitly along with the values captured in bind. They
     * only check their arguments and forward them to the listener.
     */
    public static final void onGameViewClick(GameArticleViewHolder this$0, GameEntity game, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        this$0.listener.onGameClick(game);
    }

    public static final void onItemViewClick(GameArticleViewHolder this$0, Article article, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        this$0.listener.onArticleClick(article);
    }

    public static final void onMoreViewClick(GameArticleViewHolder this$0, Article article, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        this$0.listener.onArticleMoreClick(article);
    }

    public static final void onAddViewClick(final GameArticleViewHolder this$0, final Article article, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        // Repeated clicks within 800 ms are ignored
        ExtensionsKt.invokeIfNotThrottled(800, 0L, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // The conversion happens inside the throttled block, so a click the throttle
                // ignores builds no entity.
                GameArticleViewHolder.OnGameArticleActionListener listener = this$0.listener;
                ConcernEntity concernEntity = this$0.toConcernEntity(article);
                listener.onArticleAdded(concernEntity);
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Builds a ConcernEntity that carries the article's id, title, content, images and category,
     * plus the icon of its game. The SimpleGame gets only the game's name, and its other fields
     * keep their constructor values.
     */
    public final ConcernEntity toConcernEntity(Article article) {
        SimpleGame simpleGame = new SimpleGame(null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, null, null, null, 524287, null);
        simpleGame.setName(article.getGame().getName());
        ConcernEntity concernEntity = new ConcernEntity();
        concernEntity.setId(article.getId());
        concernEntity.setTitle(article.getTitle());
        concernEntity.setContent(article.getContent());
        concernEntity.setGame(simpleGame);
        concernEntity.setIcon(article.getGame().getIcon());
        concernEntity.setImages(article.getImages());
        concernEntity.setCategory(article.getCategory());
        return concernEntity;
    }
}
