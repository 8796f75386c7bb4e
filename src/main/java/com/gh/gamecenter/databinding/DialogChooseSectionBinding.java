/*
 * Holds typed references to the views of the dialog_choose_section layout: a FrameLayout root
 * containing a close ImageView, a ConstraintLayout container, a RecyclerView and a title TextView.
 * Callers either pass an already inflated root to bind, or call inflate or inflateStandalone,
 * which inflate the layout and then go through bind. bind resolves every child once, so afterwards
 * the public fields can be read directly with no further lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final RecyclerView sectionRv;

  @NonNull
  public final TextView titleTv;

  public DialogChooseSectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeTv,
      @NonNull ConstraintLayout dialogContainer, @NonNull RecyclerView sectionRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.dialogContainer = dialogContainer;
    this.sectionRv = sectionRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the first view that was not found, and later views are not searched. When all four are
    // found, control returns from inside the block and the throw below is never reached.
    missingId: {
      id = R.id.closeTv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.sectionRv;
      RecyclerView sectionRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new DialogChooseSectionBinding((FrameLayout) rootView, closeTv, dialogContainer,
          sectionRv, titleTv);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the exception
    // message points at the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogChooseSectionBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to derive layout params
    // and attaching is done separately below; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
