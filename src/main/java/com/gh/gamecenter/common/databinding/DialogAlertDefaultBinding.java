package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Ten required children under a FrameLayout root. Each field takes its view from the defaultAlert
 * ID with the matching name.
 */
public final class DialogAlertDefaultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textView6;

  public DialogAlertDefaultBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView1,
      @NonNull View divider1, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ScrollView scrollView,
      @NonNull TextView textView5, @NonNull View divider2, @NonNull TextView textView6) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.divider1 = divider1;
    this.relativeLayout = relativeLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.scrollView = scrollView;
    this.textView5 = textView5;
    this.divider2 = divider2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAlertDefaultBinding bind(@NonNull View view) {
    // Lookups run in field order, and only the first missing ID is ever reported. Fixing it may
    // reveal the next one.
    int id;
    missingId: {
      id = R.id.defaultAlertTextView1;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      // divider1 and divider2 are typed as plain View, so any view under those IDs is accepted.
      // The typed fields throw ClassCastException when assigned a view of another type.
      id = R.id.defaultAlertDivider1;
      View divider1 = ViewBindings.findChildViewById(view, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.defaultAlertRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView2;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView3;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView4;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      // The scroll view must be a ScrollView, not any other scrolling container.
      id = R.id.defaultAlertScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView5;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.defaultAlertDivider2;
      View divider2 = ViewBindings.findChildViewById(view, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView6;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout.
      return new DialogAlertDefaultBinding((FrameLayout) view, textView1, divider1, relativeLayout,
          textView2, textView3, textView4, scrollView, textView5, divider2, textView6);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAlertDefaultBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the method always returns the new root, not parent.
    View root = inflater.inflate(R.layout.dialog_alert_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
