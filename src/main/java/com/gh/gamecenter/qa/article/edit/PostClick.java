/*
 * Handles the article edit screen's post button as a no-argument function. invoke runs
 * postArticle, which logs a click event with the community id, a forum-type label and the activity
 * label. It then clears editor focus and, after 100 ms on the editor view, runs
 * syncFormToViewModel. That step copies title and HTML content into the view model and stops with
 * a toast while an image placeholder is present or either video list is non-empty. Otherwise it
 * checks the originality rule, validates the form and records a tracking event that carries the
 * quote count.
 */
package com.gh.gamecenter.qa.article.edit;

import android.webkit.WebView;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.databinding.ActivityCommunityArticleEditBinding;
import com.gh.gamecenter.entity.ActivityLabelEntity;

import app.analytics.GameBbsTracker;
import app.tracking.SensorsBridge;
import toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostClick extends Lambda implements Function0 {
   public final ArticleEditActivity this$0;

   public PostClick(ArticleEditActivity activity) {
      super(0);
      this.this$0 = activity;
   }

   /**
    * Runs on the UI thread through the editor's postDelayed. Title and content are stored before
    * the upload checks, so the view model holds the latest text even when posting stops early.
    */
   private static final void syncFormToViewModel(ArticleEditActivity activity) {
      ArticleEditViewModel viewModel = activity.getViewModel();
      ActivityCommunityArticleEditBinding binding = activity.binding;
      viewModel.setTitle(binding.articleEditTitle.getText().toString());
      activity.getViewModel().setContent(activity.getContentHtml());
      if (activity.getRichEditor().hasPlaceholderImage()) {
         ToastUtils.showToast("图片上传中");
         return;
      }

      // Posting only goes on when no video is still uploading
      if (activity.getViewModel().getPendingVideos().isEmpty() && activity.getViewModel().getUploadedVideos().isEmpty()) {
         ActivityLabelEntity activityLabel = activity.getViewModel().getActivityLabel();
         // An activity label marked original requires the original checkbox; if the box is
         // unchecked, a toast is shown and nothing is tracked.
         if (activityLabel != null && activityLabel.isOriginal() && !activity.getOriginalCheckBox().isChecked()) {
            activity.showToast("本次话题内容要求原创");
            return;
         }

         // A passing validation hands the checkbox state to the tag fragment, if that fragment
         // exists; the tracking below runs whether or not validation passed.
         if (activity.getViewModel().validateForm(activity.getKeyboardShown())) {
            ArticleTagsSelectFragment tagFragment = activity.tagFragment;
            if (tagFragment != null) {
               tagFragment.setEditFlag(activity.getOriginalCheckBox().isChecked());
            }
         }

         // An empty bbs type gives an empty label; "game_bbs" gives one label and any other
         // non-empty value gives the other.
         String bbsType = activity.getViewModel().getBbsType().length() > 0
               ? Intrinsics.areEqual(activity.getViewModel().getBbsType(), "game_bbs") ? "游戏论坛" : "综合论坛"
               : "";

         GameBbsTracker tracker = GameBbsTracker.INSTANCE;
         CommunityEntity community = activity.getViewModel().getCommunity();
         String communityId;
         // A missing community or id is sent as an empty string, and so is a missing label name
         // below.
         if (community == null || (communityId = community.getId()) == null) {
            communityId = "";
         }

         ActivityLabelEntity label = activity.getViewModel().getActivityLabel();
         String labelName;
         if (label == null || (labelName = label.getLabelName()) == null) {
            labelName = "";
         }

         tracker.trackQuotePostEvent("click_article_post_button", communityId, bbsType, labelName, activity.getOriginalCheckBox().isChecked(), activity.getViewModel().getQuoteCount());
         return;
      }

      ToastUtils.showToast("视频上传中");
   }

   @Override
   public Object invoke() {
      this.postArticle();
      return Unit.INSTANCE;
   }

   public final void postArticle() {
      CommunityEntity community = this.this$0.getViewModel().getCommunity();
      // Here the forum label comes from the community's type, not the bbs type: only
      // "official_bbs" picks the label the form step uses for non-"game_bbs" values, and any other
      // type, or no community, picks the other label.
      String bbsType = Intrinsics.areEqual(community != null ? community.getType() : null, "official_bbs") ? "综合论坛" : "游戏论坛";
      // Holds alternating key and value pairs, four keys each followed by its value, for the
      // analytics call.
      Object[] args = new Object[8];
      args[0] = "bbs_id";
      CommunityEntity currentCommunity = this.this$0.getViewModel().getCommunity();
      String labelName = "";
      String communityId;
      if (currentCommunity == null || (communityId = currentCommunity.getId()) == null) {
         communityId = "";
      }

      args[1] = communityId;
      args[2] = "bbs_type";
      args[3] = bbsType;
      args[4] = "activity_tag";
      ActivityLabelEntity activityLabel = this.this$0.getViewModel().getActivityLabel();
      if (activityLabel != null) {
         String name = activityLabel.getLabelName();
         if (name != null) {
            labelName = name;
         }
      }

      args[5] = labelName;
      args[6] = "article_type";
      args[7] = "帖子";
      SensorsBridge.trackEventArgs("ArticlePostClick", args);
      // Focus is cleared first, so the delayed sync reads the form after the editor has lost
      // focus.
      this.this$0.getRichEditor().clearFocus();
      WebView editor = this.this$0.getRichEditor();
      ArticleEditActivity activity = this.this$0;
      editor.postDelayed(() -> syncFormToViewModel(activity), 100L);
   }
}
