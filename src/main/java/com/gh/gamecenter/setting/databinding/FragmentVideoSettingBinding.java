/*
 * Wraps the inflated fragment_video_setting tree: a ScrollView root, rows included from the
 * setting-item and setting-title layouts, a CheckableImageView and six ImageViews. inflate builds
 * the tree and hands its root to bind, which can also be called on its own with an existing root.
 * bind finds each required view by id in a fixed order, wraps every included row in its own
 * binding, and either returns a complete instance or throws, naming the first id it could not
 * find. Callers then read the public final fields, which are set once in the private constructor.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvifen.view.CheckableImageView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

/**
 * View binding for fragment_video_setting: a FrameLayout root and the views its callers read.
 */
public final class FragmentVideoSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ScrollView, so a root of any other class
   * throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each included setting row is kept as its LayoutSettingItemBinding rather than as a bare View,
   * so callers reach the row's own child views through that binding.
   */
  @NonNull
  public final LayoutSettingItemBinding contentAllItem;

  @NonNull
  public final LayoutSettingItemBinding contentWifiItem;

  @NonNull
  public final LayoutSettingItemBinding contentCloseItem;

  @NonNull
  public final LayoutSettingItemBinding homeAllItem;

  @NonNull
  public final LayoutSettingItemBinding homeWifiItem;

  @NonNull
  public final LayoutSettingItemBinding homeCloseItem;

  @NonNull
  public final LayoutSettingItemBinding playMuteItem;

  /**
   * Title rows use LayoutSettingTitleItemBinding, whose bind only casts the include's root to
   * TextView and looks up nothing else.
   */
  @NonNull
  public final LayoutSettingTitleItemBinding contentTitle;

  @NonNull
  public final LayoutSettingTitleItemBinding homeTitle;

  /**
   * Unlike the rows above, this field and the six ImageViews below are plain views of this layout.
   * bind stores them as it finds them, with no wrapping binding.
   */
  @NonNull
  public final CheckableImageView muteSwitch;

  @NonNull
  public final ImageView contentVideoOptionAllIv;

  @NonNull
  public final ImageView contentVideoOptionWifiIv;

  @NonNull
  public final ImageView contentVideoOptionCloseIv;

  @NonNull
  public final ImageView homeOrDetailVideoOptionAllIv;

  @NonNull
  public final ImageView homeOrDetailVideoOptionWifiIv;

  @NonNull
  public final ImageView homeOrDetailVideoOptionCloseIv;

  /**
   * muteItem and the two title fields below are the last three lookups in bind, so they are
   * reported missing only when every view before them was found.
   */
  @NonNull
  public final LayoutSettingItemBinding muteItem;

  @NonNull
  public final LayoutSettingTitleItemBinding homeVideoTitle;

  @NonNull
  public final LayoutSettingTitleItemBinding contentVideoTitle;

  /**
   * Private, so an instance exists only after bind has found all nineteen views. Eight parameters
   * share one binding type and four share the other, so arguments passed in the wrong order would
   * still compile.
   */
  private FragmentVideoSettingBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSettingItemBinding contentAllItem,
      @NonNull LayoutSettingItemBinding contentWifiItem,
      @NonNull LayoutSettingItemBinding contentCloseItem,
      @NonNull LayoutSettingItemBinding homeAllItem,
      @NonNull LayoutSettingItemBinding homeWifiItem,
      @NonNull LayoutSettingItemBinding homeCloseItem,
      @NonNull LayoutSettingItemBinding playMuteItem,
      @NonNull LayoutSettingTitleItemBinding contentTitle,
      @NonNull LayoutSettingTitleItemBinding homeTitle,
      @NonNull CheckableImageView muteSwitch,
      @NonNull ImageView contentVideoOptionAllIv,
      @NonNull ImageView contentVideoOptionWifiIv,
      @NonNull ImageView contentVideoOptionCloseIv,
      @NonNull ImageView homeOrDetailVideoOptionAllIv,
      @NonNull ImageView homeOrDetailVideoOptionWifiIv,
      @NonNull ImageView homeOrDetailVideoOptionCloseIv,
      @NonNull LayoutSettingItemBinding muteItem,
      @NonNull LayoutSettingTitleItemBinding homeVideoTitle,
      @NonNull LayoutSettingTitleItemBinding contentVideoTitle) {
    this.rootView = rootView;
    this.contentAllItem = contentAllItem;
    this.contentWifiItem = contentWifiItem;
    this.contentCloseItem = contentCloseItem;
    this.homeAllItem = homeAllItem;
    this.homeWifiItem = homeWifiItem;
    this.homeCloseItem = homeCloseItem;
    this.playMuteItem = playMuteItem;
    this.contentTitle = contentTitle;
    this.homeTitle = homeTitle;
    this.muteSwitch = muteSwitch;
    this.contentVideoOptionAllIv = contentVideoOptionAllIv;
    this.contentVideoOptionWifiIv = contentVideoOptionWifiIv;
    this.contentVideoOptionCloseIv = contentVideoOptionCloseIv;
    this.homeOrDetailVideoOptionAllIv = homeOrDetailVideoOptionAllIv;
    this.homeOrDetailVideoOptionWifiIv = homeOrDetailVideoOptionWifiIv;
    this.homeOrDetailVideoOptionCloseIv = homeOrDetailVideoOptionCloseIv;
    this.muteItem = muteItem;
    this.homeVideoTitle = homeVideoTitle;
    this.contentVideoTitle = contentVideoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so the root can get layout params from it.
    // attachToRoot stays false and the root is added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so when a lookup returns null and breaks out of this
    // block, id still names that view for the message below. Only the first missing view in this
    // order is reported: a layout lacking both homeTitle and muteItem fails on homeTitle.
    missingId: {
      id = R.id.contentAllItem;
      View contentAllItem = ViewBindings.findChildViewById(rootView, id);
      if (contentAllItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_contentAllItem = LayoutSettingItemBinding.bind(contentAllItem);

      id = R.id.contentWifiItem;
      View contentWifiItem = ViewBindings.findChildViewById(rootView, id);
      if (contentWifiItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_contentWifiItem = LayoutSettingItemBinding.bind(contentWifiItem);

      id = R.id.contentCloseItem;
      View contentCloseItem = ViewBindings.findChildViewById(rootView, id);
      if (contentCloseItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_contentCloseItem = LayoutSettingItemBinding.bind(contentCloseItem);

      id = R.id.homeAllItem;
      View homeAllItem = ViewBindings.findChildViewById(rootView, id);
      if (homeAllItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_homeAllItem = LayoutSettingItemBinding.bind(homeAllItem);

      id = R.id.homeWifiItem;
      View homeWifiItem = ViewBindings.findChildViewById(rootView, id);
      if (homeWifiItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_homeWifiItem = LayoutSettingItemBinding.bind(homeWifiItem);

      id = R.id.homeCloseItem;
      View homeCloseItem = ViewBindings.findChildViewById(rootView, id);
      if (homeCloseItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_homeCloseItem = LayoutSettingItemBinding.bind(homeCloseItem);

      id = R.id.playMuteItem;
      View playMuteItem = ViewBindings.findChildViewById(rootView, id);
      if (playMuteItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_playMuteItem = LayoutSettingItemBinding.bind(playMuteItem);

      id = R.id.contentTitle;
      View contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }
      LayoutSettingTitleItemBinding binding_contentTitle = LayoutSettingTitleItemBinding.bind(contentTitle);

      id = R.id.homeTitle;
      View homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }
      LayoutSettingTitleItemBinding binding_homeTitle = LayoutSettingTitleItemBinding.bind(homeTitle);

      id = R.id.muteSwitch;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of another class under this id therefore throws ClassCastException instead of taking
      // the missing-id path.
      CheckableImageView muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.contentVideoOptionAllIv;
      ImageView contentVideoOptionAllIv = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoOptionAllIv == null) {
        break missingId;
      }

      id = R.id.contentVideoOptionWifiIv;
      ImageView contentVideoOptionWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoOptionWifiIv == null) {
        break missingId;
      }

      id = R.id.contentVideoOptionCloseIv;
      ImageView contentVideoOptionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoOptionCloseIv == null) {
        break missingId;
      }

      id = R.id.homeOrDetailVideoOptionAllIv;
      ImageView homeOrDetailVideoOptionAllIv = ViewBindings.findChildViewById(rootView, id);
      if (homeOrDetailVideoOptionAllIv == null) {
        break missingId;
      }

      id = R.id.homeOrDetailVideoOptionWifiIv;
      ImageView homeOrDetailVideoOptionWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (homeOrDetailVideoOptionWifiIv == null) {
        break missingId;
      }

      id = R.id.homeOrDetailVideoOptionCloseIv;
      ImageView homeOrDetailVideoOptionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (homeOrDetailVideoOptionCloseIv == null) {
        break missingId;
      }

      id = R.id.muteItem;
      View muteItem = ViewBindings.findChildViewById(rootView, id);
      if (muteItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_muteItem = LayoutSettingItemBinding.bind(muteItem);

      id = R.id.homeVideoTitle;
      View homeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoTitle == null) {
        break missingId;
      }
      LayoutSettingTitleItemBinding binding_homeVideoTitle = LayoutSettingTitleItemBinding.bind(homeVideoTitle);

      id = R.id.contentVideoTitle;
      View contentVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoTitle == null) {
        break missingId;
      }
      LayoutSettingTitleItemBinding binding_contentVideoTitle = LayoutSettingTitleItemBinding.bind(contentVideoTitle);

      // The arguments follow the lookup order above, which is also the constructor's parameter
      // order. The root cast here is where a root that is not a ScrollView fails.
      return new FragmentVideoSettingBinding((ScrollView) rootView, binding_contentAllItem, binding_contentWifiItem, binding_contentCloseItem, binding_homeAllItem, binding_homeWifiItem, binding_homeCloseItem, binding_playMuteItem, binding_contentTitle, binding_homeTitle, muteSwitch, contentVideoOptionAllIv, contentVideoOptionWifiIv, contentVideoOptionCloseIv, homeOrDetailVideoOptionAllIv, homeOrDetailVideoOptionWifiIv, homeOrDetailVideoOptionCloseIv, binding_muteItem, binding_homeVideoTitle, binding_contentVideoTitle);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message ends in, for example, id/muteSwitch when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
