/*
 * Holds the media picker page's views, looked up once by id from a LinearLayout root. The bottom
 * bar and the empty, error and loading layouts are held as nested bindings of their own layouts,
 * not as plain views. inflate always goes through bind, which checks that every view is present.
 * If any view is missing, bind throws rather than returning a binding with a null field, so
 * callers can use each field without a null check.
 */
package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

/**
 * View binding for the media picker page (selector_fragment_local_media: the selector module's fragment_local_media): the album title with its arrow, the media grid, the loading, empty and error states, and the bottom bar.
 */
public final class FragmentLocalMediaBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind fills it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * A nested binding; its own bind checks the bottom bar's inner views when this binding is built.
   */
  @NonNull
  public final PieceLocalMediaBottomBarBinding bottomBar;

  @NonNull
  public final ReuseNoneDataBinding emptyLayout;

  @NonNull
  public final ReuseNoConnectionBinding errorLayout;

  /**
   * Wraps the media grid below.
   */
  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ReuseLoadingBinding loadingLayout;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentLocalMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv, @NonNull PieceLocalMediaBottomBarBinding bottomBar, @NonNull ReuseNoneDataBinding emptyLayout, @NonNull ReuseNoConnectionBinding errorLayout, @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv, @NonNull ReuseLoadingBinding loadingLayout, @NonNull TextView normalTitle, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bottomBar = bottomBar;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.loadingLayout = loadingLayout;
    this.normalTitle = normalTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false and added below only if asked, so layout params still
    // come from parent when one is given. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.selector_fragment_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMediaBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the exception below can name the first one that
    // is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; only the return at its end
    // skips it.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // If the bottom bar's inner views are missing, its bind throws its own exception before the
      // next lookup here.
      PieceLocalMediaBottomBarBinding bottomBar = PieceLocalMediaBottomBarBinding.bind(bottomBarView);

      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // Wraps the included empty-state layout.
      ReuseNoneDataBinding emptyLayout = ReuseNoneDataBinding.bind(emptyLayoutView);

      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // Wraps the included no-connection layout.
      ReuseNoConnectionBinding errorLayout = ReuseNoConnectionBinding.bind(errorLayoutView);

      id = R.id.listRefresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      // Wraps the included loading layout.
      ReuseLoadingBinding loadingLayout = ReuseLoadingBinding.bind(loadingLayoutView);

      id = R.id.normalTitle;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLocalMediaBinding((LinearLayout) rootView, arrowIv, bottomBar, emptyLayout, errorLayout, listRefresh, listRv, loadingLayout, normalTitle, titleContainer);
    }
    // getResourceName gives "package:type/entry", so a missing list yields "Missing required view
    // with ID: " followed by a name ending in id/listRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

