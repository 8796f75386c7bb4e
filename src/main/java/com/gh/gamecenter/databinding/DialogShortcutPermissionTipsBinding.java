/*
 * Binds the dialog_shortcut_permission_tips layout, whose root is a RelativeLayout, to three
 * TextView fields for its cancel, content and positive texts. inflate creates the view tree
 * without attaching it, optionally adds it to a parent, and passes the root to bind. bind resolves
 * cancelTv, contentTv and positiveTv in that order. It either returns a binding holding all three
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShortcutPermissionTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by R.id.cancelTv, the same ID that DialogShareArchiveBinding uses for its own
   * cancelText.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView positiveText;

  public DialogShortcutPermissionTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView positiveText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.positiveText = positiveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when a parent is given; parent only shapes the root's
   * layout params, and attachment happens through addView.
   */
  @NonNull
  public static DialogShortcutPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shortcut_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutPermissionTipsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.positiveTv;
      TextView positiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; any other root type makes this cast throw
      // ClassCastException.
      return new DialogShortcutPermissionTipsBinding((RelativeLayout) rootView, cancelText,
          contentText, positiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
