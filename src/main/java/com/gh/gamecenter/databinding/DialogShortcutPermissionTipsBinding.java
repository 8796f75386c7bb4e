package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_shortcut_permission_tips, whose root must be a RelativeLayout.
 */
public final class DialogShortcutPermissionTipsBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final TextView cancelText;

  @m0_2
  public final TextView contentText;

  @m0_2
  public final TextView positiveText;

  public DialogShortcutPermissionTipsBinding(@m0_2 RelativeLayout rootView,
      @m0_2 TextView cancelText, @m0_2 TextView contentText, @m0_2 TextView positiveText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.positiveText = positiveText;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogShortcutPermissionTipsBinding inflate(@m0_2 LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogShortcutPermissionTipsBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shortcut_permission_tips, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogShortcutPermissionTipsBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run cancelTv, contentTv, then positiveTv. The first one that comes back null
    // ends the block and is named in the exception.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = (TextView) d_2.a(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = (TextView) d_2.a(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.positiveTv;
      TextView positiveText = (TextView) d_2.a(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      // If the root is another type, this cast throws ClassCastException instead of the
      // missing-view error.
      return new DialogShortcutPermissionTipsBinding((RelativeLayout) rootView, cancelText,
          contentText, positiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
