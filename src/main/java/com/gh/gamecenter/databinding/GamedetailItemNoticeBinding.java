/*
 * Wraps an inflated gamedetail_item_notice layout so that its LinearLayout root and three required
 * children can be used as typed fields. Both inflate overloads end in bind. bind finds each child
 * under the given root, casts it to its declared type and passes them all to the constructor. A
 * missing child stops binding with a NullPointerException, and the binding itself holds only view
 * references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final MarqueeView gamedetailItemNotice;

  @NonNull
  public final LinearLayout noticeContainer;

  public GamedetailItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull MarqueeView gamedetailItemNotice, @NonNull LinearLayout noticeContainer) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.gamedetailItemNotice = gamedetailItemNotice;
    this.noticeContainer = noticeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gamedetail_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.gamedetail_item_notice;
      MarqueeView gamedetailItemNotice = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailItemNotice == null) {
        break missingId;
      }

      id = R.id.noticeContainer;
      LinearLayout noticeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      return new GamedetailItemNoticeBinding((LinearLayout) rootView, arrowIv, gamedetailItemNotice,
          noticeContainer);
    }
    // id still holds the lookup that broke out; for example, if arrowIv is found but
    // gamedetail_item_notice is not, the message names gamedetail_item_notice in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
