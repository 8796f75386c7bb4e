/*
 * Gives typed access to the views of the game_head_item layout: a LinearLayout root with an ad
 * label, an arrow icon, and a head container, more text, progress bar and title. The inflate
 * methods create the tree and hand it to bind. bind looks up the six children by id in a fixed
 * order and builds the binding only when all are present; otherwise it throws with the name of the
 * first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHeadItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout headContainer;

  @NonNull
  public final TextView headMore;

  /**
   * Bound from id head_pb; the other head fields come from head_container, head_more and
   * head_title.
   */
  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final TextView headTitle;

  public GameHeadItemBinding(@NonNull LinearLayout root, @NonNull TextView adLabelTv,
      @NonNull ImageView arrowIv, @NonNull LinearLayout headContainer, @NonNull TextView headMore,
      @NonNull ProgressBar headProgress, @NonNull TextView headTitle) {
    this.root = root;
    this.adLabelTv = adLabelTv;
    this.arrowIv = arrowIv;
    this.headContainer = headContainer;
    this.headMore = headMore;
    this.headProgress = headProgress;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_head_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHeadItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.head_more;
      TextView headMore = ViewBindings.findChildViewById(rootView, id);
      if (headMore == null) {
        break missingId;
      }

      id = R.id.head_pb;
      ProgressBar headProgress = ViewBindings.findChildViewById(rootView, id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // fails with ClassCastException at this point.
      return new GameHeadItemBinding((LinearLayout) rootView, adLabelTv, arrowIv, headContainer,
          headMore, headProgress, headTitle);
    }
    // For example, if every lookup but head_title succeeds, id is R.id.head_title and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
