/*
 * Gives final typed access to the views of R.layout.dialog_report_reason: buttons, two reason
 * containers, an EditText, a RecyclerView and several labels. inflate creates the tree and passes
 * its root to bind. bind looks up ten required children by id, then calls the constructor with the
 * FrameLayout root. If any lookup fails, bind throws an exception naming the missing resource
 * instead of returning a partly filled binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReportReasonBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final LinearLayout normalReasonContainer;

  @NonNull
  public final LinearLayout otherReasonContainer;

  @NonNull
  public final EditText otherReasonEt;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView reasonTitle;

  /**
   * backIv and backTv are declared after tvCount's neighbours here, but the constructor and bind
   * take tvCount before them.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView tvCount;

  /**
   * The parameter order runs reasonTitle, tvCount, backIv, backTv, which differs from the field
   * declaration order. A call placing backTv before tvCount would still compile, because both are
   * TextViews, but it would silently swap the two views.
   */
  public DialogReportReasonBinding(@NonNull FrameLayout root, @NonNull TextView negativeBtn,
      @NonNull LinearLayout normalReasonContainer, @NonNull LinearLayout otherReasonContainer,
      @NonNull EditText otherReasonEt, @NonNull TextView positiveBtn,
      @NonNull RecyclerView reasonRv, @NonNull TextView reasonTitle, @NonNull TextView tvCount, @NonNull ImageView backIv, @NonNull TextView backTv) {
    // Fields are assigned by name, so this assignment order has no effect. Only the argument order
    // at the call site matters.
    this.root = root;
    this.negativeBtn = negativeBtn;
    this.normalReasonContainer = normalReasonContainer;
    this.otherReasonContainer = otherReasonContainer;
    this.otherReasonEt = otherReasonEt;
    this.positiveBtn = positiveBtn;
    this.reasonRv = reasonRv;
    this.reasonTitle = reasonTitle;
    this.tvCount = tvCount;
    this.backIv = backIv;
    this.backTv = backTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are not generated for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Letting
    // inflate attach would return parent and break bind.
    View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The lookups follow the constructor's argument order, not the field order. The first null
    // exits the block with id set to that view's resource.
    missingId: {
      id = R.id.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.normalReasonContainer;
      LinearLayout normalReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalReasonContainer == null) {
        break missingId;
      }

      id = R.id.otherReasonContainer;
      LinearLayout otherReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonContainer == null) {
        break missingId;
      }

      id = R.id.otherReasonEt;
      EditText otherReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEt == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // This is checked after tvCount, so a layout lacking both tvCount and backIv reports
      // tvCount.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor order exactly, with tvCount before backIv and
      // backTv. This line is reached only after all ten children were found.
      return new DialogReportReasonBinding((FrameLayout) rootView, negativeBtn,
          normalReasonContainer, otherReasonContainer, otherReasonEt, positiveBtn, reasonRv,
          reasonTitle, tvCount, backIv, backTv);
    }
    // For instance, if every view up to reasonTitle exists but tvCount does not, id is
    // R.id.tvCount and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
