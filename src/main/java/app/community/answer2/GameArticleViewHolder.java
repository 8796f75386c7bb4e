/*
 * Binds one article row for a followed game and turns its taps into calls on a GameArticleListener
 * supplied by the host. bind fills the texts and the game icon and shows at most the first image
 * through the image container. It also sets new click listeners on every bind, so a recycled
 * holder reports the article and game it was last bound to. Taps on the image open
 * ImageViewerActivity directly. The icon, game name, row, comment and share views hand the bound
 * data to the listener, and share first turns the article into a ConcernEntity through
 * buildConcernEntity.
 */
package app.community.answer2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding;
import com.gh.gamecenter.entity.FollowDynamicEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.analytics.ArticleUiUtils;

@SourceDebugExtension("SMAP\nGameArticleViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameArticleViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/GameArticleViewHolder\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,105:1\n1549#2:106\n1620#2,3:107\n13309#3,2:110\n*S KotlinDebug\n*F\n+ 1 GameArticleViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/GameArticleViewHolder\n*L\n32#1:106\n32#1:107,3\n58#1:110,2\n*E\n")
public final class GameArticleViewHolder extends RecyclerView.ViewHolder {
   /**
    * The row's view binding; its root is the itemView given to RecyclerView, and bind reaches
    * every child view through it.
    */
   @NotNull
   public final RecyclerGameArticleBinding binding;
   /**
    * Receives the game, article, comment and share events; one listener serves every article this
    * holder is bound to.
    */
   @NotNull
   public final GameArticleViewHolder.GameArticleListener listener;

   public GameArticleViewHolder(@NotNull RecyclerGameArticleBinding binding, @NotNull GameArticleViewHolder.GameArticleListener listener) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.binding = binding;
      this.listener = listener;
   }

   /**
    * Copies the article's id, short id, title, content (as the brief), images and game icon into a
    * new ConcernEntity. The SimpleGame it attaches gets only the game's name from this method. It
    * is called from the share button's callback, so each share tap that reaches the callback
    * builds a new entity.
    */
   public final ConcernEntity buildConcernEntity(FollowDynamicEntity.Article article) {
      SimpleGame game = new SimpleGame(null, null, null, null, null, false, 0, null, null, null, null, null, null,
              null, null, false, null, null, null, null, 1048575, null);
      game.setName(article.getGame().getName());
      ConcernEntity entity = new ConcernEntity();
      entity.setId(article.getId());
      entity.setTitle(article.getTitle());
      entity.setBrief(article.getContent());
      entity.setGame(game);
      entity.setGameIcon(article.getGame().getIcon());
      entity.setImg(article.getImages());
      entity.setShortId(article.getShortId());
      return entity;
   }

   // $FF: synthetic method
   public static final GameArticleViewHolder.GameArticleListener access$getListener$p(GameArticleViewHolder $this) {
      // Lets the share callback in bind reach the listener field and buildConcernEntity.
      return $this.listener;
   }

   // $FF: synthetic method
   public static final ConcernEntity access$buildConcernEntity(GameArticleViewHolder $this, FollowDynamicEntity.Article article) {
      return $this.buildConcernEntity(article);
   }

   /**
    * Must run each time the holder is shown for an article: it overwrites the texts, the icon, the
    * image container and all five click listeners, so nothing from the previous article is left in
    * them.
    */
   public final void bind(@NotNull FollowDynamicEntity.Article article) {
      Intrinsics.checkNotNullParameter(article, "article");
      // Captured by the icon and name listeners, so they report the game of this bind.
      final GameEntity entity = article.getGame();
      this.binding.tvGameName.setText(entity.getName());
      this.binding.ivIcon.setGame(entity);
      this.binding.tvTime.setText(ArticleUiUtils.formatRelativeTime(article.getTime()));
      this.binding.tvTitle.setText(article.getTitle());
      this.binding.tvDescription.setText(article.getContent());

      // Only the first image is shown
      List<String> shownImages = CollectionsKt.take(article.getImages(), 1);
      // Capacity is the size of shownImages, here 0 or 1; the 10 would only apply to an iterable
      // of unknown size.
      ArrayList<ImageContainerView.ImageContainerData.ImageInfo> imageList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownImages, 10));

      for (String url : shownImages) {
         imageList.add(new ImageContainerView.ImageContainerData.ImageInfo(url, 3, 2));
      }

      // The last argument is true only when an image was kept. An article with three images yields
      // one ImageInfo and true; an article with none yields an empty list and false.
      final ImageContainerView.ImageContainerData containerData = new ImageContainerView.ImageContainerData("", false, imageList, null, !imageList.isEmpty());
      this.binding.ivImagesContainer.bind(containerData, new ImageContainerView.ImageActionListener() {
         @Override
         public void onImagesClick(@NotNull List<String> images, int position, @NotNull ArrayList<SimpleDraweeView> imageViewList) {
            Intrinsics.checkNotNullParameter(images, "images");
            Intrinsics.checkNotNullParameter(imageViewList, "imageViewList");
            // Opens the viewer with all images passed in, starting at the tapped position. It also
            // hands over the container's image views and uses the context of the binding root at
            // tap time.
            ImageViewerActivity.Companion companion = ImageViewerActivity.Companion;
            Context context = GameArticleViewHolder.this.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Intent intent = companion.createIntentFromViews(context, com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(images), position, imageViewList, "");
            GameArticleViewHolder.this.getBinding().getRoot().getContext().startActivity(intent);
         }

         @Override
         public void onImageClick(@NotNull String videoId) {
            Intrinsics.checkNotNullParameter(videoId, "videoId");
         }
      });
      // The icon and the game name open the game, not the article, because their own listener
      // takes the tap before the row's listener can.
      View[] gameViews = new View[]{(View)this.binding.ivIcon, (View)this.binding.tvGameName};
      int index = 0;

      for(int count = gameViews.length; index < count; ++index) {
         View gameView = gameViews[index];
         // Each listener reads the listener field when tapped and passes the game captured at bind
         // time.
         gameView.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
               GameArticleViewHolder.this.listener.onGameClick(entity);
            }
         }));
      }

      // Tapping the row opens the article. The icon, game name, comment and share views have their
      // own listeners, so their taps do not reach this one.
      this.itemView.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            GameArticleViewHolder.this.listener.onArticleClick(article);
         }
      }));
      this.binding.tvComment.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            GameArticleViewHolder.this.listener.onCommentClick(article);
         }
      }));
      this.binding.tvShare.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            // The conversion and the onConcernAdded call run inside invokeIfNotRecent with 800;
            // onConcernAdded is how the share tap reaches the host.
            ExtensionsKt.invokeIfNotRecent(800, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  GameArticleViewHolder.access$getListener$p(GameArticleViewHolder.this).onConcernAdded(GameArticleViewHolder.access$buildConcernEntity(GameArticleViewHolder.this, article));
                  return Unit.INSTANCE;
               }
            });
         }
      }));
   }

   @NotNull
   public final RecyclerGameArticleBinding getBinding() {
      return this.binding;
   }

   /**
    * Implemented by the host; apart from opening the image viewer, the holder only reports taps
    * through these callbacks.
    */
   public interface GameArticleListener {
      void onArticleClick(@NotNull FollowDynamicEntity.Article article);

      void onCommentClick(@NotNull FollowDynamicEntity.Article article);

      void onConcernAdded(@NotNull ConcernEntity concern);

      void onGameClick(@NotNull GameEntity game);
   }
}
