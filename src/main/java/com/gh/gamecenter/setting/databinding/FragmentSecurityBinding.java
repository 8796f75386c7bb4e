/*
 * Gives typed access to layout fragment_security: a LinearLayout root that holds seven setting
 * rows wrapped in LayoutSettingItemBinding, one divider wrapped in PieceSettingDividerBinding, and
 * two TextViews. inflate builds the tree and passes its root to bind, which looks up the ten
 * children in a fixed order. bind wraps each included layout in its own binding and throws a
 * NullPointerException that names the first id it cannot find. Only a full set of ten reaches the
 * constructor, which stores them in final fields.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.databinding.PieceSettingDividerBinding;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutSettingItemBinding itemOne;

  @NonNull
  public final PieceSettingDividerBinding divider;

  @NonNull
  public final LayoutSettingItemBinding itemTwo;

  @NonNull
  public final LayoutSettingItemBinding itemThree;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LayoutSettingItemBinding bindPhoneItem;

  @NonNull
  public final LayoutSettingItemBinding loginTypeItem;

  @NonNull
  public final LayoutSettingItemBinding securityCenterItem;

  @NonNull
  public final LayoutSettingItemBinding otherSettingItem;

  @NonNull
  public final TextView logoutButton;

  /**
   * Eleven positional parameters, seven of one type plus two TextViews, are copied without checks.
   * Keep this order in step with the call at the end of bind, since swapping same-typed arguments
   * still compiles.
   */
  public FragmentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSettingItemBinding itemOne, @NonNull PieceSettingDividerBinding divider,
      @NonNull LayoutSettingItemBinding itemTwo, @NonNull LayoutSettingItemBinding itemThree,
      @NonNull TextView hintText, @NonNull LayoutSettingItemBinding bindPhoneItem,
      @NonNull LayoutSettingItemBinding loginTypeItem, @NonNull LayoutSettingItemBinding securityCenterItem,
      @NonNull LayoutSettingItemBinding otherSettingItem, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.divider = divider;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.hintText = hintText;
    this.bindPhoneItem = bindPhoneItem;
    this.loginTypeItem = loginTypeItem;
    this.securityCenterItem = securityCenterItem;
    this.otherSettingItem = otherSettingItem;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches with addView afterwards, which requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    missingId: {
      id = R.id.security_item_one;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemOne = LayoutSettingItemBinding.bind(itemOne);

      // The divider is an included layout of a different kind, so it gets
      // PieceSettingDividerBinding rather than the row binding.
      id = R.id.security_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      PieceSettingDividerBinding binddivider = PieceSettingDividerBinding.bind(divider);

      id = R.id.security_item_two;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemTwo = LayoutSettingItemBinding.bind(itemTwo);

      id = R.id.security_item_three;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      LayoutSettingItemBinding binditemThree = LayoutSettingItemBinding.bind(itemThree);

      id = R.id.security_hint_text;
      // hintText is kept as found; unlike the rows, it is not wrapped in a nested binding.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // From here the ids change from security_ names to camelCase names; renaming one in the
      // layout has to be matched in its R.id reference here.
      id = R.id.bindPhoneItem;
      View bindPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneItem == null) {
        break missingId;
      }
      // bindbindPhoneItem is the nested binding and bindPhoneItem is the raw view it wraps; only
      // the binding goes into the result.
      LayoutSettingItemBinding bindbindPhoneItem = LayoutSettingItemBinding.bind(bindPhoneItem);

      id = R.id.loginTypeItem;
      View loginTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding bindloginTypeItem = LayoutSettingItemBinding.bind(loginTypeItem);

      id = R.id.securityCenterItem;
      View securityCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (securityCenterItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding bindsecurityCenterItem = LayoutSettingItemBinding.bind(securityCenterItem);

      id = R.id.otherSettingItem;
      View otherSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding bindotherSettingItem = LayoutSettingItemBinding.bind(otherSettingItem);

      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentSecurityBinding((LinearLayout) rootView, binditemOne, binddivider,
          binditemTwo, binditemThree, hintText, bindbindPhoneItem, bindloginTypeItem,
          bindsecurityCenterItem, bindotherSettingItem, logoutButton);
    }
    // If logoutButton is absent, for example, id still holds R.id.logoutButton and the message
    // ends in id/logoutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
