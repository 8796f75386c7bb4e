/*
 * Binds the views of the activity_questions_edit layout, whose root is a RelativeLayout, to typed
 * final fields. Callers either inflate the layout through an inflate overload, which then calls
 * bind, or pass an existing tree to bind. bind resolves twenty-four children by id, one after
 * another. Twenty-three are kept as views; the included editor_insert_container is wrapped in its
 * own EditorInsertContainerBinding before the search continues. The first id that is not found
 * stops the process with a NullPointerException naming it, and no binding is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQuestionsEditBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to RelativeLayout, so a layout with another
   * top view type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionMenuView actionMenuView;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView chooseForumTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView editPlaceholder;

  /**
   * Holds a nested binding, not a raw view; bind wraps the included layout with
   * EditorInsertContainerBinding.bind, and code reaches the views inside it through that object.
   */
  @NonNull
  public final EditorInsertContainerBinding editorInsertContainer;

  @NonNull
  public final TextView editorTextNumTv;

  @NonNull
  public final LinearLayout forumContainer;

  @NonNull
  public final GameIconView forumIconView;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar normalToolbar;

  /**
   * Typed RelativeLayout here, while the same normal_toolbar_container id is a ConstraintLayout in
   * the poster edit binding. The type is fixed per layout, so each binding declares its own.
   */
  @NonNull
  public final RelativeLayout normalToolbarContainer;

  @NonNull
  public final TextView originalTipsClose;

  @NonNull
  public final RelativeLayout originalTipsContainer;

  /**
   * An AutoCompleteTextView rather than a plain TextView; the lookup's result is cast to this type
   * on assignment, so the view under questionsedit_title must be one.
   */
  @NonNull
  public final AutoCompleteTextView questionseditTitle;

  @NonNull
  public final LinearLayout questionseditTitleRl;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final LinearLayout selectForumContainer;

  @NonNull
  public final TextView uploadVideoGuideClose;

  @NonNull
  public final RelativeLayout uploadVideoGuideContainer;

  /**
   * Assigns each argument unchanged; editorInsertContainer arrives already wrapped as a binding.
   * Calling this constructor directly skips the non-null checks that bind performs.
   */
  public ActivityQuestionsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionMenuView actionMenuView, @NonNull TextView activityTv,
      @NonNull ImageView arrowIv, @NonNull TextView backBtn, @NonNull TextView chooseForumTv,
      @NonNull ImageView clearIv, @NonNull TextView editPlaceholder,
      @NonNull EditorInsertContainerBinding editorInsertContainer,
      @NonNull TextView editorTextNumTv, @NonNull LinearLayout forumContainer,
      @NonNull GameIconView forumIconView, @NonNull TextView normalTitle,
      @NonNull Toolbar normalToolbar, @NonNull RelativeLayout normalToolbarContainer,
      @NonNull TextView originalTipsClose, @NonNull RelativeLayout originalTipsContainer,
      @NonNull AutoCompleteTextView questionseditTitle, @NonNull LinearLayout questionseditTitleRl,
      @NonNull RichEditor richEditor, @NonNull LinearLayout sectionContainer,
      @NonNull TextView sectionName, @NonNull LinearLayout selectForumContainer,
      @NonNull TextView uploadVideoGuideClose,
      @NonNull RelativeLayout uploadVideoGuideContainer) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.activityTv = activityTv;
    this.arrowIv = arrowIv;
    this.backBtn = backBtn;
    this.chooseForumTv = chooseForumTv;
    this.clearIv = clearIv;
    this.editPlaceholder = editPlaceholder;
    this.editorInsertContainer = editorInsertContainer;
    this.editorTextNumTv = editorTextNumTv;
    this.forumContainer = forumContainer;
    this.forumIconView = forumIconView;
    this.normalTitle = normalTitle;
    this.normalToolbar = normalToolbar;
    this.normalToolbarContainer = normalToolbarContainer;
    this.originalTipsClose = originalTipsClose;
    this.originalTipsContainer = originalTipsContainer;
    this.questionseditTitle = questionseditTitle;
    this.questionseditTitleRl = questionseditTitleRl;
    this.richEditor = richEditor;
    this.sectionContainer = sectionContainer;
    this.sectionName = sectionName;
    this.selectForumContainer = selectForumContainer;
    this.uploadVideoGuideClose = uploadVideoGuideClose;
    this.uploadVideoGuideContainer = uploadVideoGuideContainer;
  }

  /**
   * Gives back the RelativeLayout the binding was built on, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the returned root is detached and has no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityQuestionsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs as
    // the starting point of its search.
    View root = inflater.inflate(R.layout.activity_questions_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup that finds nothing breaks to the code after this block. The return inside is
    // reached only when all twenty-four lookups have succeeded, and because they run in a fixed
    // order, only the first missing id is reported.
    missingId: {
      id = R.id.actionMenuView;
      // findChildViewById searches the descendants of rootView but skips rootView itself, and
      // casts the result to the declared type on assignment. A view of the wrong class under an id
      // therefore throws ClassCastException, not the missing-view error.
      ActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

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

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.editPlaceholder;
      TextView editPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (editPlaceholder == null) {
        break missingId;
      }

      id = R.id.editor_insert_container;
      // Looked up as a plain View, because the nested binding below decides how the included
      // layout's children are typed.
      View editorInsertContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorInsertContainer == null) {
        break missingId;
      }
      // The wrap happens right after the null check and before id moves on. Any exception from
      // EditorInsertContainerBinding.bind escapes directly and skips the missing-id message below.
      EditorInsertContainerBinding binding_editorInsertContainer = EditorInsertContainerBinding.bind(editorInsertContainer);

      id = R.id.editorTextNumTv;
      TextView editorTextNumTv = ViewBindings.findChildViewById(rootView, id);
      if (editorTextNumTv == null) {
        break missingId;
      }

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

      // R.id.normal_title is the same constant that other layouts use, but the lookup is limited
      // to this rootView's descendants, so it only finds this tree's view.
      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.normal_toolbar_container;
      RelativeLayout normalToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarContainer == null) {
        break missingId;
      }

      id = R.id.originalTipsClose;
      TextView originalTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (originalTipsClose == null) {
        break missingId;
      }

      id = R.id.originalTipsContainer;
      RelativeLayout originalTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (originalTipsContainer == null) {
        break missingId;
      }

      id = R.id.questionsedit_title;
      AutoCompleteTextView questionseditTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionseditTitle == null) {
        break missingId;
      }

      id = R.id.questionsedit_title_rl;
      LinearLayout questionseditTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (questionseditTitleRl == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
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

      id = R.id.selectForumContainer;
      LinearLayout selectForumContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectForumContainer == null) {
        break missingId;
      }

      id = R.id.uploadVideoGuideClose;
      TextView uploadVideoGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoGuideClose == null) {
        break missingId;
      }

      id = R.id.uploadVideoGuideContainer;
      RelativeLayout uploadVideoGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoGuideContainer == null) {
        break missingId;
      }

      // Passes binding_editorInsertContainer, the wrapped form, in the position the constructor
      // gives to editorInsertContainer.
      return new ActivityQuestionsEditBinding((RelativeLayout) rootView, actionMenuView, activityTv,
          arrowIv, backBtn, chooseForumTv, clearIv, editPlaceholder, binding_editorInsertContainer,
          editorTextNumTv, forumContainer, forumIconView, normalTitle, normalToolbar,
          normalToolbarContainer, originalTipsClose, originalTipsContainer, questionseditTitle, questionseditTitleRl,
          richEditor, sectionContainer, sectionName, selectForumContainer, uploadVideoGuideClose,
          uploadVideoGuideContainer);
    }
    // getResourceName maps the int id back to its package:type/entry form, so a missing
    // rich_editor produces a name ending in id/rich_editor.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with some fields
    // left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
