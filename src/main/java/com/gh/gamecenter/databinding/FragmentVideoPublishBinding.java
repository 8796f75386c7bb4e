/*
 * Gives typed access to the thirty-seven required views under the LinearLayout root of the
 * fragment_video_publish layout. inflate builds the tree and passes the root to bind. bind looks
 * up each view by id in a fixed order and hands them all to the constructor, which only stores
 * them. When any view is missing, bind stops at the first one and throws NullPointerException
 * carrying that id's resource name, so the same layout must keep every id for the binding to be
 * created.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CircleProgressBar;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot is narrowed to LinearLayout, which bind enforces by casting the layout's top view.
 */
public final class FragmentVideoPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final ImageView arrowIv;

  /**
   * A plain View found under R.id.bbs_name_line. snake_case ids such as bbs_name_line,
   * forum_container or upload_progress map to camelCase fields, so search by the id form when
   * tracing a field into the layout.
   */
  @NonNull
  public final View bbsNameLine;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout chooseActivityContainer;

  @NonNull
  public final LinearLayout chooseForumContainer;

  @NonNull
  public final TextView chooseForumTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ConstraintLayout contentSourceContainer;

  @NonNull
  public final ImageView deleteVideoIv;

  @NonNull
  public final LinearLayout forumContainer;

  /**
   * A GameIconView found under R.id.forum_icon_view.
   */
  @NonNull
  public final GameIconView forumIconView;

  /**
   * A CheckedTextView, so it holds a checked state beside its text; reprintTv below has the same
   * type.
   */
  @NonNull
  public final CheckedTextView originalTv;

  /**
   * Found under R.id.pause_button and typed only as ImageView.
   */
  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final CheckedTextView reprintTv;

  @NonNull
  public final TextView reprintUrlTv;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final TextView sectionName;

  /**
   * Found under R.id.title. It and videoDes are the only EditText fields in this binding.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final RelativeLayout uploadInfoContainer;

  /**
   * A CircleProgressBar found under R.id.upload_progress, unlike the other upload views, which are
   * TextView or layout types.
   */
  @NonNull
  public final CircleProgressBar uploadProgress;

  @NonNull
  public final TextView uploadSpeed;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final LinearLayout uploadStatusContainer;

  @NonNull
  public final EditText videoDes;

  /**
   * A Fresco SimpleDraweeView found under R.id.video_poster, so its image is set through Fresco's
   * URI or controller calls, not plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView videoPoster;

  /**
   * A plain View under R.id.video_poster_mask; videoPosterPlaceholder further down is also an
   * untyped View.
   */
  @NonNull
  public final View videoPosterMask;

  @NonNull
  public final TextView videoPosterPatchHint;

  @NonNull
  public final ConstraintLayout videoUploadContainer;

  /**
   * This and the five fields after it follow videoUploadContainer in the field list, the
   * constructor and bind's lookups alike. A new view must take the same position in all three
   * places.
   */
  @NonNull
  public final TextView changePosterBtn;

  @NonNull
  public final LinearLayout chooseVideoContainer;

  @NonNull
  public final TextView editCover;

  @NonNull
  public final LinearLayout uploadContainer;

  @NonNull
  public final ImageView uploadStatusIv;

  @NonNull
  public final View videoPosterPlaceholder;

  /**
   * Stores each argument without checks. Many parameters share a type (TextView, ImageView,
   * LinearLayout, View, ConstraintLayout), so two swapped arguments still compile and bind the
   * wrong views silently. Keep this order identical to the return statement in bind.
   */
  public FragmentVideoPublishBinding(@NonNull LinearLayout root, @NonNull TextView activityTv,
      @NonNull ImageView arrowIv, @NonNull View bbsNameLine, @NonNull CardView cardView,
      @NonNull LinearLayout chooseActivityContainer, @NonNull LinearLayout chooseForumContainer,
      @NonNull TextView chooseForumTv, @NonNull ImageView clearIv,
      @NonNull ConstraintLayout contentSourceContainer, @NonNull ImageView deleteVideoIv,
      @NonNull LinearLayout forumContainer, @NonNull GameIconView forumIconView,
      @NonNull CheckedTextView originalTv, @NonNull ImageView pauseButton,
      @NonNull CheckedTextView reprintTv, @NonNull TextView reprintUrlTv,
      @NonNull LinearLayout sectionContainer, @NonNull TextView sectionName,
      @NonNull EditText title, @NonNull View titleLine, @NonNull TextView uploadButton,
      @NonNull RelativeLayout uploadInfoContainer, @NonNull CircleProgressBar uploadProgress,
      @NonNull TextView uploadSpeed, @NonNull TextView uploadStatus,
      @NonNull LinearLayout uploadStatusContainer, @NonNull EditText videoDes,
      @NonNull SimpleDraweeView videoPoster, @NonNull View videoPosterMask,
      @NonNull TextView videoPosterPatchHint, @NonNull ConstraintLayout videoUploadContainer, @NonNull TextView changePosterBtn, @NonNull LinearLayout chooseVideoContainer, @NonNull TextView editCover, @NonNull LinearLayout uploadContainer, @NonNull ImageView uploadStatusIv, @NonNull View videoPosterPlaceholder) {
    this.root = root;
    this.activityTv = activityTv;
    this.arrowIv = arrowIv;
    this.bbsNameLine = bbsNameLine;
    this.cardView = cardView;
    this.chooseActivityContainer = chooseActivityContainer;
    this.chooseForumContainer = chooseForumContainer;
    this.chooseForumTv = chooseForumTv;
    this.clearIv = clearIv;
    this.contentSourceContainer = contentSourceContainer;
    this.deleteVideoIv = deleteVideoIv;
    this.forumContainer = forumContainer;
    this.forumIconView = forumIconView;
    this.originalTv = originalTv;
    this.pauseButton = pauseButton;
    this.reprintTv = reprintTv;
    this.reprintUrlTv = reprintUrlTv;
    this.sectionContainer = sectionContainer;
    this.sectionName = sectionName;
    this.title = title;
    this.titleLine = titleLine;
    this.uploadButton = uploadButton;
    this.uploadInfoContainer = uploadInfoContainer;
    this.uploadProgress = uploadProgress;
    this.uploadSpeed = uploadSpeed;
    this.uploadStatus = uploadStatus;
    this.uploadStatusContainer = uploadStatusContainer;
    this.videoDes = videoDes;
    this.videoPoster = videoPoster;
    this.videoPosterMask = videoPosterMask;
    this.videoPosterPatchHint = videoPosterPatchHint;
    this.videoUploadContainer = videoUploadContainer;
    this.changePosterBtn = changePosterBtn;
    this.chooseVideoContainer = chooseVideoContainer;
    this.editCover = editCover;
    this.uploadContainer = uploadContainer;
    this.uploadStatusIv = uploadStatusIv;
    this.videoPosterPlaceholder = videoPosterPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attaching happens afterwards so the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_video_publish, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view: every lookup searches under it, and it is cast to
   * LinearLayout at the end. The lookup order decides which missing id is reported first.
   */
  @NonNull
  public static FragmentVideoPublishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup keeps the failing id available after the labeled break; the
    // return inside is reached only when all 37 views were found.
    missingId: {
      id = R.id.activityTv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bbs_name_line;
      View bbsNameLine = ViewBindings.findChildViewById(rootView, id);
      if (bbsNameLine == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chooseActivityContainer;
      LinearLayout chooseActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseActivityContainer == null) {
        break missingId;
      }

      id = R.id.chooseForumContainer;
      LinearLayout chooseForumContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseForumContainer == null) {
        break missingId;
      }

      id = R.id.chooseForumTv;
      TextView chooseForumTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseForumTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentSourceContainer;
      ConstraintLayout contentSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentSourceContainer == null) {
        break missingId;
      }

      id = R.id.deleteVideoIv;
      ImageView deleteVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoIv == null) {
        break missingId;
      }

      // Here and at forum_icon_view, the id uses underscores while the field drops them.
      id = R.id.forum_container;
      LinearLayout forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.forum_icon_view;
      GameIconView forumIconView = ViewBindings.findChildViewById(rootView, id);
      if (forumIconView == null) {
        break missingId;
      }

      id = R.id.originalTv;
      CheckedTextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.reprintTv;
      CheckedTextView reprintTv = ViewBindings.findChildViewById(rootView, id);
      if (reprintTv == null) {
        break missingId;
      }

      id = R.id.reprintUrlTv;
      TextView reprintUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (reprintUrlTv == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // From here to video_upload_container the ids use snake_case; the fields that follow switch
      // back to camelCase ids.
      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_info_container;
      RelativeLayout uploadInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfoContainer == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      CircleProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      id = R.id.upload_status;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.upload_status_container;
      LinearLayout uploadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusContainer == null) {
        break missingId;
      }

      id = R.id.video_des;
      EditText videoDes = ViewBindings.findChildViewById(rootView, id);
      if (videoDes == null) {
        break missingId;
      }

      id = R.id.video_poster;
      SimpleDraweeView videoPoster = ViewBindings.findChildViewById(rootView, id);
      if (videoPoster == null) {
        break missingId;
      }

      id = R.id.video_poster_mask;
      View videoPosterMask = ViewBindings.findChildViewById(rootView, id);
      if (videoPosterMask == null) {
        break missingId;
      }

      id = R.id.video_poster_patch_hint;
      TextView videoPosterPatchHint = ViewBindings.findChildViewById(rootView, id);
      if (videoPosterPatchHint == null) {
        break missingId;
      }

      id = R.id.video_upload_container;
      ConstraintLayout videoUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadContainer == null) {
        break missingId;
      }

      // Lookups from here to the end match the six fields declared last, so a layout missing one
      // of them fails only after every earlier view was found.
      id = R.id.changePosterBtn;
      TextView changePosterBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePosterBtn == null) {
        break missingId;
      }

      id = R.id.chooseVideoContainer;
      LinearLayout chooseVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideoContainer == null) {
        break missingId;
      }

      id = R.id.editCover;
      TextView editCover = ViewBindings.findChildViewById(rootView, id);
      if (editCover == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      LinearLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.uploadStatusIv;
      ImageView uploadStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusIv == null) {
        break missingId;
      }

      id = R.id.videoPosterPlaceholder;
      View videoPosterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPosterPlaceholder == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter for parameter; the compiler catches
      // only type mismatches, not swaps between same-typed views.
      return new FragmentVideoPublishBinding((LinearLayout) rootView, activityTv, arrowIv,
          bbsNameLine, cardView, chooseActivityContainer, chooseForumContainer, chooseForumTv,
          clearIv, contentSourceContainer, deleteVideoIv, forumContainer, forumIconView,
          originalTv, pauseButton, reprintTv, reprintUrlTv, sectionContainer, sectionName, title,
          titleLine, uploadButton, uploadInfoContainer, uploadProgress, uploadSpeed, uploadStatus,
          uploadStatusContainer, videoDes, videoPoster, videoPosterMask, videoPosterPatchHint,
          videoUploadContainer, changePosterBtn, chooseVideoContainer, editCover, uploadContainer, uploadStatusIv, videoPosterPlaceholder);
    }
    // getResourceName gives a package:type/entry string; for example, with R.id.video_des absent,
    // the exception message ends in ":id/video_des". Any later missing ids go unreported until
    // this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
