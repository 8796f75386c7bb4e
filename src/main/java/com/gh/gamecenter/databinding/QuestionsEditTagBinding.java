/*
 * Wraps the questions_edit_tag layout as a holder for a ConstraintLayout root and seven required
 * children: a FlexboxLayout of tags, a ScrollView, a RelativeLayout title container and four
 * TextViews for title, add, cancel and confirm. inflate creates the tree and passes it to bind,
 * which checks each child by id in a fixed order. If all are found it builds the holder; otherwise
 * it throws a NullPointerException naming the first id missing. Several fields take shorter names
 * than their ids, such as tagFlexbox for questions_edit_tag.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionsEditTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout tagFlexbox;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout titleContainer;

  public QuestionsEditTagBinding(@NonNull ConstraintLayout root,
      @NonNull FlexboxLayout tagFlexbox, @NonNull TextView addTv, @NonNull TextView cancelTv,
      @NonNull TextView positiveTv, @NonNull ScrollView scrollView, @NonNull TextView titleTv,
      @NonNull RelativeLayout titleContainer) {
    this.root = root;
    this.tagFlexbox = tagFlexbox;
    this.addTv = addTv;
    this.cancelTv = cancelTv;
    this.positiveTv = positiveTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionsEditTagBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // Order of checks: tag flexbox, add, cancel, positive, scroll view, title, title container. If
    // cancel and title are both missing, the break happens at cancel, so questions_edit_tag_cancel
    // is the id reported.
    missingId: {
      id = R.id.questions_edit_tag;
      FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = R.id.questions_edit_tag_add;
      TextView addTv = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag_add);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.questions_edit_tag_cancel;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag_cancel);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.questions_edit_tag_positive;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag_positive);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.questions_edit_tag_sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag_sv);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.questions_edit_tag_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.questions_edit_tag_title);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the layout; rootView
      // must be a ConstraintLayout or the cast throws ClassCastException.
      return new QuestionsEditTagBinding((ConstraintLayout) rootView, tagFlexbox, addTv,
          cancelTv, positiveTv, scrollView, titleTv, titleContainer);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuestionsEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the ConstraintLayout root as the returned view for bind, while
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.questions_edit_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
