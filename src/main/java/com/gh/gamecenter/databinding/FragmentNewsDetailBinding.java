/*
 * Exposes the views of the fragment_news_detail layout as typed fields: a recycler for the article
 * content, a skeleton placeholder, a bottom bar with a comment entry, and a download area built
 * from a DownloadButton, a Lottie animation and a multi-version text. The two inflate overloads
 * create the view tree and pass it to bind, and bind can also take a tree inflated elsewhere. bind
 * resolves twelve children in a fixed order and constructs the binding only when all are found,
 * throwing otherwise, so every field of a returned instance is non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout detailBottomLayout;

  @NonNull
  public final DownloadButton detailProgressBar;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView multiVersionDownloadText;

  @NonNull
  public final LinearLayout newsDetailBottomLayout;

  @NonNull
  public final RelativeLayout newsDetailCommentLayout;

  @NonNull
  public final RecyclerView newsDetailRecyclerView;

  @NonNull
  public final RelativeLayout newsSkeleton;

  public FragmentNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout commentContainer,
      @NonNull ImageView commentIcon, @NonNull TextView commentText,
      @NonNull ConstraintLayout detailBottomLayout, @NonNull DownloadButton detailProgressBar,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView multiVersionDownloadText,
      @NonNull LinearLayout newsDetailBottomLayout,
      @NonNull RelativeLayout newsDetailCommentLayout,
      @NonNull RecyclerView newsDetailRecyclerView, @NonNull RelativeLayout newsSkeleton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.commentContainer = commentContainer;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.detailBottomLayout = detailBottomLayout;
    this.detailProgressBar = detailProgressBar;
    this.downloadTipsLottie = downloadTipsLottie;
    this.multiVersionDownloadText = multiVersionDownloadText;
    this.newsDetailBottomLayout = newsDetailBottomLayout;
    this.newsDetailCommentLayout = newsDetailCommentLayout;
    this.newsDetailRecyclerView = newsDetailRecyclerView;
    this.newsSkeleton = newsSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing getRoot
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With true, the inflater would return the
    // parent instead of this layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // If true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after any break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several ids are absent only the first in this order,
      // starting with bottomContainer, is reported.
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The bottom bar pieces are matched by ids such as detail_ll_bottom and
      // news_detail_ll_coment, which differ from the field names they are stored under.
      id = R.id.detail_ll_bottom;
      ConstraintLayout detailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_progressbar;
      DownloadButton detailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressBar == null) {
        break missingId;
      }

      // Each child is assigned to its concrete type, so a view of another class under the matching
      // id throws ClassCastException at the assignment.
      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadText == null) {
        break missingId;
      }

      id = R.id.news_detail_ll_bottom;
      LinearLayout newsDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_ll_coment;
      RelativeLayout newsDetailCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailCommentLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_rv_show;
      RecyclerView newsDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_skeleton;
      RelativeLayout newsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (newsSkeleton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // before any object is built.
      return new FragmentNewsDetailBinding((RelativeLayout) rootView, bottomContainer,
          commentContainer, commentIcon, commentText, detailBottomLayout, detailProgressBar,
          downloadTipsLottie, multiVersionDownloadText, newsDetailBottomLayout,
          newsDetailCommentLayout, newsDetailRecyclerView, newsSkeleton);
    }
    // The label name is reused as a local here. getResourceName yields the readable name, e.g. one
    // ending in id/news_skeleton when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
