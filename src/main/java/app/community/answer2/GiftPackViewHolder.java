/*
 * Binds one gift pack row for a followed game and reports its taps to a GiftPackListener. bind
 * fills the game, time, title, content and code only when the pack's SimpleGame converts to a
 * GameEntity. It then wires the icon and name to onGameClick, the copy button to onCodeCopied and
 * the whole row to onDorsaniaSelected. The static helpers hold the click logic that those listener
 * lambdas call.
 */
package app.community.answer2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerGiftPackBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import app.tracking.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.analytics.ArticleUiUtils;

@SourceDebugExtension("SMAP\nGiftPackViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GiftPackViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/GiftPackViewHolder\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,54:1\n13309#2,2:55\n*S KotlinDebug\n*F\n+ 1 GiftPackViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/GiftPackViewHolder\n*L\n32#1:55,2\n*E\n")
public final class GiftPackViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final RecyclerGiftPackBinding binding;
   @NotNull
   public final GiftPackViewHolder.GiftPackListener listener;

   public GiftPackViewHolder(@NotNull RecyclerGiftPackBinding binding, @NotNull GiftPackViewHolder.GiftPackListener listener) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.binding = binding;
      this.listener = listener;
   }

   // $FF: synthetic method
   public static final void onGameViewClick(GiftPackViewHolder holder, GameEntity game, View view) {
      // Called from the icon and name listeners with the game captured by that bind.
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(game, "$game");
      holder.listener.onGameClick(game);
   }

   // $FF: synthetic method
   public static final void onCopyClick(GiftPackViewHolder holder, DorsaniaEntity dorsania, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(dorsania, "$dorsania");
      GiftPackViewHolder.GiftPackListener listener = holder.listener;
      String code = dorsania.getCode();
      // A pack without a code still triggers the callback with an empty string, so onCodeCopied
      // never receives null.
      if (code == null) {
         code = "";
      }

      listener.onCodeCopied(code);
   }

   // $FF: synthetic method
   public static final void onItemClick(GiftPackViewHolder holder, DorsaniaEntity dorsania, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(dorsania, "$dorsania");
      // Passes the whole entity to the host for a row tap.
      holder.listener.onDorsaniaSelected(dorsania);
   }

   /**
    * Texts and listeners are set only when a game converts. If getGame or toGameEntity returns
    * null, the row's views and listeners stay as the previous bind left them.
    */
   public final void bind(@NotNull DorsaniaEntity dorsania, long time) {
      Intrinsics.checkNotNullParameter(dorsania, "dorsania");
      SimpleGame simpleGame = dorsania.getGame();
      if (simpleGame != null) {
         final GameEntity game = simpleGame.toGameEntity();
         if (game != null) {
            this.binding.ivIcon.setGame(game);
            this.binding.tvGameName.setText(game.getName());
            this.binding.tvTime.setText(ArticleUiUtils.formatRelativeTime(dorsania.getTime()));
            this.binding.tvGiftPackName.setText(dorsania.getTitle());
            this.binding.tvGiftPackContent.setText(dorsania.getContent());
            String code = dorsania.getCode();
            // The flag passed is true when the code is null or blank. The block writes the raw
            // code into tvCode.
            ExtensionsKt.setVisibleOrHide(this.binding.gCode, code == null || StringsKt.isBlank(code), new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  // Reads the code again from the entity when the block runs instead of using the
                  // local copy.
                  GiftPackViewHolder.this.getBinding().tvCode.setText(dorsania.getCode());
                  return Unit.INSTANCE;
               }
            });
            View[] gameViews = new View[]{(View)this.binding.ivIcon, (View)this.binding.tvGameName};
            int index = 0;

            for(int count = gameViews.length; index < count; ++index) {
               View gameView = gameViews[index];
               // Each bind replaces these listeners, so a recycled holder reports the current pack
               // and game.
               gameView.setOnClickListener(view -> onGameViewClick(this, game, view));
            }

            // Copying itself is left to the host; the code it receives is read from the entity at
            // tap time.
            this.binding.tvCopy.setOnClickListener(view -> onCopyClick(this, dorsania, view));
            this.itemView.setOnClickListener(view -> onItemClick(this, dorsania, view));
         }
      }

   }

   @NotNull
   public final RecyclerGiftPackBinding getBinding() {
      return this.binding;
   }

   @NotNull
   public final GiftPackViewHolder.GiftPackListener getListener() {
      return this.listener;
   }

   /**
    * Implemented by the host; the holder does no copying or navigation itself.
    */
   public interface GiftPackListener {
      void onCodeCopied(@NotNull String code);

      void onGameClick(@NotNull GameEntity game);

      void onDorsaniaSelected(@NotNull DorsaniaEntity dorsania);
   }
}
