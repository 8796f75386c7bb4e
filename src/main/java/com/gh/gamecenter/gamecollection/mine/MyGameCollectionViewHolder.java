/*
 * Binds one of the user's own game collections into a list row and wires every action on it.
 * bindEntity fills the cover, title, creation date and tags, and shows or hides the date, status
 * icon and publish button from the status and display fields. It attaches click listeners that
 * capture the current entity. The status, contribute and delete listeners open DialogHelper alert
 * dialogs and log AnalyticsTracker events, with payloads and button callbacks built by the small
 * Function classes in this package, which read the holder back through its getters. Confirmed
 * contributions and deletions go to the view model, while edit and detail views open as
 * activities.
 */
package com.gh.gamecenter.gamecollection.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameCollectionFlexTagBinding;
import com.gh.gamecenter.databinding.ItemMyGameCollectionBinding;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity;

import app.tracking.DialogHelper;
import helper.AnalyticsTracker;

import java.util.ArrayList;

import json.JsonBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.utils.TimeUtils;

/**
 * The four constructor values stay fixed for the holder's lifetime, while the bound entity changes
 * with each bindEntity call.
 */
@SourceDebugExtension({"SMAP\nMyGameCollectionViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MyGameCollectionViewHolder.kt\ncom/gh/gamecenter/gamecollection/mine/MyGameCollectionViewHolder\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,258:1\n1864#2,3:259\n*S KotlinDebug\n*F\n+ 1 MyGameCollectionViewHolder.kt\ncom/gh/gamecenter/gamecollection/mine/MyGameCollectionViewHolder\n*L\n250#1:259,3\n*E\n"})
public final class MyGameCollectionViewHolder extends BaseRecyclerViewHolder<GamesCollectionEntity> {
   // Row views. Its root context is used both to start activities and to build dialogs.
   @NotNull
   public final ItemMyGameCollectionBinding binding;
   // Receives submitCollection and deleteCollection from the confirm actions of the contribute and
   // delete dialogs.
   @NotNull
   public final MyGameCollectionViewModel viewModel;
   // Passed only to the edit activity intents, from both the edit button and the add-games action.
   @NotNull
   public final String entrance;
   // Logged as source_entrance in every analytics payload, and handed to the detail and edit
   // activity intents.
   @NotNull
   public final String path;

   public MyGameCollectionViewHolder(@NotNull ItemMyGameCollectionBinding binding, @NotNull MyGameCollectionViewModel mViewModel, @NotNull String entrance, @NotNull String path) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(path, "path");
      this.binding = binding;
      this.viewModel = mViewModel;
      this.entrance = entrance;
      this.path = path;
   }

   // Status icon click: explains the visibility or review state of the collection
   public static final void onStatusClick$lambda$0(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(entity, "$entity");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // The self-only dialog appears only for an approved collection. A self_only collection that
      // is pending or failed falls through to those branches, and pass with public display opens
      // no dialog.
      if (Intrinsics.areEqual(entity.getDisplay(), "self_only") && Intrinsics.areEqual(entity.getStatus(), "pass")) {
         DialogHelper dialogHelper = DialogHelper.INSTANCE;
         Context context = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // Each status dialog gets one button text and a shared no-op INSTANCE as its callback,
         // with the next callbacks null.
         dialogHelper.buildAlertDialog(context, "仅自己可见", "游戏单开启“仅自己可见”后，将不会对其他用户展示，您可以通过关闭仅自己可见或者投稿分享游戏单", "我知道了", "", SelfOnlyDialogDismiss.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      } else if (Intrinsics.areEqual(entity.getStatus(), "pending")) {
         DialogHelper dialogHelper = DialogHelper.INSTANCE;
         Context context = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         dialogHelper.buildAlertDialog(context, "审核中", "游戏单会在1-2个工作日内审核完成，请您耐心等候", "我知道了", "", PendingDialogDismiss.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      } else if (Intrinsics.areEqual(entity.getStatus(), "failed")) {
         DialogHelper dialogHelper = DialogHelper.INSTANCE;
         Context context = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         dialogHelper.buildAlertDialog(context, "未通过", "您的游戏单可能含有违规内容或语意不明确，请您仔细检查后再次尝试提交", "我知道了", "", FailedDialogDismiss.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      }

   }

   // Item click: opens the detail page once approved, otherwise behaves like a status icon click
   public static final void onItemClick$lambda$1(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(entity, "$entity");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // Only an approved collection opens the detail activity, passing its id, false and the
      // holder's path.
      if (Intrinsics.areEqual(entity.getStatus(), "pass")) {
         Context context = holder.binding.getRoot().getContext();
         GameCollectionDetailActivity.Companion companion = GameCollectionDetailActivity.Companion;
         Context intentContext = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(intentContext, "getContext(...)");
         context.startActivity(companion.getIntent(intentContext, entity.getId(), false, holder.path));
      } else {
         // Reuses the status icon's listener from bindEntity, so a pending or failed row shows the
         // same dialog as tapping the icon.
         holder.binding.statusView.performClick();
      }
   }

   public static final void onContributeClick$lambda$2(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(entity, "$entity");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // The click event is logged before the count check, so it is recorded for both outcomes.
      AnalyticsTracker.trackEvent("GameCollectContributeClick", JsonBuilder.json(new ContributeClickAnalytics(holder, entity)));
      Count count = entity.getCount();
      int gameCount;
      // A missing Count counts as 0 games here, while the analytics payloads log game_num as null
      // for the same entity.
      if (count != null) {
         gameCount = count.getGame();
      } else {
         gameCount = 0;
      }

      // Contributing needs at least 8 games in the collection
      if (gameCount >= 8) {
         // For example, 8 games opens the confirm dialog, while 7 games or a null Count opens the
         // game-lack dialog below.
         AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogShow", JsonBuilder.json(new ContributeConfirmShowAnalytics(holder, entity)));
         DialogHelper dialogHelper = DialogHelper.INSTANCE;
         Context context = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // The three callbacks fill the confirm, cancel and close positions. Only
         // ContributeConfirmAction goes beyond logging, by calling submitCollection.
         dialogHelper.buildAlertDialog(context, "温馨提示", "投稿通过后，将自动关闭“仅自己可见”，所有用户都能浏览到游戏单，确定投稿？", "确定", "取消", new ContributeConfirmAction(holder, entity), new ContributeCancelAction(holder, entity), new ContributeCloseAction(holder, entity), null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      } else {
         AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogShow", JsonBuilder.json(new GameLackShowAnalytics(holder, entity)));
         DialogHelper dialogHelper = DialogHelper.INSTANCE;
         Context context = holder.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // Here the first button opens the edit activity through GameLackAddGameAction, while the
         // other two callbacks only log.
         dialogHelper.buildAlertDialog(context, "温馨提示", "游戏单需要收录至少8个游戏，才可以投稿至游戏单广场哦~", "添加游戏", "我知道了", new GameLackAddGameAction(holder, entity), new GameLackDismissAction(holder, entity), new GameLackCloseAction(holder, entity), null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      }

   }

   // Opens the edit activity through createEditIntent with the entity, entrance, path and false;
   // the add-games action uses getIntent with true instead.
   public static final void onEditClick$lambda$3(MyGameCollectionViewHolder holder, GamesCollectionEntity entity, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(entity, "$entity");
      Context context = holder.binding.getRoot().getContext();
      GameCollectionEditActivity.Companion companion = GameCollectionEditActivity.Companion;
      Context intentContext = holder.binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(intentContext, "getContext(...)");
      context.startActivity(companion.createEditIntent(intentContext, entity, holder.entrance, holder.path, false));
   }

   public static final void onDeleteClick$lambda$4(MyGameCollectionViewHolder holder, GamesCollectionEntity entity, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(entity, "$entity");
      // Both events are logged before the dialog is built, with the same payload fields under
      // different event names.
      AnalyticsTracker.trackEvent("GameCollectDeleteClick", JsonBuilder.json(new DeleteClickAnalytics(holder, entity)));
      AnalyticsTracker.trackEvent("GameCollectDeleteDialogShow", JsonBuilder.json(new DeleteDialogShowAnalytics(holder, entity)));
      DialogHelper dialogHelper = DialogHelper.INSTANCE;
      Context context = holder.binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Nothing is deleted until the first button runs DeleteConfirmAction, which calls
      // deleteCollection; cancel and close only log.
      dialogHelper.buildAlertDialog(context, "温馨提示", "游戏单删除后将无法恢复，是否确认删除", "确定", "取消", new DeleteConfirmAction(holder, entity), new DeleteCancelAction(holder, entity), new DeleteCloseAction(holder, entity), null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
   }

   // Rebuilds the tag row from scratch, inflating one tag view per entry; an empty list leaves the
   // container empty.
   public final void renderTags(ArrayList<TagInfoEntity> tags) {
      // Clearing first matters because holders are reused for other rows. Without it, each bind
      // would append to the previous entity's tags.
      this.binding.gameCollectionTagsContainer.removeAllViews();
      int index = 0;

      for(Object item : tags) {
         int nextIndex = index + 1;
         // Throws if the counter ever wraps negative, instead of continuing with wrong divider
         // decisions.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         TagInfoEntity tag = (TagInfoEntity)item;
         // Inflated with no parent and attachToParent false, then added to the container
         // explicitly.
         ItemGameCollectionFlexTagBinding tagBinding = ItemGameCollectionFlexTagBinding.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), (ViewGroup)null, false);
         Intrinsics.checkNotNullExpressionValue(tagBinding, "inflate(...)");
         tagBinding.tagNameTv.setText((CharSequence)tag.getName());
         View divider = tagBinding.divider;
         Intrinsics.checkNotNullExpressionValue(divider, "divider");
         // The last tag has no divider after it
         boolean isLast;
         // With three tags, indices 0 and 1 keep their divider, and index 2 equals size minus 1,
         // so its divider is hidden.
         if (index == tags.size() - 1) {
            isLast = true;
         } else {
            isLast = false;
         }

         // A true flag hides the view; the visibility calls in bindEntity follow the same
         // convention.
         ExtensionsKt.setViewGoneOrVisible(divider, isLast);
         this.binding.gameCollectionTagsContainer.addView(tagBinding.getRoot());
         index = nextIndex;
      }

   }

   // Replaces every click listener on each bind, so each listener captures this entity rather than
   // one bound earlier to the same holder.
   public final void bindEntity(@NotNull final GamesCollectionEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      ImageUtils.display(this.binding.posterView, entity.getCover());
      this.binding.gameCollectionNameTv.setText(entity.getTitle());
      TextView createTimeTv = this.binding.createTimeTv;
      Intrinsics.checkNotNullExpressionValue(createTimeTv, "createTimeTv");
      // The date is hidden unless the collection is approved and not self_only. A pass, public
      // collection shows it; a pending or self_only one does not.
      ExtensionsKt.setViewGoneOrVisible((View)createTimeTv, !Intrinsics.areEqual(entity.getStatus(), "pass") || Intrinsics.areEqual(entity.getDisplay(), "self_only"));
      createTimeTv = this.binding.createTimeTv;
      TimeEntity time = entity.getTime();
      long createTime;
      if (time != null) {
         createTime = time.getCreate();
      } else {
         // A missing TimeEntity falls back to 0, which is still formatted and set even when the
         // view is hidden.
         createTime = 0L;
      }

      createTimeTv.setText((CharSequence)TimeUtils.formatTime(createTime, "MM-dd"));
      ImageView statusView = this.binding.statusView;
      Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
      // The inverse of the date rule: the icon is hidden for an approved public collection and
      // shown otherwise, where its click explains the state.
      ExtensionsKt.setViewGoneOrVisible((View)statusView, Intrinsics.areEqual(entity.getStatus(), "pass") && !Intrinsics.areEqual(entity.getDisplay(), "self_only"));
      RelativeLayout publishBtn = this.binding.publishBtn;
      Intrinsics.checkNotNullExpressionValue(publishBtn, "publishBtn");
      // The publish button shows only for self_only collections, whatever their status.
      ExtensionsKt.setViewGoneOrVisible((View)publishBtn, !Intrinsics.areEqual(entity.getDisplay(), "self_only"));
      ArrayList<TagInfoEntity> tags = entity.getTags();
      // A null tag list becomes an empty one, which still clears tags left from a previous bind.
      this.renderTags(tags == null ? new ArrayList<>() : tags);
      int statusIcon = entity.getStatusIcon();
      // Only a positive resource id is applied; zero or below leaves whatever image the view
      // already holds.
      if (statusIcon > 0) {
         this.binding.statusView.setImageResource(statusIcon);
      }

      this.binding.statusView.setOnClickListener(view -> onStatusClick$lambda$0(entity, this, view));
      this.binding.getRoot().setOnClickListener(view -> onItemClick$lambda$1(entity, this, view));
      this.binding.publishBtn.setOnClickListener(view -> onContributeClick$lambda$2(entity, this, view));
      this.binding.editBtn.setOnClickListener(view -> onEditClick$lambda$3(this, entity, view));
      this.binding.deleteBtn.setOnClickListener(view -> onDeleteClick$lambda$4(this, entity, view));
   }

   // Read by GameLackAddGameAction to get the context for starting the edit activity.
   @NotNull
   public final ItemMyGameCollectionBinding getBinding() {
      return this.binding;
   }

   // Read by GameLackAddGameAction for the edit intent.
   @NotNull
   public final String getEntrance() {
      return this.entrance;
   }

   // Read by the contribute and delete confirm actions to reach submitCollection and
   // deleteCollection.
   @NotNull
   public final MyGameCollectionViewModel getViewModel() {
      return this.viewModel;
   }

   // Read by every analytics payload class for source_entrance, and by GameLackAddGameAction for
   // the edit intent.
   @NotNull
   public final String getPath() {
      return this.path;
   }
}
