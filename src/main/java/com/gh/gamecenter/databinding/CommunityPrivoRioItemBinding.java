/*
 * Gives typed, direct access to the views of the community_video_draft_item layout, which are a
 * title, a community name and a delete text. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by id and returns a binding only when all three
 * are found. Otherwise it throws, naming the first id it could not find. All fields are final, so
 * an instance never changes after construction.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityPrivoRioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView articleDraftCommunityName;

  @NonNull
  public final TextView articleDraftDelete;

  @NonNull
  public final TextView articleDraftTitle;

  @NonNull
  public final ConstraintLayout container;

  public CommunityPrivoRioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleDraftCommunityName, @NonNull TextView articleDraftDelete,
      @NonNull TextView articleDraftTitle, @NonNull ConstraintLayout container) {
    // The constructor only stores what it is given. bind passes the same cast root as both
    // rootView and container, so those two fields refer to one object.
    this.rootView = rootView;
    this.articleDraftCommunityName = articleDraftCommunityName;
    this.articleDraftDelete = articleDraftDelete;
    this.articleDraftTitle = articleDraftTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPrivoRioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPrivoRioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent still supplies layout
    // params without adding the view. Adding the view by hand afterwards keeps the returned root
    // the inflated layout itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.community_video_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPrivoRioItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. For
    // example, a null title lookup reaches the throw with id equal to R.id.article_draft_title.
    missingId: {
      id = R.id.article_draft_community_name;
      TextView articleDraftCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (articleDraftCommunityName == null) {
        break missingId;
      }

      id = R.id.article_draft_delete;
      TextView articleDraftDelete = ViewBindings.findChildViewById(rootView, id);
      if (articleDraftDelete == null) {
        break missingId;
      }

      id = R.id.article_draft_title;
      TextView articleDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleDraftTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CommunityPrivoRioItemBinding((ConstraintLayout) rootView,
          articleDraftCommunityName, articleDraftDelete, articleDraftTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
