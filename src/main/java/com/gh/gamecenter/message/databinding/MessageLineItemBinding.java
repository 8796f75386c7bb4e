/*
 * Wraps an inflated message_line_item layout so callers read its icon and four text views as
 * fields instead of looking each one up. inflate builds the view tree and hands it to bind. bind
 * looks up each child id in turn and builds the binding only when all five are found. The root
 * must be a FrameLayout, since bind casts it. The constructor is private, so bind is the only way
 * to get an instance.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for message_line_item: a FrameLayout root and the views its callers read.
 */
public final class MessageLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView lineIcon;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final TextView lineContent;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineTime;

  private MessageLineItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView lineIcon,
      @NonNull TextView lineTitle,
      @NonNull TextView lineContent,
      @NonNull TextView lineName,
      @NonNull TextView lineTime) {
    this.rootView = rootView;
    this.lineIcon = lineIcon;
    this.lineTitle = lineTitle;
    this.lineContent = lineContent;
    this.lineName = lineName;
    this.lineTime = lineTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so the inflater returns the layout's own
    // root rather than the parent, and is then added by hand; passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLineItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path while id still
    // holds the id that was not found; reaching the return means all five views exist.
    missingId: {
      id = R.id.lineIcon;
      SimpleDraweeView lineIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      TextView lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.lineContent;
      TextView lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineName;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lineTime;
      TextView lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      return new MessageLineItemBinding((FrameLayout) rootView, lineIcon, lineTitle, lineContent, lineName, lineTime);
    }
    // getResourceName turns the missing integer id into its resource name, so the exception
    // message names the view, such as the lineTime entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
