/*
 * Gives typed access to the views of the fragment_userinfo layout. Both inflate overloads end in
 * bind, which finds fourteen required children by id in field order. Eleven of them are passed to
 * the bind method of LayoutSettingItemBinding or PieceSettingDividerBinding and stored as those
 * nested binding objects; the other three are cast directly to SimpleDraweeView, ConstraintLayout
 * and TextView. The constructor runs only once every lookup has succeeded, and the first missing
 * id ends binding with a NullPointerException naming that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserinfoBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding that bind built from the view with id areaItem rather than the view
   * itself, as do all other binding-typed fields.
   */
  @NonNull
  public final LayoutSettingItemBinding areaItem;

  @NonNull
  public final PieceSettingDividerBinding bbsCertDivider;

  @NonNull
  public final LayoutSettingItemBinding bbsCertItem;

  @NonNull
  public final LayoutSettingItemBinding introduceItem;

  @NonNull
  public final LayoutSettingItemBinding mobileItem;

  @NonNull
  public final LayoutSettingItemBinding nicknameItem;

  @NonNull
  public final LayoutSettingItemBinding qqItem;

  @NonNull
  public final LayoutSettingItemBinding realNameVerifyItem;

  @NonNull
  public final LayoutSettingItemBinding sexItem;

  /**
   * Unlike the binding-typed fields this is the found view itself, cast in bind, so a view with
   * this id of another type fails there with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final ConstraintLayout userIconContainer;

  @NonNull
  public final PieceSettingDividerBinding userVerifyDivider;

  @NonNull
  public final LayoutSettingItemBinding userVerifyItem;

  @NonNull
  public final TextView userinfoSafeTutorialTv;

  public FragmentUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSettingItemBinding areaItem,
      @NonNull PieceSettingDividerBinding bbsCertDivider,
      @NonNull LayoutSettingItemBinding bbsCertItem,
      @NonNull LayoutSettingItemBinding introduceItem, @NonNull LayoutSettingItemBinding mobileItem,
      @NonNull LayoutSettingItemBinding nicknameItem, @NonNull LayoutSettingItemBinding qqItem,
      @NonNull LayoutSettingItemBinding realNameVerifyItem,
      @NonNull LayoutSettingItemBinding sexItem, @NonNull SimpleDraweeView userIcon,
      @NonNull ConstraintLayout userIconContainer,
      @NonNull PieceSettingDividerBinding userVerifyDivider,
      @NonNull LayoutSettingItemBinding userVerifyItem, @NonNull TextView userinfoSafeTutorialTv) {
    this.rootView = rootView;
    this.areaItem = areaItem;
    this.bbsCertDivider = bbsCertDivider;
    this.bbsCertItem = bbsCertItem;
    this.introduceItem = introduceItem;
    this.mobileItem = mobileItem;
    this.nicknameItem = nicknameItem;
    this.qqItem = qqItem;
    this.realNameVerifyItem = realNameVerifyItem;
    this.sexItem = sexItem;
    this.userIcon = userIcon;
    this.userIconContainer = userIconContainer;
    this.userVerifyDivider = userVerifyDivider;
    this.userVerifyItem = userVerifyItem;
    this.userinfoSafeTutorialTv = userinfoSafeTutorialTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's parent-dependent layout attributes such as width and
    // height are not applied and the result is not attached anywhere.
    return FragmentUserinfoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only provides LayoutParams, and addView
    // below attaches the root so this method still gets the layout root back.
    View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Every break sets id first, so id is definitely assigned after the block; the block itself
    // only exits by return or break.
    missingId: {
      // The id constant is passed directly and copied into id only on the failure path.
      View areaItem = ViewBindings.findChildViewById(rootView, R.id.areaItem);
      if (areaItem == null) {
        id = R.id.areaItem;
        break missingId;
      }
      // Each nested bind runs straight after its own lookup, so anything it throws surfaces before
      // the later ids are checked.
      LayoutSettingItemBinding _areaItem = LayoutSettingItemBinding.bind(areaItem);

      View bbsCertDivider = ViewBindings.findChildViewById(rootView, R.id.bbsCertDivider);
      if (bbsCertDivider == null) {
        id = R.id.bbsCertDivider;
        break missingId;
      }
      PieceSettingDividerBinding _bbsCertDivider = PieceSettingDividerBinding.bind(bbsCertDivider);

      View bbsCertItem = ViewBindings.findChildViewById(rootView, R.id.bbsCertItem);
      if (bbsCertItem == null) {
        id = R.id.bbsCertItem;
        break missingId;
      }
      LayoutSettingItemBinding _bbsCertItem = LayoutSettingItemBinding.bind(bbsCertItem);

      View introduceItem = ViewBindings.findChildViewById(rootView, R.id.introduceItem);
      if (introduceItem == null) {
        id = R.id.introduceItem;
        break missingId;
      }
      LayoutSettingItemBinding _introduceItem = LayoutSettingItemBinding.bind(introduceItem);

      View mobileItem = ViewBindings.findChildViewById(rootView, R.id.mobileItem);
      if (mobileItem == null) {
        id = R.id.mobileItem;
        break missingId;
      }
      LayoutSettingItemBinding _mobileItem = LayoutSettingItemBinding.bind(mobileItem);

      View nicknameItem = ViewBindings.findChildViewById(rootView, R.id.nicknameItem);
      if (nicknameItem == null) {
        id = R.id.nicknameItem;
        break missingId;
      }
      LayoutSettingItemBinding _nicknameItem = LayoutSettingItemBinding.bind(nicknameItem);

      View qqItem = ViewBindings.findChildViewById(rootView, R.id.qqItem);
      if (qqItem == null) {
        id = R.id.qqItem;
        break missingId;
      }
      LayoutSettingItemBinding _qqItem = LayoutSettingItemBinding.bind(qqItem);

      View realNameVerifyItem = ViewBindings.findChildViewById(rootView, R.id.realNameVerifyItem);
      if (realNameVerifyItem == null) {
        id = R.id.realNameVerifyItem;
        break missingId;
      }
      LayoutSettingItemBinding _realNameVerifyItem = LayoutSettingItemBinding.bind(realNameVerifyItem);

      View sexItem = ViewBindings.findChildViewById(rootView, R.id.sexItem);
      if (sexItem == null) {
        id = R.id.sexItem;
        break missingId;
      }
      LayoutSettingItemBinding _sexItem = LayoutSettingItemBinding.bind(sexItem);

      View userIcon = ViewBindings.findChildViewById(rootView, R.id.userIcon);
      if (userIcon == null) {
        id = R.id.userIcon;
        break missingId;
      }
      // The cast is needed because the lookup here is typed as View; the type must match the
      // layout or a ClassCastException is thrown.
      SimpleDraweeView _userIcon = (SimpleDraweeView) userIcon;

      View userIconContainer = ViewBindings.findChildViewById(rootView, R.id.userIconContainer);
      if (userIconContainer == null) {
        id = R.id.userIconContainer;
        break missingId;
      }
      ConstraintLayout _userIconContainer = (ConstraintLayout) userIconContainer;

      View userVerifyDivider = ViewBindings.findChildViewById(rootView, R.id.userVerifyDivider);
      if (userVerifyDivider == null) {
        id = R.id.userVerifyDivider;
        break missingId;
      }
      PieceSettingDividerBinding _userVerifyDivider = PieceSettingDividerBinding.bind(userVerifyDivider);

      View userVerifyItem = ViewBindings.findChildViewById(rootView, R.id.userVerifyItem);
      if (userVerifyItem == null) {
        id = R.id.userVerifyItem;
        break missingId;
      }
      LayoutSettingItemBinding _userVerifyItem = LayoutSettingItemBinding.bind(userVerifyItem);

      // The id keeps its underscores while the field is camel case; the constant must match the id
      // in the layout, not the field name.
      View userinfoSafeTutorialTv = ViewBindings.findChildViewById(rootView, R.id.userinfo_safe_tutorial_tv);
      if (userinfoSafeTutorialTv == null) {
        id = R.id.userinfo_safe_tutorial_tv;
        break missingId;
      }
      TextView _userinfoSafeTutorialTv = (TextView) userinfoSafeTutorialTv;

      // Reached only with all fourteen children found; the root is cast to LinearLayout, so a root
      // of another type fails here.
      return new FragmentUserinfoBinding((LinearLayout) rootView, _areaItem, _bbsCertDivider,
          _bbsCertItem, _introduceItem, _mobileItem, _nicknameItem, _qqItem, _realNameVerifyItem,
          _sexItem, _userIcon, _userIconContainer, _userVerifyDivider, _userVerifyItem,
          _userinfoSafeTutorialTv);
    }
    // The local String may share the label's name because labels have their own namespace;
    // getResourceName gives e.g. <package>:id/qqItem if the seventh lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
