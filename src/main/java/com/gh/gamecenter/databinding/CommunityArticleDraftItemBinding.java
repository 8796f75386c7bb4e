/*
 * Binds the community_article_draft_item layout. inflate creates the views and passes them to
 * bind, which finds three required TextViews by id under the LinearLayout root. bind fails with a
 * NullPointerException naming the first id it cannot find.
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

/**
 * View binding for community_article_draft_item: a LinearLayout root and the views its callers read (the draft's title, its forum name and the delete button).
 */
public final class CommunityArticleDraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private CommunityArticleDraftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView communityTitle, @NonNull TextView deleteBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.communityTitle = communityTitle;
    this.deleteBtn = deleteBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityArticleDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied, so the caller supplies
    // layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityArticleDraftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens just below, and only when
    // asked for, which then needs a non-null parent.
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
      // The ids here are snake_case (community_title, delete_btn) while the fields are camelCase,
      // so a field's name does not spell its id.
      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Lookups run community_title, delete_btn, then title. The id left in place after a break is
      // the first one missing in that order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new CommunityArticleDraftItemBinding((LinearLayout) rootView, communityTitle, deleteBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

