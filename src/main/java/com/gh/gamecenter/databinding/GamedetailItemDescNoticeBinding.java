/*
 * Binds the gamedetail_item_desc_notice layout, a LinearLayout root holding an arrow image, an
 * icon image, a RelativeLayout container, a divider and a MarqueeView. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the five children by id in order and
 * throws a NullPointerException naming the first one absent. rootView and rootCopy end up as the
 * same LinearLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemDescNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout container;

  /**
   * Same object as rootView; bind sets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final View divider;

  /**
   * Looked up under the id gamedetail_item_notice, whose name differs from this field's name.
   */
  @NonNull
  public final MarqueeView noticeMarquee;

  @NonNull
  public final ImageView iconIv;

  public GamedetailItemDescNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull RelativeLayout container,
      @NonNull LinearLayout rootCopy, @NonNull View divider, @NonNull MarqueeView noticeMarquee,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.container = container;
    this.rootCopy = rootCopy;
    this.divider = divider;
    this.noticeMarquee = noticeMarquee;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemDescNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemDescNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens in addView so that
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.gamedetail_item_desc_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemDescNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowIv);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.container);
      if (container == null) {
        break missingId;
      }

      // A cast needs no id, so id is left holding container's id. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootCopy = (LinearLayout) rootView;

      id = R.id.divider;
      // The divider is kept as a plain View, so any view class with this id binds.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_notice;
      MarqueeView noticeMarquee = (MarqueeView) ViewBindings.findChildViewById(rootView,
          R.id.gamedetail_item_notice);
      if (noticeMarquee == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIv);
      if (iconIv == null) {
        break missingId;
      }

      // rootCopy fills both the rootView and rootCopy slots.
      return new GamedetailItemDescNoticeBinding(rootCopy, arrowIv, container, rootCopy, divider,
          noticeMarquee, iconIv);
    }
    // For example, if the marquee is the first view missing, the message ends in
    // id/gamedetail_item_notice rather than noticeMarquee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
