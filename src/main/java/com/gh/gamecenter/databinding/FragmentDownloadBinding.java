/*
 * Binds the fragment_download layout: a RelativeLayout root holding a banner RecyclerView, a
 * FrameLayout item container, two ImageViews, a divider view, and a tab area made of a
 * RelativeLayout, a TabIndicatorView, a TabLayout and a NoScrollableViewPager. inflate creates the
 * hierarchy, optionally adds it to a parent, and passes it to bind. bind looks up the nine
 * children in a fixed order and throws on the first absent one, naming its ID; only when all are
 * present does it return a binding holding every reference.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * RecyclerView found under adGameBannerRv; this binding sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView adGameBannerRv;

  @NonNull
  public final FrameLayout adGameItemContainer;

  @NonNull
  public final ImageView closeAdIv;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout fragmentTabContainer;

  @NonNull
  public final TabIndicatorView fragmentTabIndicator;

  @NonNull
  public final TabLayout fragmentTabLayout;

  /**
   * A NoScrollableViewPager from a separate package, found under fragment_view_pager; pairing it
   * with fragmentTabLayout is left to the caller.
   */
  @NonNull
  public final NoScrollableViewPager fragmentViewPager;

  @NonNull
  public final ImageView maskView;

  /**
   * Stores the given views as they are; the argument order must match the fields, since several
   * share the View and ImageView types and would compile if swapped.
   */
  public FragmentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView adGameBannerRv, @NonNull FrameLayout adGameItemContainer,
      @NonNull ImageView closeAdIv, @NonNull View dividerLine,
      @NonNull RelativeLayout fragmentTabContainer, @NonNull TabIndicatorView fragmentTabIndicator,
      @NonNull TabLayout fragmentTabLayout, @NonNull NoScrollableViewPager fragmentViewPager,
      @NonNull ImageView maskView) {
    this.rootView = rootView;
    this.adGameBannerRv = adGameBannerRv;
    this.adGameItemContainer = adGameItemContainer;
    this.closeAdIv = closeAdIv;
    this.dividerLine = dividerLine;
    this.fragmentTabContainer = fragmentTabContainer;
    this.fragmentTabIndicator = fragmentTabIndicator;
    this.fragmentTabLayout = fragmentTabLayout;
    this.fragmentViewPager = fragmentViewPager;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first; the labeled break on a null result leaves that ID for
    // the message after the block, and no later views are looked up.
    missingId: {
      id = R.id.adGameBannerRv;
      RecyclerView adGameBannerRv = ViewBindings.findChildViewById(rootView, id);
      if (adGameBannerRv == null) {
        break missingId;
      }

      id = R.id.adGameItemContainer;
      FrameLayout adGameItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (adGameItemContainer == null) {
        break missingId;
      }

      id = R.id.closeAdIv;
      ImageView closeAdIv = ViewBindings.findChildViewById(rootView, id);
      if (closeAdIv == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // These four IDs use underscores in the XML while their fields are camel case; a renamed ID
      // has to be changed here and in the layout together.
      id = R.id.fragment_tab_container;
      RelativeLayout fragmentTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      TabIndicatorView fragmentTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout fragmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      NoScrollableViewPager fragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.maskView;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentDownloadBinding((RelativeLayout) rootView, adGameBannerRv,
          adGameItemContainer, closeAdIv, dividerLine, fragmentTabContainer, fragmentTabIndicator,
          fragmentTabLayout, fragmentViewPager, maskView);
    }
    // Example: if all views up to fragmentTabLayout exist but fragment_view_pager does not, id
    // still equals R.id.fragment_view_pager and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
