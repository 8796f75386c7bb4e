/*
 * RecyclerView holder for a followed-game row. bindServerLabel styles the server label, and
 * bindActions shows up to three entries that each log a click and then open the game detail
 * screen. bindConcernButton turns the download button into a follow-status button. For games that
 * are not related, that button opens a confirm dialog: confirming runs CancelConcernAction against
 * the view model, and closing runs CloseCancelDialogAction, which only logs. Click handlers read
 * the binding field when they fire, so setBinding affects later clicks.
 */
package mygame;

import com.gh.gamecenter.mygame.MyFollowedGameViewModel;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemFollowedGameBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;

import app.analytics.EventLogUtils;
import helper.AnalyticsTracker;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyFollowedGameViewHolder extends RecyclerView.ViewHolder {
   /**
    * Replaceable through setBinding. The open* handlers read this field when clicked, not when
    * bound.
    */
   @NotNull
   public ItemFollowedGameBinding binding;

   public MyFollowedGameViewHolder(@NotNull ItemFollowedGameBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   /**
    * A path of "关注Tab" logs to the followed-game tracker and "预约Tab" logs to the reserved-game
    * tracker. Any other path logs nothing but still opens the detail screen. Unlike openZone and
    * openForum, this passes no tab name and sets the first boolean to true.
    */
   private void openComments(String path, GameEntity gameEntity, String entrance) {
      String gameName = gameEntity.getName();
      if (Intrinsics.areEqual(path, "关注Tab")) {
         AnalyticsTracker.logFollowedGameClick("评论", gameEntity.getId(), gameName != null ? gameName : "");
      } else if (Intrinsics.areEqual(path, "预约Tab")) {
         AnalyticsTracker.logReservedGameClick("评论", gameEntity.getId(), gameName != null ? gameName : "");
      }
      Context context = this.binding.getRoot().getContext();
      GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, null, true, false, false, null);
   }

   /**
    * Uses the same path-based logging as openComments, then opens the detail screen with the
    * "zone" tab argument.
    */
   private void openZone(String path, GameEntity gameEntity, String entrance) {
      String gameName = gameEntity.getName();
      if (Intrinsics.areEqual(path, "关注Tab")) {
         AnalyticsTracker.logFollowedGameClick("专区", gameEntity.getId(), gameName != null ? gameName : "");
      } else if (Intrinsics.areEqual(path, "预约Tab")) {
         AnalyticsTracker.logReservedGameClick("专区", gameEntity.getId(), gameName != null ? gameName : "");
      }
      Context context = this.binding.getRoot().getContext();
      GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, "zone", false, false, false, null);
   }

   /**
    * Uses the same path-based logging as openComments, then opens the detail screen with the "bbs"
    * tab argument.
    */
   private void openForum(String path, GameEntity gameEntity, String entrance) {
      String gameName = gameEntity.getName();
      if (Intrinsics.areEqual(path, "关注Tab")) {
         AnalyticsTracker.logFollowedGameClick("论坛", gameEntity.getId(), gameName != null ? gameName : "");
      } else if (Intrinsics.areEqual(path, "预约Tab")) {
         AnalyticsTracker.logReservedGameClick("论坛", gameEntity.getId(), gameName != null ? gameName : "");
      }
      Context context = this.binding.getRoot().getContext();
      GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, "bbs", false, false, false, null);
   }

   /**
    * Static, so the click lambda only captures the game, binding and view model. Unlike the open*
    * methods, it always logs to the followed-game tracker, whatever the row's path. The confirm,
    * close and styling callbacks are passed in the builder's argument order.
    */
   private static void showCancelConcernDialog(GameEntity gameEntity, ItemFollowedGameBinding binding, MyFollowedGameViewModel viewModel) {
      String gameName = gameEntity.getName();
      AnalyticsTracker.logFollowedGameClick("取消关注", gameEntity.getId(), gameName == null ? "" : gameName);
      Context context = binding.getRoot().getContext();
      String content = binding.getRoot().getContext().getString(R.string.cancel_concern_dialog);
      DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true, true, false, -1);
      DialogHelper.INSTANCE.buildAlertDialog(context, "取消关注", content, "确定取消", "暂不取消",
            new CancelConcernAction(viewModel, gameEntity), new CloseCancelDialogAction(gameEntity), null, null, config,
            new CancelDialogStyler(binding), false, "", "");
   }

   @NotNull
   public final ItemFollowedGameBinding getBinding() {
      return this.binding;
   }

   /**
    * An override label wins: the server label is hidden and its text cleared. Otherwise the label
    * shows only when a server label exists and the game is not an advance download. In every other
    * case it is hidden, with its old text left in place.
    */
   public final void bindServerLabel(@NotNull GameEntity gameEntity) {
      ColorEntity serverLabel = gameEntity.getServerLabel();
      if (gameEntity.getOverrideLabel() != null) {
         // 8 is View.GONE and 0 is View.VISIBLE here and throughout.
         this.binding.gameItemIncluded.serverLabel.setVisibility(8);
         this.binding.gameItemIncluded.serverLabel.setText("");
      } else if (serverLabel != null && !gameEntity.isAdvanceDownload()) {
         this.binding.gameItemIncluded.serverLabel.setVisibility(0);
         this.binding.gameItemIncluded.serverLabel.setText(serverLabel.getValue());
         // The default style uses a fixed drawable with secondary text. Otherwise the background
         // is built from the label's color string and the text is white.
         if (gameEntity.getUseDefaultServerLabelStyle()) {
            TextView labelView = this.binding.gameItemIncluded.serverLabel;
            Context context = this.binding.getRoot().getContext();
            labelView.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.server_label_default_bg, context));
            labelView = this.binding.gameItemIncluded.serverLabel;
            context = this.binding.getRoot().getContext();
            labelView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
         } else {
            this.binding.gameItemIncluded.serverLabel.setBackground(DrawableFactory.createColorStringDrawable(serverLabel.getColor()));
            TextView labelView = this.binding.gameItemIncluded.serverLabel;
            Context context = this.binding.getRoot().getContext();
            labelView.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, context));
         }
      } else {
         this.binding.gameItemIncluded.serverLabel.setVisibility(8);
      }

      // Relays out the label row, since the label's visibility and text may have just changed.
      this.binding.gameItemIncluded.labelList.requestLayout();
   }

   /**
    * Each entry is shown and given a click handler only when its own flag is set. entrance and
    * path are captured for use when the click fires.
    */
   public final void bindActions(@NotNull final GameEntity gameEntity, @NotNull final String entrance, @NotNull final String path, @NotNull final String newPath) {
      if (gameEntity.isRatingOpen()) {
         this.binding.commentsContainer.setVisibility(0);
         this.binding.commentsContainer.setOnClickListener(view -> openComments(path, gameEntity, entrance));
      } else {
         this.binding.commentsContainer.setVisibility(8);
      }

      if (gameEntity.isZoneOpen()) {
         this.binding.trendsContainer.setVisibility(0);
         this.binding.trendsContainer.setOnClickListener(view -> openZone(path, gameEntity, entrance));
      } else {
         this.binding.trendsContainer.setVisibility(8);
      }

      if (gameEntity.isBbsOpen()) {
         this.binding.forumContainer.setVisibility(0);
         this.binding.forumContainer.setOnClickListener(view -> openForum(path, gameEntity, entrance));
      } else {
         this.binding.forumContainer.setVisibility(8);
      }

      LinearLayout cardContainer = this.binding.cardContainer;
      // The whole card row is hidden only when all three flags are false. For example, rating open
      // with zone and bbs closed leaves the row visible with one entry.
      cardContainer.setVisibility(gameEntity.isRatingOpen() || gameEntity.isZoneOpen() || gameEntity.isBbsOpen() ? 0 : 8);
      cardContainer = this.binding.cardContainer;
      Context context = cardContainer.getContext();
      cardContainer.setDividerDrawable(ExtensionsKt.getDrawableWithContext(R.drawable.divider_my_follow, context));
   }

   public final void setBinding(@NotNull ItemFollowedGameBinding binding) {
      this.binding = binding;
   }

   /**
    * Related games get a 72dp-wide button reading "关联关注" with a bordered background. Other games
    * get a 56dp button reading "已关注" with a light gray background. Both are 28dp tall and use
    * tertiary text.
    */
   public final void bindConcernButton(@NotNull final GameEntity gameEntity, @NotNull final MyFollowedGameViewModel viewModel) {
      ItemFollowedGameBinding binding = this.binding;
      if (gameEntity.isRelated()) {
         DownloadButton downloadBtn = binding.gameItemIncluded.downloadBtn;
         ViewGroup.LayoutParams layoutParams = downloadBtn.getLayoutParams();
         // dpToPxFloat converts density-independent sizes into the pixel values that layout params
         // expect.
         layoutParams.width = ExtensionsKt.dpToPxFloat(72.0F);
         layoutParams.height = ExtensionsKt.dpToPxFloat(28.0F);
         downloadBtn.setLayoutParams(layoutParams);
         binding.gameItemIncluded.downloadBtn.setText("关联关注");
         downloadBtn = binding.gameItemIncluded.downloadBtn;
         Context context = binding.getRoot().getContext();
         DownloadButton.setColors$default(downloadBtn, ExtensionsKt.getColorWithContext(R.color.text_tertiary, context), 0, 2, null);
         downloadBtn = binding.gameItemIncluded.downloadBtn;
         context = binding.getRoot().getContext();
         downloadBtn.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.button_round_border_eeeeee, context));
         // Clicks on an associated game's button are consumed without any action
         binding.gameItemIncluded.downloadBtn.setOnClickListener(view -> { });
      } else {
         DownloadButton downloadBtn = binding.gameItemIncluded.downloadBtn;
         ViewGroup.LayoutParams layoutParams = downloadBtn.getLayoutParams();
         layoutParams.width = ExtensionsKt.dpToPxFloat(56.0F);
         layoutParams.height = ExtensionsKt.dpToPxFloat(28.0F);
         downloadBtn.setLayoutParams(layoutParams);
         binding.gameItemIncluded.downloadBtn.setText("已关注");
         downloadBtn = binding.gameItemIncluded.downloadBtn;
         Context context = binding.getRoot().getContext();
         DownloadButton.setColors$default(downloadBtn, ExtensionsKt.getColorWithContext(R.color.text_tertiary, context), 0, 2, null);
         downloadBtn = binding.gameItemIncluded.downloadBtn;
         context = binding.getRoot().getContext();
         downloadBtn.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.button_round_gray_light, context));
         // The lambda captures the local binding and the view model, so the dialog's confirm
         // action cancels through this view model.
         binding.gameItemIncluded.downloadBtn.setOnClickListener(view -> showCancelConcernDialog(gameEntity, binding, viewModel));
      }

   }
}
