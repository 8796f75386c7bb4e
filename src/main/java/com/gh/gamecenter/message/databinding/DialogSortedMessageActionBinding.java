/*
 * Holds the inflated dialog_sorted_message_action tree with typed references to its six child
 * views, looked up once so callers need no findViewById. Both inflate overloads end in bind. The
 * layout is inflated unattached and the root is added to the parent afterwards when asked. bind
 * looks the IDs up in a fixed order and stops at the first missing one, throwing with that ID's
 * resource name, so a binding is only made when all six exist.
 */
package com.gh.gamecenter.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_sorted_message_action: a FrameLayout root and the views its callers read.
 */
public final class DialogSortedMessageActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView muteTv;

  /**
   * markReadTv, markReadDivider, deleteTv and cancelTv are plain View, so only View methods work
   * on them without a cast.
   */
  @NonNull
  public final View markReadTv;

  @NonNull
  public final View markReadDivider;

  @NonNull
  public final View deleteTv;

  @NonNull
  public final View cancelTv;

  private DialogSortedMessageActionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView topTv,
      @NonNull TextView muteTv,
      @NonNull View markReadTv,
      @NonNull View markReadDivider,
      @NonNull View deleteTv,
      @NonNull View cancelTv) {
    this.rootView = rootView;
    this.topTv = topTv;
    this.muteTv = muteTv;
    this.markReadTv = markReadTv;
    this.markReadDivider = markReadDivider;
    this.deleteTv = deleteTv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortedMessageActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortedMessageActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_sorted_message_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortedMessageActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it names the missing view.
    missingId: {
      id = R.id.topTv;
      // findChildViewById returns null when no descendant of the root has the ID, and that ends
      // the search here.
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.muteTv;
      TextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.id.markReadTv;
      View markReadTv = ViewBindings.findChildViewById(rootView, id);
      if (markReadTv == null) {
        break missingId;
      }

      id = R.id.markReadDivider;
      View markReadDivider = ViewBindings.findChildViewById(rootView, id);
      if (markReadDivider == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      View deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new DialogSortedMessageActionBinding((FrameLayout) rootView, topTv, muteTv, markReadTv, markReadDivider, deleteTv, cancelTv);
    }
    // Reached only through a break. getResourceName gives the ID's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
