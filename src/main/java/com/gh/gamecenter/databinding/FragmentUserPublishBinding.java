/*
 * Gives typed access to the views of the fragment_user_publish layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up nine required children by id in
 * a fixed order and calls the constructor only after all of them are found. The first id that
 * cannot be found ends binding with a NullPointerException that names it, so bind never returns an
 * instance holding a null view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserPublishBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView allType;

  @NonNull
  public final TextView answerType;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final HorizontalScrollView typeScrollView;

  @NonNull
  public final TextView videoType;

  public FragmentUserPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allType, @NonNull TextView answerType,
      @NonNull TextView articleType, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv, @NonNull TextView questionType,
      @NonNull LinearLayout typeContainer, @NonNull HorizontalScrollView typeScrollView,
      @NonNull TextView videoType) {
    this.rootView = rootView;
    this.allType = allType;
    this.answerType = answerType;
    this.articleType = articleType;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.questionType = questionType;
    this.typeContainer = typeContainer;
    this.typeScrollView = typeScrollView;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout width, height and other parent-dependent attributes
    // are dropped, and the returned tree is detached.
    return FragmentUserPublishBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: the parent only supplies LayoutParams for the
    // root, and attaching via addView below keeps the return value the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_publish, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPublishBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only when a break fired.
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed view; if allType and
      // answerType exist but articleType does not, the exception names articleType.
      id = R.id.allType;
      TextView allType = ViewBindings.findChildViewById(rootView, id);
      if (allType == null) {
        break missingId;
      }

      id = R.id.answerType;
      TextView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.articleType;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.questionType;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeScrollView;
      HorizontalScrollView typeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typeScrollView == null) {
        break missingId;
      }

      id = R.id.videoType;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentUserPublishBinding((RelativeLayout) rootView, allType,
          answerType, articleType, listRefresh, listRv, questionType, typeContainer,
          typeScrollView, videoType);
    }
    // getResourceName yields the package:type/entry form, e.g. <package>:id/list_refresh when the
    // fourth lookup fails, so the message shows a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
