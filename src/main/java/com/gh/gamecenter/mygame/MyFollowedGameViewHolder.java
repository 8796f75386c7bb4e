/*
 * Binds one row of the followed-games list. The holder wraps an item binding. bindTagView shows or
 * hides the server label, bindActions shows up to three cards (rating, zone, forum) and wires each
 * to a static click handler, and bindFollowButton turns the download button into a follow-state
 * button. Each card handler logs an action with AnalyticsTracker, chosen by the path argument,
 * then opens GameDetailActivity with the entrance and a card-specific target. The unfollow handler
 * asks for confirmation in a dialog and calls the view model's cancelConcern only when the user
 * confirms.
 */
package com.gh.gamecenter.mygame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemFollowedGameBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;

import java.util.Objects;

import app.tracking.DialogHelper;

import app.ui.widget.DrawableFactory;

import kotlin.Unit;

import helper.AnalyticsTracker;

public final class MyFollowedGameViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and replaceable through setBinding. The static card handlers read the holder's
     * binding when the click happens, not when the listener was set.
     */
    public ItemFollowedGameBinding binding;

    public MyFollowedGameViewHolder(ItemFollowedGameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The tracker is picked by comparing path to two literal values; any other path logs nothing
     * but still navigates. A null game name is logged as an empty string. This card passes a null
     * target and true for the first flag, unlike the zone and forum cards.
     */
    public static void onCommentCardClick(String path, String newPath, GameEntity gameEntity,
            MyFollowedGameViewHolder holder, String entrance, View view) {
        // The first path value goes to the follow tracker through its INSTANCE and the second to
        // the static reservation method; the two branches are otherwise alike.
        if (Objects.equals(path, "\u5173\u6ce8Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.INSTANCE.logMyFollowAction("\u8bc4\u8bba", gameEntity.getId(), name != null ? name : "");
        } else if (Objects.equals(path, "\u9884\u7ea6Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.logMyReservationAction("\u8bc4\u8bba", gameEntity.getId(), name != null ? name : "");
        }
        Context context = holder.binding.getRoot().getContext();
        // 232 is the mask of the arguments left at their defaults
        GameDetailActivity.startGameDetailActivity(context, gameEntity,
                entrance, null, true, false, false, null);
    }

    /**
     * Same logging rule as the comment card, but it opens the detail screen with the "zone" target
     * and all flags false.
     */
    public static void onZoneCardClick(String path, String newPath, GameEntity gameEntity,
            MyFollowedGameViewHolder holder, String entrance, View view) {
        if (Objects.equals(path, "\u5173\u6ce8Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.INSTANCE.logMyFollowAction("\u4e13\u533a", gameEntity.getId(), name != null ? name : "");
        } else if (Objects.equals(path, "\u9884\u7ea6Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.logMyReservationAction("\u4e13\u533a", gameEntity.getId(), name != null ? name : "");
        }
        Context context = holder.binding.getRoot().getContext();
        GameDetailActivity.startGameDetailActivity(context, gameEntity,
                entrance, "zone", false, false, false, null);
    }

    /**
     * Same logging rule as the other cards, but it opens the detail screen with the "bbs" target.
     */
    public static void onForumCardClick(String path, GameEntity gameEntity, MyFollowedGameViewHolder holder,
            String entrance, View view) {
        if (Objects.equals(path, "\u5173\u6ce8Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.INSTANCE.logMyFollowAction("\u8bba\u575b", gameEntity.getId(), name != null ? name : "");
        } else if (Objects.equals(path, "\u9884\u7ea6Tab")) {
            String name = gameEntity.getName();
            AnalyticsTracker.logMyReservationAction("\u8bba\u575b", gameEntity.getId(), name != null ? name : "");
        }
        Context context = holder.binding.getRoot().getContext();
        GameDetailActivity.startGameDetailActivity(context, gameEntity,
                entrance, "bbs", false, false, false, null);
    }

    /**
     * Logs the tap right away, before the user decides, and then shows a confirm dialog. Its
     * confirm callback starts the unfollow and logs a confirm action, its cancel callback logs a
     * close action, and the last callback recolors the confirm button. The row itself is removed
     * later, by the view model, and only after the server call succeeds.
     */
    public static void onUnfollowClick(GameEntity gameEntity, ItemFollowedGameBinding itemBinding,
            MyFollowedGameViewModel viewModel, View view) {
        String name = gameEntity.getName();
        // This log fires on every tap, even if the dialog is then dismissed.
        AnalyticsTracker.INSTANCE.logMyFollowAction("\u53d6\u6d88\u5173\u6ce8", gameEntity.getId(), name == null ? "" : name);
        Context context = itemBinding.getRoot().getContext();
        String content = itemBinding.getRoot().getContext().getString(2131886250);
        DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true, true);
        DialogHelper.INSTANCE.buildAlertDialog(context, "\u53d6\u6d88\u5173\u6ce8", content,
                "\u786e\u5b9a\u53d6\u6d88", "\u6682\u4e0d\u53d6\u6d88",
                () -> {
                    // cancelConcern only starts the request; a failure shows a toast and does not
                    // remove the row.
                    viewModel.cancelConcern(gameEntity);
                    String gameName = gameEntity.getName();
                    AnalyticsTracker.logUnfollowDialogAction("\u786e\u5b9a\u53d6\u6d88", gameEntity.getId(),
                            gameName == null ? "" : gameName);
                    return Unit.INSTANCE;
                },
                () -> {
                    String gameName = gameEntity.getName();
                    AnalyticsTracker.logUnfollowDialogAction("\u5173\u95ed\u5f39\u7a97", gameEntity.getId(),
                            gameName == null ? "" : gameName);
                    return Unit.INSTANCE;
                },
                null, null, config,
                dialogViews -> {
                    // Receives the dialog's views after they are built, so the confirm text color
                    // can be set with the row's context.
                    TextView confirmView = dialogViews.getConfirmButton();
                    Context dialogContext = itemBinding.getRoot().getContext();
                    confirmView.setTextColor(ExtensionsKt.toColor(2131100489, dialogContext));
                    return Unit.INSTANCE;
                },
                false, "", "");
    }

    public final ItemFollowedGameBinding getBinding() {
        return binding;
    }

    /**
     * An override label always hides the server label. Otherwise the label shows only when a
     * server tag exists and the game is not an advance download. Default style uses fixed drawable
     * and color resources. Custom style builds the background from the tag's color string and uses
     * white text.
     */
    public final void bindTagView(GameEntity gameEntity) {
        ColorEntity tag = gameEntity.getServerLabel();
        if (gameEntity.getOverrideLabel() != null) {
            binding.gameItemIncluded.serverLabel.setVisibility(View.GONE);
            // Clearing the text as well as hiding it stops a recycled row from keeping a stale
            // label.
            binding.gameItemIncluded.serverLabel.setText("");
        } else if (tag != null && !gameEntity.isAdvanceDownload()) {
            binding.gameItemIncluded.serverLabel.setVisibility(View.VISIBLE);
            binding.gameItemIncluded.serverLabel.setText(tag.getValue());
            if (gameEntity.getUseDefaultServerLabelStyle()) {
                TextView tagView = binding.gameItemIncluded.serverLabel;
                Context context = binding.getRoot().getContext();
                tagView.setBackground(ExtensionsKt.toDrawable(2131232732, context));
                tagView.setTextColor(ExtensionsKt.toColor(2131100638, context));
            } else {
                binding.gameItemIncluded.serverLabel.setBackground(DrawableFactory.createColorStringDrawable(tag.getColor()));
                TextView tagView = binding.gameItemIncluded.serverLabel;
                Context context = binding.getRoot().getContext();
                tagView.setTextColor(ExtensionsKt.toColor(R.color.white, context));
            }
        } else {
            binding.gameItemIncluded.serverLabel.setVisibility(View.GONE);
        }
        // The label's visibility or width may have changed, so the name container is laid out
        // again.
        binding.gameItemIncluded.gameNameContainer.requestLayout();
    }

    /**
     * Each card is visible exactly when its flag is open. A listener is set only on visible cards,
     * so a hidden card may keep the listener from an earlier bind, but it cannot be tapped while
     * GONE. The lambdas capture this bind's game, entrance and paths.
     */
    public final void bindActions(GameEntity gameEntity, String entrance, String path, String newPath) {
        if (gameEntity.isRatingOpen()) {
            binding.commentsContainer.setVisibility(View.VISIBLE);
            binding.commentsContainer.setOnClickListener(
                    view -> onCommentCardClick(path, newPath, gameEntity, this, entrance, view));
        } else {
            binding.commentsContainer.setVisibility(View.GONE);
        }
        if (gameEntity.isZoneOpen()) {
            binding.trendsContainer.setVisibility(View.VISIBLE);
            binding.trendsContainer.setOnClickListener(
                    view -> onZoneCardClick(path, newPath, gameEntity, this, entrance, view));
        } else {
            binding.trendsContainer.setVisibility(View.GONE);
        }
        if (gameEntity.isBbsOpen()) {
            binding.forumContainer.setVisibility(View.VISIBLE);
            binding.forumContainer.setOnClickListener(
                    view -> onForumCardClick(path, gameEntity, this, entrance, view));
        } else {
            binding.forumContainer.setVisibility(View.GONE);
        }
        LinearLayout cardContainer = binding.cardContainer;
        // The container hides only when all three flags are false. For example, with only the zone
        // open it stays visible and shows a single card.
        cardContainer.setVisibility(
                !gameEntity.isRatingOpen() && !gameEntity.isZoneOpen() && !gameEntity.isBbsOpen()
                        ? View.GONE : View.VISIBLE);
        Context context = cardContainer.getContext();
        cardContainer.setDividerDrawable(
                ExtensionsKt.toDrawable(com.gh.gamecenter.R.drawable.divider_my_follow, context));
    }

    public final void setBinding(ItemFollowedGameBinding binding) {
        this.binding = binding;
    }

    /**
     * A related entry gets a button 72 wide with a no-op click. Any other entry gets a button 56
     * wide that opens the unfollow dialog. Both are 28 high and use the same text color, and their
     * backgrounds differ. Sizes go through toPx before they are set on the layout params.
     */
    public final void bindFollowButton(GameEntity gameEntity, MyFollowedGameViewModel viewModel) {
        // Held in a local so the unfollow lambda keeps the binding that was current at bind time.
        ItemFollowedGameBinding itemBinding = binding;
        if (gameEntity.isRelated()) {
            DownloadButton downloadBtn = itemBinding.gameItemIncluded.downloadBtn;
            ViewGroup.LayoutParams layoutParams = downloadBtn.getLayoutParams();
            layoutParams.width = ExtensionsKt.toPx(72.0F);
            layoutParams.height = ExtensionsKt.toPx(28.0F);
            downloadBtn.setLayoutParams(layoutParams);
            itemBinding.gameItemIncluded.downloadBtn.setText("\u5173\u8054\u5173\u6ce8");
            Context context = itemBinding.getRoot().getContext();
            DownloadButton.setColors$default(itemBinding.gameItemIncluded.downloadBtn,
                    ExtensionsKt.toColor(2131100642, context), 0, 2, null);
            itemBinding.gameItemIncluded.downloadBtn.setBackground(ExtensionsKt.toDrawable(2131231279, context));
            itemBinding.gameItemIncluded.downloadBtn.setOnClickListener(view -> onRelatedFollowClick(view));
        } else {
            DownloadButton downloadBtn = itemBinding.gameItemIncluded.downloadBtn;
            ViewGroup.LayoutParams layoutParams = downloadBtn.getLayoutParams();
            layoutParams.width = ExtensionsKt.toPx(56.0F);
            layoutParams.height = ExtensionsKt.toPx(28.0F);
            downloadBtn.setLayoutParams(layoutParams);
            itemBinding.gameItemIncluded.downloadBtn.setText("\u5df2\u5173\u6ce8");
            Context context = itemBinding.getRoot().getContext();
            DownloadButton.setColors$default(itemBinding.gameItemIncluded.downloadBtn,
                    ExtensionsKt.toColor(2131100642, context), 0, 2, null);
            itemBinding.gameItemIncluded.downloadBtn.setBackground(ExtensionsKt.toDrawable(2131231284, context));
            itemBinding.gameItemIncluded.downloadBtn.setOnClickListener(
                    view -> onUnfollowClick(gameEntity, itemBinding, viewModel, view));
        }
    }

    // Related follows have no click action
    public static void onRelatedFollowClick(View view) {
    }
}
