/*
 * Binds fragment_answer_edit to seventeen typed child views under a LinearLayout root, among them
 * a rich editor, an ExpandAndCloseTextView, three SimpleDraweeViews and an AppBarLayout. inflate
 * builds the tree unattached, adds it to parent only when attachToParent is true, and passes the
 * root to bind. bind resolves every child by id in the fixed order shown and either returns a
 * fully populated binding or throws naming the first id it could not find, so callers never see a
 * partially filled instance.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.NestedScrollRichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandAndCloseTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAnswerEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View answerEditLine2;

  @NonNull
  public final View answerEditLine3;

  @NonNull
  public final TextView answerPlaceholder;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView editorTextNumTv;

  @NonNull
  public final ExpandAndCloseTextView questionDes;

  /**
   * SimpleDraweeView comes from the Fresco library, so images are loaded into it through Fresco's
   * URI-based setters.
   */
  @NonNull
  public final SimpleDraweeView questionImages1;

  @NonNull
  public final SimpleDraweeView questionImages2;

  @NonNull
  public final SimpleDraweeView questionImages3;

  @NonNull
  public final TextView questionImages3Desc;

  @NonNull
  public final View questionImages3Mask;

  @NonNull
  public final LinearLayout questionImagesContainer;

  @NonNull
  public final TextView questionTitle;

  /**
   * Custom editor type; bind only finds and casts it, so configuring the editor is left to whoever
   * uses this binding.
   */
  @NonNull
  public final NestedScrollRichEditor richEditor;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView videoStatus;

  /**
   * Stores references without checks; bind is the path that guarantees every argument was actually
   * found in the layout.
   */
  public FragmentAnswerEditBinding(@NonNull LinearLayout rootView, @NonNull View answerEditLine2,
      @NonNull View answerEditLine3, @NonNull TextView answerPlaceholder,
      @NonNull AppBarLayout appBar, @NonNull TextView editorTextNumTv,
      @NonNull ExpandAndCloseTextView questionDes, @NonNull SimpleDraweeView questionImages1,
      @NonNull SimpleDraweeView questionImages2, @NonNull SimpleDraweeView questionImages3,
      @NonNull TextView questionImages3Desc, @NonNull View questionImages3Mask,
      @NonNull LinearLayout questionImagesContainer, @NonNull TextView questionTitle,
      @NonNull NestedScrollRichEditor richEditor, @NonNull TextView videoDuration,
      @NonNull ImageView videoPlay, @NonNull TextView videoStatus) {
    this.rootView = rootView;
    this.answerEditLine2 = answerEditLine2;
    this.answerEditLine3 = answerEditLine3;
    this.answerPlaceholder = answerPlaceholder;
    this.appBar = appBar;
    this.editorTextNumTv = editorTextNumTv;
    this.questionDes = questionDes;
    this.questionImages1 = questionImages1;
    this.questionImages2 = questionImages2;
    this.questionImages3 = questionImages3;
    this.questionImages3Desc = questionImages3Desc;
    this.questionImages3Mask = questionImages3Mask;
    this.questionImagesContainer = questionImagesContainer;
    this.questionTitle = questionTitle;
    this.richEditor = richEditor;
    this.videoDuration = videoDuration;
    this.videoPlay = videoPlay;
    this.videoStatus = videoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the fragment layout itself, which bind needs
    // for its LinearLayout cast; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_answer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups stop at the first null, e.g. if rich_editor is absent the thirteen earlier lookups
    // succeed, the last three never run, and the error names rich_editor.
    missingId: {
      id = R.id.answer_edit_line2;
      View answerEditLine2 = ViewBindings.findChildViewById(rootView, id);
      if (answerEditLine2 == null) {
        break missingId;
      }

      id = R.id.answer_edit_line3;
      View answerEditLine3 = ViewBindings.findChildViewById(rootView, id);
      if (answerEditLine3 == null) {
        break missingId;
      }

      id = R.id.answer_placeholder;
      TextView answerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (answerPlaceholder == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editorTextNumTv;
      TextView editorTextNumTv = ViewBindings.findChildViewById(rootView, id);
      if (editorTextNumTv == null) {
        break missingId;
      }

      id = R.id.question_des;
      // findChildViewById is generic and the target type comes from this assignment, so a view of
      // another class under this id throws ClassCastException rather than taking the missing-id
      // path.
      ExpandAndCloseTextView questionDes = ViewBindings.findChildViewById(rootView, id);
      if (questionDes == null) {
        break missingId;
      }

      id = R.id.question_images_1;
      SimpleDraweeView questionImages1 = ViewBindings.findChildViewById(rootView, id);
      if (questionImages1 == null) {
        break missingId;
      }

      id = R.id.question_images_2;
      SimpleDraweeView questionImages2 = ViewBindings.findChildViewById(rootView, id);
      if (questionImages2 == null) {
        break missingId;
      }

      id = R.id.question_images_3;
      SimpleDraweeView questionImages3 = ViewBindings.findChildViewById(rootView, id);
      if (questionImages3 == null) {
        break missingId;
      }

      id = R.id.question_images_3_desc;
      TextView questionImages3Desc = ViewBindings.findChildViewById(rootView, id);
      if (questionImages3Desc == null) {
        break missingId;
      }

      id = R.id.question_images_3_mask;
      View questionImages3Mask = ViewBindings.findChildViewById(rootView, id);
      if (questionImages3Mask == null) {
        break missingId;
      }

      id = R.id.question_images_container;
      LinearLayout questionImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionImagesContainer == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      NestedScrollRichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_status;
      TextView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast requires the
      // layout root to be a LinearLayout.
      return new FragmentAnswerEditBinding((LinearLayout) rootView, answerEditLine2,
          answerEditLine3, answerPlaceholder, appBar, editorTextNumTv, questionDes, questionImages1,
          questionImages2, questionImages3, questionImages3Desc, questionImages3Mask,
          questionImagesContainer, questionTitle, richEditor, videoDuration, videoPlay, videoStatus);
    }
    // getResourceName yields the package-qualified name for id, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
