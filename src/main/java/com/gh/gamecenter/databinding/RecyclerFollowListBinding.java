/*
 * Gives typed access to the followed list, the login prompt views and the empty-data tip of the
 * recycler_follow_list layout. The inflate overloads inflate the layout, attach it to a parent
 * only when asked, and pass the result to bind. bind resolves six required children one after
 * another; the first one it cannot find ends the lookup and its resource name goes into a
 * NullPointerException. The order of the checks decides which id is reported when several views
 * are missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class RecyclerFollowListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group gLogin;

  @NonNull
  public final RecyclerView recyclerFollowed;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final View vLoginBackground;

  public RecyclerFollowListBinding(@NonNull ConstraintLayout root, @NonNull Group gLogin,
      @NonNull RecyclerView recyclerFollowed, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTips, @NonNull TextView tvNoDataTips,
      @NonNull View vLoginBackground) {
    this.root = root;
    this.gLogin = gLogin;
    this.recyclerFollowed = recyclerFollowed;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvNoDataTips = tvNoDataTips;
    this.vLoginBackground = vLoginBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new layout itself instead of the parent, and the explicit
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.recycler_follow_list, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A ConstraintLayout Group is a helper entry in the layout, yet it is looked up and required
      // like any visible child.
      id = R.id.g_login;
      Group gLogin = ViewBindings.findChildViewById(rootView, id);
      if (gLogin == null) {
        break missingId;
      }

      id = R.id.recycler_followed;
      RecyclerView recyclerFollowed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFollowed == null) {
        break missingId;
      }

      // If both tv_login and tv_no_data_tips were missing, the exception would name tv_login,
      // because it is checked first and the block is left there.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.v_login_background;
      View vLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (vLoginBackground == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new RecyclerFollowListBinding((ConstraintLayout) rootView, gLogin, recyclerFollowed,
          tvLogin, tvLoginTips, tvNoDataTips, vLoginBackground);
    }
    // id still holds the last id tried, which is the missing one, since every success moves on to
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
