/*
 * Inflates or wraps item_game_detail_recycler_view and resolves thirty child views under one
 * FrameLayout root: TextViews, ImageViews, three RecyclerViews and several views kept as plain
 * View. Creation always ends in bind. bind checks every id in the same order the fields are
 * declared. It hands all thirty views plus the root to the private constructor, or stops at the
 * first id with no matching view and throws. Nothing is cached between calls: each bind does a
 * fresh lookup and returns a new binding object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_recycler_view: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailRecyclerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type, so callers can use FrameLayout methods without
   * a cast. bind guarantees this type by casting rootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView ipRegionTv;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Kept as plain View, like ratingStar, badgeImage, headPb, arrowIv, ratingBar, badgeIv and
   * videoCover. bind accepts any view class the layout uses for these ids, and callers must cast
   * before using anything beyond the View API.
   */
  @NonNull
  public final View userIcon;

  @NonNull
  public final View ratingStar;

  @NonNull
  public final View badgeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View headPb;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final View arrowIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final View ratingBar;

  @NonNull
  public final View badgeIv;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView details;

  @NonNull
  public final RecyclerView videoListView;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View videoCover;

  private ItemGameDetailRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView userNameText,
      @NonNull TextView badgeName,
      @NonNull TextView commentTv,
      @NonNull TextView ipRegionTv,
      @NonNull ImageView moreIcon,
      @NonNull View userIcon,
      @NonNull View ratingStar,
      @NonNull View badgeImage,
      @NonNull TextView timeText,
      @NonNull View headPb,
      @NonNull TextView timeTv,
      @NonNull TextView serviceNameTv,
      @NonNull View arrowIv,
      @NonNull TextView userNameTv,
      @NonNull TextView badgeTv,
      @NonNull ImageView moreIv,
      @NonNull View ratingBar,
      @NonNull View badgeIv,
      @NonNull TextView e,
      @NonNull TextView c,
      @NonNull RecyclerView d,
      @NonNull TextView b,
      @NonNull TextView title,
      @NonNull TextView details,
      @NonNull RecyclerView videoListView,
      @NonNull TextView videoTitle,
      @NonNull View videoCover) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.userNameText = userNameText;
    this.badgeName = badgeName;
    this.commentTv = commentTv;
    this.ipRegionTv = ipRegionTv;
    this.moreIcon = moreIcon;
    this.userIcon = userIcon;
    this.ratingStar = ratingStar;
    this.badgeImage = badgeImage;
    this.timeText = timeText;
    this.headPb = headPb;
    this.timeTv = timeTv;
    this.serviceNameTv = serviceNameTv;
    this.arrowIv = arrowIv;
    this.userNameTv = userNameTv;
    this.badgeTv = badgeTv;
    this.moreIv = moreIv;
    this.ratingBar = ratingBar;
    this.badgeIv = badgeIv;
    this.e = e;
    this.c = c;
    this.d = d;
    this.b = b;
    this.title = title;
    this.details = details;
    this.videoListView = videoListView;
    this.videoTitle = videoTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no container to build LayoutParams from. Its layout_ attributes
   * from the XML are therefore not kept on the returned view until a caller adds it somewhere.
   */
  @NonNull
  public static ItemGameDetailRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false. parent is used only for layout parameters,
   * and the addView step below runs only when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ItemGameDetailRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, such as one from a RecyclerView adapter. The tree must
   * hold a view for every one of the thirty ids, or the call throws.
   */
  @NonNull
  public static ItemGameDetailRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup jumps past the return to the error code, while id still
    // holds the id being searched. Because id is reassigned before every lookup, it always names
    // the first failure in the order below.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is assigned to the declared type without a check. A view with this id
      // but a different class throws ClassCastException here, not the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.badgeName;
      TextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.userIcon;
      View userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      View ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      View badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.headPb;
      View headPb = ViewBindings.findChildViewById(rootView, id);
      if (headPb == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.serviceNameTv;
      TextView serviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      View arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      View ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.badgeIv;
      View badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.videoListView;
      RecyclerView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoCover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirty lookups succeed. A root of another type
      // passes every lookup and then fails here.
      return new ItemGameDetailRecyclerViewBinding((FrameLayout) rootView, titleTv, moreTv, recyclerView, userNameText, badgeName, commentTv, ipRegionTv, moreIcon, userIcon, ratingStar, badgeImage, timeText, headPb, timeTv, serviceNameTv, arrowIv, userNameTv, badgeTv, moreIv, ratingBar, badgeIv, e, c, d, b, title, details, videoListView, videoTitle, videoCover);
    }
    // For example, if every view exists except videoCover, id was last set to R.id.videoCover, and
    // the message names it. If userNameText and videoCover are both absent, only userNameText is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of the concat, the message is the fixed prefix followed directly by the resource
    // name, with no separator added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
