/*
 * Gives direct, typed access to the children of the activity_video_uplaod layout: text fields,
 * flex containers, checkable items, a progress view, an image view and several dividers and
 * overlays. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind looks up every required child by id in a fixed order, wraps the
 * included toolbar in its own binding, and passes all the views to the constructor in that same
 * order. A single missing id aborts binding with a NullPointerException naming that id. A child
 * declared with a different class than expected aborts it with a ClassCastException instead.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.CircleProgressBar;
import com.google.android.flexbox.FlexboxLayout;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoUplaodBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it receives to LinearLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Included toolbar held as a nested binding rather than as the raw include view. Its children
   * are reached through this object.
   */
  @NonNull
  public final ReuseToolbarBinding abc;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final ConstraintLayout activityFlexbox;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final ImageView chooseActivityIv;

  @NonNull
  public final ImageView deleteActivity;

  @NonNull
  public final FlexboxLayout gameCategory;

  @NonNull
  public final TextView gameCategoryHint;

  @NonNull
  public final View gameCategoryLine;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameNameHint;

  @NonNull
  public final View gameNameLine;

  @NonNull
  public final FlexboxLayout gameTag;

  @NonNull
  public final TextView gameTagHint;

  @NonNull
  public final View gameTagLine;

  @NonNull
  public final EditText gameTitle;

  @NonNull
  public final TextView gameTitleHint;

  @NonNull
  public final View gameTitleLine;

  @NonNull
  public final View gameVideoSourceLine;

  /**
   * CheckedTextView keeps its own checked state on the view. Code reading originalTv or reprintTv
   * gets whatever state was last set on it.
   */
  @NonNull
  public final CheckedTextView originalTv;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final CheckedTextView reprintTv;

  @NonNull
  public final TextView titleCounter;

  @NonNull
  public final TextView updateProtocol;

  @NonNull
  public final ImageView uploadButton;

  @NonNull
  public final AppCompatCheckBox uploadConfirm;

  @NonNull
  public final TextView uploadExposureHint;

  @NonNull
  public final CircleProgressBar uploadProgress;

  @NonNull
  public final TextView uploadSpeed;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final LinearLayout uploadStatusContainer;

  @NonNull
  public final SimpleDraweeView videoPoster;

  @NonNull
  public final View videoPosterMask;

  @NonNull
  public final TextView videoPosterPatchHint;

  @NonNull
  public final TextView videoSource;

  @NonNull
  public final ConstraintLayout videoSourceCl;

  @NonNull
  public final EditText videoSourceEt;

  @NonNull
  public final LinearLayout videoSourceGroup;

  @NonNull
  public final View watermarkClick;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id. It is still a View
   * found by id like the rest, so it is required here too.
   */
  @NonNull
  public final Group watermarkGroup;

  @NonNull
  public final TextView watermarkHint;

  @NonNull
  public final View watermarkLine;

  @NonNull
  public final CheckableImageView watermarkSb;

  /**
   * These seven fields come after watermarkSb instead of in name order. The constructor
   * parameters, the assignments and the argument list in bind all keep this same tail order, and
   * they must stay matched.
   */
  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView gameCategoryLabel;

  @NonNull
  public final TextView gameNameLabel;

  @NonNull
  public final TextView gameTitleLabel;

  @NonNull
  public final TextView uploadTitle;

  @NonNull
  public final View uploadInfo;

  @NonNull
  public final View uploadShade;

  /**
   * Takes one argument per field in declaration order. Many parameters share the type TextView or
   * View, so swapping two of them at the call in bind would still compile but would silently point
   * fields at the wrong views.
   */
  public ActivityVideoUplaodBinding(@NonNull LinearLayout rootView,
      @NonNull ReuseToolbarBinding abc, @NonNull LinearLayout activityContainer,
      @NonNull ConstraintLayout activityFlexbox, @NonNull TextView activityTv,
      @NonNull ImageView chooseActivityIv, @NonNull ImageView deleteActivity,
      @NonNull FlexboxLayout gameCategory, @NonNull TextView gameCategoryHint,
      @NonNull View gameCategoryLine, @NonNull TextView gameName, @NonNull TextView gameNameHint,
      @NonNull View gameNameLine, @NonNull FlexboxLayout gameTag, @NonNull TextView gameTagHint,
      @NonNull View gameTagLine, @NonNull EditText gameTitle, @NonNull TextView gameTitleHint,
      @NonNull View gameTitleLine, @NonNull View gameVideoSourceLine,
      @NonNull CheckedTextView originalTv, @NonNull TextView postButton,
      @NonNull CheckedTextView reprintTv, @NonNull TextView titleCounter,
      @NonNull TextView updateProtocol, @NonNull ImageView uploadButton,
      @NonNull AppCompatCheckBox uploadConfirm, @NonNull TextView uploadExposureHint,
      @NonNull CircleProgressBar uploadProgress, @NonNull TextView uploadSpeed,
      @NonNull TextView uploadStatus, @NonNull LinearLayout uploadStatusContainer,
      @NonNull SimpleDraweeView videoPoster, @NonNull View videoPosterMask,
      @NonNull TextView videoPosterPatchHint, @NonNull TextView videoSource,
      @NonNull ConstraintLayout videoSourceCl, @NonNull EditText videoSourceEt,
      @NonNull LinearLayout videoSourceGroup, @NonNull View watermarkClick,
      @NonNull Group watermarkGroup, @NonNull TextView watermarkHint, @NonNull View watermarkLine,
      @NonNull CheckableImageView watermarkSb, @NonNull TextView activityName, @NonNull TextView gameCategoryLabel, @NonNull TextView gameNameLabel, @NonNull TextView gameTitleLabel, @NonNull TextView uploadTitle, @NonNull View uploadInfo, @NonNull View uploadShade) {
    this.rootView = rootView;
    this.abc = abc;
    this.activityContainer = activityContainer;
    this.activityFlexbox = activityFlexbox;
    this.activityTv = activityTv;
    this.chooseActivityIv = chooseActivityIv;
    this.deleteActivity = deleteActivity;
    this.gameCategory = gameCategory;
    this.gameCategoryHint = gameCategoryHint;
    this.gameCategoryLine = gameCategoryLine;
    this.gameName = gameName;
    this.gameNameHint = gameNameHint;
    this.gameNameLine = gameNameLine;
    this.gameTag = gameTag;
    this.gameTagHint = gameTagHint;
    this.gameTagLine = gameTagLine;
    this.gameTitle = gameTitle;
    this.gameTitleHint = gameTitleHint;
    this.gameTitleLine = gameTitleLine;
    this.gameVideoSourceLine = gameVideoSourceLine;
    this.originalTv = originalTv;
    this.postButton = postButton;
    this.reprintTv = reprintTv;
    this.titleCounter = titleCounter;
    this.updateProtocol = updateProtocol;
    this.uploadButton = uploadButton;
    this.uploadConfirm = uploadConfirm;
    this.uploadExposureHint = uploadExposureHint;
    this.uploadProgress = uploadProgress;
    this.uploadSpeed = uploadSpeed;
    this.uploadStatus = uploadStatus;
    this.uploadStatusContainer = uploadStatusContainer;
    this.videoPoster = videoPoster;
    this.videoPosterMask = videoPosterMask;
    this.videoPosterPatchHint = videoPosterPatchHint;
    this.videoSource = videoSource;
    this.videoSourceCl = videoSourceCl;
    this.videoSourceEt = videoSourceEt;
    this.videoSourceGroup = videoSourceGroup;
    this.watermarkClick = watermarkClick;
    this.watermarkGroup = watermarkGroup;
    this.watermarkHint = watermarkHint;
    this.watermarkLine = watermarkLine;
    this.watermarkSb = watermarkSb;
    this.activityName = activityName;
    this.gameCategoryLabel = gameCategoryLabel;
    this.gameNameLabel = gameNameLabel;
    this.gameTitleLabel = gameTitleLabel;
    this.uploadTitle = uploadTitle;
    this.uploadInfo = uploadInfo;
    this.uploadShade = uploadShade;
  }

  /**
   * Returns the same root view that bind received. This is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no container layout params and
   * stays detached.
   */
  @NonNull
  public static ActivityVideoUplaodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUplaodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root; inflating
    // with true would return the parent, which bind would then try to cast and search. parent, if
    // given, only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_uplaod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoUplaodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the throw at the end, with id holding the id
    // that failed. Only a pass where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.abc;
      View abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing toolbar include is reported as a
      // missing id before any nested binding is attempted.
      ReuseToolbarBinding binding_abc = ReuseToolbarBinding.bind(abc);

      id = R.id.activityContainer;
      // Each cast assumes the layout declares this exact class or a subclass. A mismatched element
      // type makes bind throw ClassCastException here rather than the missing-id exception.
      LinearLayout activityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activityFlexbox;
      ConstraintLayout activityFlexbox =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityFlexbox == null) {
        break missingId;
      }

      id = R.id.activityTv;
      TextView activityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.chooseActivityIv;
      ImageView chooseActivityIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chooseActivityIv == null) {
        break missingId;
      }

      id = R.id.deleteActivity;
      ImageView deleteActivity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteActivity == null) {
        break missingId;
      }

      // FlexboxLayout comes from the Google flexbox library. A plain layout with this id in the
      // XML would fail this cast.
      id = R.id.game_category;
      FlexboxLayout gameCategory = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.game_category_hint;
      TextView gameCategoryHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCategoryHint == null) {
        break missingId;
      }

      id = R.id.game_category_line;
      View gameCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (gameCategoryLine == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_name_hint;
      TextView gameNameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNameHint == null) {
        break missingId;
      }

      id = R.id.game_name_line;
      View gameNameLine = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLine == null) {
        break missingId;
      }

      id = R.id.game_tag;
      FlexboxLayout gameTag = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      id = R.id.game_tag_hint;
      TextView gameTagHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTagHint == null) {
        break missingId;
      }

      id = R.id.game_tag_line;
      View gameTagLine = ViewBindings.findChildViewById(rootView, id);
      if (gameTagLine == null) {
        break missingId;
      }

      // Held as EditText, so code can read and change the user's input directly. Declaring the
      // element as a plain TextView in the XML would fail here.
      id = R.id.game_title;
      EditText gameTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.game_title_hint;
      TextView gameTitleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTitleHint == null) {
        break missingId;
      }

      id = R.id.game_title_line;
      View gameTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleLine == null) {
        break missingId;
      }

      id = R.id.game_video_source_line;
      View gameVideoSourceLine = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoSourceLine == null) {
        break missingId;
      }

      id = R.id.originalTv;
      CheckedTextView originalTv = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.post_button;
      TextView postButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.reprintTv;
      CheckedTextView reprintTv = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (reprintTv == null) {
        break missingId;
      }

      id = R.id.title_counter;
      TextView titleCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCounter == null) {
        break missingId;
      }

      id = R.id.update_protocol;
      TextView updateProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateProtocol == null) {
        break missingId;
      }

      id = R.id.upload_button;
      ImageView uploadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_confirm;
      AppCompatCheckBox uploadConfirm =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (uploadConfirm == null) {
        break missingId;
      }

      id = R.id.upload_exposure_hint;
      TextView uploadExposureHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadExposureHint == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      CircleProgressBar uploadProgress =
          (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      TextView uploadSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      id = R.id.upload_status;
      TextView uploadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.upload_status_container;
      LinearLayout uploadStatusContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusContainer == null) {
        break missingId;
      }

      // SimpleDraweeView is Fresco's image view. The cast requires the layout to declare that
      // class or a subclass under video_poster.
      id = R.id.video_poster;
      SimpleDraweeView videoPoster = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (videoPoster == null) {
        break missingId;
      }

      id = R.id.video_poster_mask;
      View videoPosterMask = ViewBindings.findChildViewById(rootView, id);
      if (videoPosterMask == null) {
        break missingId;
      }

      id = R.id.video_poster_patch_hint;
      TextView videoPosterPatchHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoPosterPatchHint == null) {
        break missingId;
      }

      id = R.id.video_source;
      TextView videoSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSource == null) {
        break missingId;
      }

      id = R.id.videoSourceCl;
      ConstraintLayout videoSourceCl =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoSourceCl == null) {
        break missingId;
      }

      id = R.id.videoSourceEt;
      EditText videoSourceEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (videoSourceEt == null) {
        break missingId;
      }

      id = R.id.videoSourceGroup;
      LinearLayout videoSourceGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoSourceGroup == null) {
        break missingId;
      }

      id = R.id.watermark_click;
      View watermarkClick = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClick == null) {
        break missingId;
      }

      // Same lookup as for ordinary views. Group appears in the hierarchy like any other child, so
      // a missing Group is reported the same way.
      id = R.id.watermarkGroup;
      Group watermarkGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (watermarkGroup == null) {
        break missingId;
      }

      id = R.id.watermark_hint;
      TextView watermarkHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watermarkHint == null) {
        break missingId;
      }

      id = R.id.watermark_line;
      View watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = R.id.watermark_sb;
      CheckableImageView watermarkSb =
          (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (watermarkSb == null) {
        break missingId;
      }

      // No explicit cast is written: findChildViewById is generic and its return type is inferred
      // from the variable. A non-TextView with this id still throws ClassCastException at this
      // assignment.
      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.gameCategoryLabel;
      TextView gameCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameCategoryLabel == null) {
        break missingId;
      }

      id = R.id.gameNameLabel;
      TextView gameNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLabel == null) {
        break missingId;
      }

      id = R.id.gameTitleLabel;
      TextView gameTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleLabel == null) {
        break missingId;
      }

      id = R.id.uploadTitle;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // uploadInfo and uploadShade are held only as plain View, so any View subclass under these
      // ids binds without a cast.
      id = R.id.uploadInfo;
      View uploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfo == null) {
        break missingId;
      }

      id = R.id.uploadShade;
      View uploadShade = ViewBindings.findChildViewById(rootView, id);
      if (uploadShade == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, including the seven
      // trailing label and overlay views. Any reordering here must be mirrored in the constructor.
      return new ActivityVideoUplaodBinding((LinearLayout) rootView, binding_abc, activityContainer,
          activityFlexbox, activityTv, chooseActivityIv, deleteActivity, gameCategory,
          gameCategoryHint, gameCategoryLine, gameName, gameNameHint, gameNameLine, gameTag,
          gameTagHint, gameTagLine, gameTitle, gameTitleHint, gameTitleLine, gameVideoSourceLine,
          originalTv, postButton, reprintTv, titleCounter, updateProtocol, uploadButton,
          uploadConfirm, uploadExposureHint, uploadProgress, uploadSpeed, uploadStatus,
          uploadStatusContainer, videoPoster, videoPosterMask, videoPosterPatchHint, videoSource,
          videoSourceCl, videoSourceEt, videoSourceGroup, watermarkClick, watermarkGroup,
          watermarkHint, watermarkLine, watermarkSb, activityName, gameCategoryLabel, gameNameLabel, gameTitleLabel, uploadTitle, uploadInfo, uploadShade);
    }
    // Lookups stop at the first miss in the order above. If both game_title and uploadShade were
    // absent, the message would name only game_title, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
