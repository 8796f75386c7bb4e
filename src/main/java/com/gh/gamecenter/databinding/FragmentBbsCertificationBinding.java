/*
 * Gives typed access to the fragment_bbs_certification layout: twelve descendant views under a
 * LinearLayout root. Both inflate variants inflate the layout and pass its root to bind. bind
 * looks each ID up in declaration order and constructs the binding only once every view is found.
 * A missing view halts construction with a NullPointerException naming the first absent ID, so
 * callers receive either a complete binding or an exception.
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

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBbsCertificationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. A layout with a different root type
   * throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final ImageView certIv;

  @NonNull
  public final TextView certTv;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final TextView historyPhoneTv;

  @NonNull
  public final TextView historyTimeTv;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView relievePhoneTv;

  @NonNull
  public final TextView relieveTitle;

  @NonNull
  public final TextView relieveTv;

  /**
   * Assigns references without checking them. Presence is guaranteed only when this is reached
   * through bind.
   */
  public FragmentBbsCertificationBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout badgeContainer, @NonNull ImageView certIv, @NonNull TextView certTv,
      @NonNull RelativeLayout historyContainer, @NonNull TextView historyPhoneTv,
      @NonNull TextView historyTimeTv, @NonNull ConstraintLayout infoContainer,
      @NonNull TextView linkTv, @NonNull TextView noticeTv, @NonNull TextView relievePhoneTv,
      @NonNull TextView relieveTitle, @NonNull TextView relieveTv) {
    this.root = root;
    this.badgeContainer = badgeContainer;
    this.certIv = certIv;
    this.certTv = certTv;
    this.historyContainer = historyContainer;
    this.historyPhoneTv = historyPhoneTv;
    this.historyTimeTv = historyTimeTv;
    this.infoContainer = infoContainer;
    this.linkTv = linkTv;
    this.noticeTv = noticeTv;
    this.relievePhoneTv = relievePhoneTv;
    this.relieveTitle = relieveTitle;
    this.relieveTv = relieveTv;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate with a null parent and no attaching, so no layout params come from a
   * container.
   */
  @NonNull
  public static FragmentBbsCertificationBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the return value is the layout root, not the parent. When
   * attachToParent is true the root is added by hand, which requires a non-null parent since
   * addView is called directly.
   */
  @NonNull
  public static FragmentBbsCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bbs_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the twelve required views below rootView. findChildViewById searches descendants only
   * and yields null when the ID is absent.
   */
  @NonNull
  public static FragmentBbsCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block without reaching the return and continues at the throw, with id
    // left at the lookup that failed. If badgeContainer and certIv exist but certTv does not, the
    // error names certTv.
    missingId: {
      id = R.id.badgeContainer;
      LinearLayout badgeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.certIv;
      ImageView certIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (certIv == null) {
        break missingId;
      }

      id = R.id.certTv;
      TextView certTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certTv == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      RelativeLayout historyContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.historyPhoneTv;
      TextView historyPhoneTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyPhoneTv == null) {
        break missingId;
      }

      id = R.id.historyTimeTv;
      TextView historyTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTimeTv == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.relievePhoneTv;
      TextView relievePhoneTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relievePhoneTv == null) {
        break missingId;
      }

      id = R.id.relieveTitle;
      TextView relieveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relieveTitle == null) {
        break missingId;
      }

      id = R.id.relieveTv;
      TextView relieveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relieveTv == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root. Every field passed here has already passed
      // its null check.
      return new FragmentBbsCertificationBinding((LinearLayout) rootView, badgeContainer, certIv,
          certTv, historyContainer, historyPhoneTv, historyTimeTv, infoContainer, linkTv, noticeTv,
          relievePhoneTv, relieveTitle, relieveTv);
    }
    // Converts the failed numeric ID into its package:type/entry resource name, which can itself
    // throw if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
