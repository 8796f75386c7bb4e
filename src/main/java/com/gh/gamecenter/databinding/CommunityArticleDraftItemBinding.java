package com.gh.gamecenter.databinding;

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
 * View binding for community_article_draft_item: a FrameLayout root and the views its callers read.
 */
public final class CommunityArticleDraftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View draftViewHolder;

  private CommunityArticleDraftItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView2,
      @NonNull View draftViewHolder) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.draftViewHolder = draftViewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityArticleDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityArticleDraftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_article_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityArticleDraftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.draftViewHolder;
      View draftViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (draftViewHolder == null) {
        break missingId;
      }

      return new CommunityArticleDraftItemBinding((FrameLayout) rootView, textView2, draftViewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
