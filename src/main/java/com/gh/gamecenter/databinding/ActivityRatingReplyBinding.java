/*
 * Gives typed access to the views of the rating reply layout, a list with pull-to-refresh, status
 * views and an input area. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by id in a fixed order and turns the five included layouts into nested
 * bindings as it goes. The first failed lookup ends bind with an exception that names that id.
 * Only when all lookups succeed does bind cast the root to MaterializedRelativeLayout and build
 * the instance.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRatingReplyBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  /**
   * Nested binding wrapping the included layout found under inputContainer; its inner views are
   * reached through it, not through this class.
   */
  @NonNull
  public final PieceCommentTypingContainerBinding inputContainer;

  @NonNull
  public final PieceArticleInputContainerBinding inputPlaceholderContainer;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * This field and the next two hold nested bindings of included layouts, each created by that
   * binding's own bind while this one is being bound.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final View shadowView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Stores the arguments without checks; bind is the path that ensures each one is non-null and
   * taken from the same inflated tree.
   */
  public ActivityRatingReplyBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull PieceCommentTypingContainerBinding inputContainer,
      @NonNull PieceArticleInputContainerBinding inputPlaceholderContainer,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull View shadowView,
      @NonNull StatusBarView statusBarView, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.inputPlaceholderContainer = inputPlaceholderContainer;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.shadowView = shadowView;
    this.statusBarView = statusBarView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching is done
    // with addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rating_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingReplyBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.inputContainer;
      // Included layouts are found as plain Views first, then passed to the matching binding's
      // bind, which can throw on its own if that layout's children are absent.
      View inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }
      // Binding the include at once means a problem inside it is reported before any later id in
      // this method is checked.
      PieceCommentTypingContainerBinding binding_inputContainer = PieceCommentTypingContainerBinding.bind(inputContainer);

      id = R.id.inputPlaceholderContainer;
      View inputPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputPlaceholderContainer == null) {
        break missingId;
      }
      PieceArticleInputContainerBinding binding_inputPlaceholderContainer = PieceArticleInputContainerBinding.bind(inputPlaceholderContainer);

      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break; its generic result is typed by the variable on the left.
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

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root of another class fails here with
      // ClassCastException, not with the missing-id message.
      return new ActivityRatingReplyBinding((MaterializedRelativeLayout) rootView,
          binding_inputContainer, binding_inputPlaceholderContainer, listRefresh, listRv,
          binding_reuseDataException, binding_reuseNoConnection, binding_reuseNoneData, shadowView,
          statusBarView, titleContainer);
    }
    // Example: if list_refresh is found but list_rv is not, id still equals R.id.list_rv, so the
    // message names that entry by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
