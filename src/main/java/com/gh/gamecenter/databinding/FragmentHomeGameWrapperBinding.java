/*
 * Holds typed references to the game home wrapper screen: a toolbar with search and download
 * actions and a download count hint, a tab strip with its indicator, a view pager, and loading and
 * no-connection states. The inflate overloads load the layout detached, add it to the parent only
 * when asked, then call bind. bind resolves twelve required children in order and wraps the two
 * included state blocks in their own bindings. It throws a NullPointerException naming the first
 * missing id, so a returned instance never has an unset field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.common.view.NoScrollableViewPager;

public final class FragmentHomeGameWrapperBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and downloadContainer and toolbarContainer are
   * ConstraintLayouts too; only the root goes through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final TabIndicatorView indicatorView;

  /**
   * Binding of the included loading block rather than a bare view; its root is the view found
   * under the loadingContainer id.
   */
  @NonNull
  public final ReuseLoadingBinding loadingContainer;

  @NonNull
  public final TextView menuDownloadCountHint;

  @NonNull
  public final ImageView menuDownloadIv;

  /**
   * Binding of the included no-connection block, built from the view found under the
   * noConnectionContainer id.
   */
  @NonNull
  public final ReuseNoConnectionBinding noConnectionContainer;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final NoDefaultMinWidthTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * The generic lookup assigns whatever the layout declares under viewPager to this app-specific
   * pager type, so a different class there fails with ClassCastException inside bind.
   */
  @NonNull
  public final NoScrollableViewPager viewPager;

  public FragmentHomeGameWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull ConstraintLayout downloadContainer,
      @NonNull TabIndicatorView indicatorView, @NonNull ReuseLoadingBinding loadingContainer,
      @NonNull TextView menuDownloadCountHint, @NonNull ImageView menuDownloadIv,
      @NonNull ReuseNoConnectionBinding noConnectionContainer, @NonNull ImageView searchIv,
      @NonNull RelativeLayout tabContainer, @NonNull NoDefaultMinWidthTabLayout tabLayout,
      @NonNull ConstraintLayout toolbarContainer, @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.downloadContainer = downloadContainer;
    this.indicatorView = indicatorView;
    this.loadingContainer = loadingContainer;
    this.menuDownloadCountHint = menuDownloadCountHint;
    this.menuDownloadIv = menuDownloadIv;
    this.noConnectionContainer = noConnectionContainer;
    this.searchIv = searchIv;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach false; a non-null parent still supplies layout params, and attaching is
    // done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_game_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the labeled break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      ConstraintLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      // Found as a plain View and then passed to ReuseLoadingBinding.bind, which gives typed
      // access to the views inside the included block.
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

      // The ids mix camelCase and snake_case, but the field names are camelCase either way; for
      // example, menu_download_count_hint becomes menuDownloadCountHint.
      id = R.id.menu_download_count_hint;
      TextView menuDownloadCountHint = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadCountHint == null) {
        break missingId;
      }

      id = R.id.menu_download_iv;
      ImageView menuDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadIv == null) {
        break missingId;
      }

      id = R.id.noConnectionContainer;
      View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionContainer == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnectionContainer = ReuseNoConnectionBinding.bind(noConnectionContainer);

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      NoDefaultMinWidthTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here after all lookups have passed.
      return new FragmentHomeGameWrapperBinding((ConstraintLayout) rootView, actionContainer,
          downloadContainer, indicatorView, binding_loadingContainer, menuDownloadCountHint,
          menuDownloadIv, binding_noConnectionContainer, searchIv, tabContainer, tabLayout,
          toolbarContainer, viewPager);
    }
    // For example, a layout that is missing tabLayout but holds every earlier id reaches here with
    // id set to the tabLayout id, and toolbarContainer and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
