/*
 * Inflates or wraps the layout_subject_head layout and exposes its LinearLayout root plus three
 * text views and an image view. inflate produces the tree and defers to bind, which looks up the
 * four children in order and throws with the first id it cannot find. The fields are final and set
 * once, so callers change what is shown by updating the views they point to.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import android.widget.ImageView;

public final class LayoutSubjectHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final TextView headActionTv;

  /**
   * Filled from the id headTitle, not headTitleTv, so a failed lookup's message names headTitle.
   */
  @NonNull
  public final TextView headTitleTv;

  @NonNull
  public final ImageView headMoreArrow;

  /**
   * adLabelTv, headActionTv and headTitleTv are all TextView, so their argument order must match
   * the call in bind or the fields point at the wrong views.
   */
  public LayoutSubjectHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView adLabelTv,
      @NonNull TextView headActionTv, @NonNull TextView headTitleTv, @NonNull ImageView headMoreArrow) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.headActionTv = headActionTv;
    this.headTitleTv = headTitleTv;
    this.headMoreArrow = headMoreArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_subject_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.headActionTv;
      TextView headActionTv = ViewBindings.findChildViewById(rootView, id);
      if (headActionTv == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headTitleTv == null) {
        break missingId;
      }

      id = R.id.headMoreArrow;
      ImageView headMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (headMoreArrow == null) {
        break missingId;
      }

      return new LayoutSubjectHeadBinding((LinearLayout) rootView, adLabelTv, headActionTv,
          headTitleTv, headMoreArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
