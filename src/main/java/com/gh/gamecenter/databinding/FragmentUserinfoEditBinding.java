/*
 * Gives typed access to the views of the fragment_userinfo_edit layout, twenty-one required
 * children plus the root. Both inflate overloads end in bind, which looks up each child by id in
 * field order. Ten found views are wrapped by the bind method of LayoutSettingDesItemBinding,
 * LayoutSingleInputItemBinding, LayoutSettingItemBinding or LayoutMultiInputItemBinding and kept
 * as nested bindings; the remaining eleven are cast directly to TextView, LinearLayout, EditText,
 * ImageView or RelativeLayout. The constructor receives the children only after every lookup
 * succeeds, and the first missing id stops binding with a NullPointerException naming it, so bind
 * never returns an instance with a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserinfoEditBinding implements ViewBinding {

  /**
   * Root of the layout, taken from the view bind receives after a cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view with id contactDesItem, not the view itself; three fields
   * use LayoutSettingDesItemBinding.
   */
  @NonNull
  public final LayoutSettingDesItemBinding contactDesItem;

  /**
   * Nested binding of type LayoutSingleInputItemBinding, the type shared with mobileItem,
   * nicknameItem and qqItem.
   */
  @NonNull
  public final LayoutSingleInputItemBinding contactItem;

  /**
   * femaleItem and maleItem are both LayoutSettingItemBinding objects, bound from separate ids.
   */
  @NonNull
  public final LayoutSettingItemBinding femaleItem;

  /**
   * The only field built with LayoutMultiInputItemBinding; the field of the same name in
   * FragmentUserinfoBinding is a LayoutSettingItemBinding, so the two are not interchangeable.
   */
  @NonNull
  public final LayoutMultiInputItemBinding introduceItem;

  @NonNull
  public final LayoutSettingItemBinding maleItem;

  @NonNull
  public final LayoutSettingDesItemBinding mobileDesItem;

  @NonNull
  public final LayoutSingleInputItemBinding mobileItem;

  @NonNull
  public final LayoutSingleInputItemBinding nicknameItem;

  @NonNull
  public final LayoutSettingDesItemBinding qqDesItem;

  @NonNull
  public final LayoutSingleInputItemBinding qqItem;

  /**
   * From this field onward each view is the found view cast directly, not wrapped in a binding.
   */
  @NonNull
  public final TextView userinfoCommit;

  @NonNull
  public final LinearLayout userinfoEditContact;

  @NonNull
  public final LinearLayout userinfoEditIdCard;

  @NonNull
  public final LinearLayout userinfoEditMobile;

  @NonNull
  public final LinearLayout userinfoEditQq;

  @NonNull
  public final LinearLayout userinfoEditSex;

  /**
   * Both EditText fields are cast from the lookup result, so their ids must name EditText views or
   * subclasses of it in the layout.
   */
  @NonNull
  public final EditText userinfoIdCardEt;

  @NonNull
  public final ImageView userinfoIdCardIv;

  @NonNull
  public final EditText userinfoIdCardNameEt;

  @NonNull
  public final TextView userinfoInformationTv;

  /**
   * Kept as a RelativeLayout; the cast in bind requires the view with id userinfo_verified_success
   * to be one.
   */
  @NonNull
  public final RelativeLayout userinfoVerifiedSuccess;

  /**
   * Stores the given views without checks; bind calls it only after every lookup succeeded.
   */
  public FragmentUserinfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSettingDesItemBinding contactDesItem,
      @NonNull LayoutSingleInputItemBinding contactItem,
      @NonNull LayoutSettingItemBinding femaleItem,
      @NonNull LayoutMultiInputItemBinding introduceItem,
      @NonNull LayoutSettingItemBinding maleItem, @NonNull LayoutSettingDesItemBinding mobileDesItem,
      @NonNull LayoutSingleInputItemBinding mobileItem,
      @NonNull LayoutSingleInputItemBinding nicknameItem, @NonNull LayoutSettingDesItemBinding qqDesItem,
      @NonNull LayoutSingleInputItemBinding qqItem, @NonNull TextView userinfoCommit,
      @NonNull LinearLayout userinfoEditContact, @NonNull LinearLayout userinfoEditIdCard,
      @NonNull LinearLayout userinfoEditMobile, @NonNull LinearLayout userinfoEditQq,
      @NonNull LinearLayout userinfoEditSex, @NonNull EditText userinfoIdCardEt,
      @NonNull ImageView userinfoIdCardIv, @NonNull EditText userinfoIdCardNameEt,
      @NonNull TextView userinfoInformationTv,
      @NonNull RelativeLayout userinfoVerifiedSuccess) {
    this.rootView = rootView;
    this.contactDesItem = contactDesItem;
    this.contactItem = contactItem;
    this.femaleItem = femaleItem;
    this.introduceItem = introduceItem;
    this.maleItem = maleItem;
    this.mobileDesItem = mobileDesItem;
    this.mobileItem = mobileItem;
    this.nicknameItem = nicknameItem;
    this.qqDesItem = qqDesItem;
    this.qqItem = qqItem;
    this.userinfoCommit = userinfoCommit;
    this.userinfoEditContact = userinfoEditContact;
    this.userinfoEditIdCard = userinfoEditIdCard;
    this.userinfoEditMobile = userinfoEditMobile;
    this.userinfoEditQq = userinfoEditQq;
    this.userinfoEditSex = userinfoEditSex;
    this.userinfoIdCardEt = userinfoIdCardEt;
    this.userinfoIdCardIv = userinfoIdCardIv;
    this.userinfoIdCardNameEt = userinfoIdCardNameEt;
    this.userinfoInformationTv = userinfoInformationTv;
    this.userinfoVerifiedSuccess = userinfoVerifiedSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so parent-dependent attributes on the root such as its
    // width and height are ignored.
    return FragmentUserinfoEditBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false: the parent only builds the root's LayoutParams, and
    // attaching happens below so that bind gets the layout root, not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.fragment_userinfo_edit, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoEditBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Since each break assigns id first and the block ends in return, the lines after it run only
    // on failure with id definitely set.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest, e.g.
      // contactDesItem before femaleItem, is reported.
      View contactDesItem = ViewBindings.findChildViewById(rootView, R.id.contactDesItem);
      if (contactDesItem == null) {
        id = R.id.contactDesItem;
        break missingId;
      }
      // The nested bind is called right after its lookup, so anything it throws comes before later
      // ids are checked.
      LayoutSettingDesItemBinding _contactDesItem = LayoutSettingDesItemBinding.bind(contactDesItem);

      View contactItem = ViewBindings.findChildViewById(rootView, R.id.contactItem);
      if (contactItem == null) {
        id = R.id.contactItem;
        break missingId;
      }
      LayoutSingleInputItemBinding _contactItem = LayoutSingleInputItemBinding.bind(contactItem);

      View femaleItem = ViewBindings.findChildViewById(rootView, R.id.femaleItem);
      if (femaleItem == null) {
        id = R.id.femaleItem;
        break missingId;
      }
      LayoutSettingItemBinding _femaleItem = LayoutSettingItemBinding.bind(femaleItem);

      View introduceItem = ViewBindings.findChildViewById(rootView, R.id.introduceItem);
      if (introduceItem == null) {
        id = R.id.introduceItem;
        break missingId;
      }
      // introduceItem goes to LayoutMultiInputItemBinding, unlike the single-input items around
      // it.
      LayoutMultiInputItemBinding _introduceItem = LayoutMultiInputItemBinding.bind(introduceItem);

      View maleItem = ViewBindings.findChildViewById(rootView, R.id.maleItem);
      if (maleItem == null) {
        id = R.id.maleItem;
        break missingId;
      }
      LayoutSettingItemBinding _maleItem = LayoutSettingItemBinding.bind(maleItem);

      View mobileDesItem = ViewBindings.findChildViewById(rootView, R.id.mobileDesItem);
      if (mobileDesItem == null) {
        id = R.id.mobileDesItem;
        break missingId;
      }
      LayoutSettingDesItemBinding _mobileDesItem = LayoutSettingDesItemBinding.bind(mobileDesItem);

      View mobileItem = ViewBindings.findChildViewById(rootView, R.id.mobileItem);
      if (mobileItem == null) {
        id = R.id.mobileItem;
        break missingId;
      }
      LayoutSingleInputItemBinding _mobileItem = LayoutSingleInputItemBinding.bind(mobileItem);

      View nicknameItem = ViewBindings.findChildViewById(rootView, R.id.nicknameItem);
      if (nicknameItem == null) {
        id = R.id.nicknameItem;
        break missingId;
      }
      LayoutSingleInputItemBinding _nicknameItem = LayoutSingleInputItemBinding.bind(nicknameItem);

      View qqDesItem = ViewBindings.findChildViewById(rootView, R.id.qqDesItem);
      if (qqDesItem == null) {
        id = R.id.qqDesItem;
        break missingId;
      }
      LayoutSettingDesItemBinding _qqDesItem = LayoutSettingDesItemBinding.bind(qqDesItem);

      View qqItem = ViewBindings.findChildViewById(rootView, R.id.qqItem);
      if (qqItem == null) {
        id = R.id.qqItem;
        break missingId;
      }
      LayoutSingleInputItemBinding _qqItem = LayoutSingleInputItemBinding.bind(qqItem);

      // The id keeps underscores while the variable and field use camel case; the R.id constant is
      // what must match the layout.
      View userinfoCommit = ViewBindings.findChildViewById(rootView, R.id.userinfo_commit);
      if (userinfoCommit == null) {
        id = R.id.userinfo_commit;
        break missingId;
      }
      // The lookup is typed as View, so the cast decides the type; a view of another class here
      // throws ClassCastException rather than the missing-view error.
      TextView _userinfoCommit = (TextView) userinfoCommit;

      View userinfoEditContact = ViewBindings.findChildViewById(rootView, R.id.userinfo_edit_contact);
      if (userinfoEditContact == null) {
        id = R.id.userinfo_edit_contact;
        break missingId;
      }
      LinearLayout _userinfoEditContact = (LinearLayout) userinfoEditContact;

      View userinfoEditIdCard = ViewBindings.findChildViewById(rootView, R.id.userinfo_edit_id_card);
      if (userinfoEditIdCard == null) {
        id = R.id.userinfo_edit_id_card;
        break missingId;
      }
      LinearLayout _userinfoEditIdCard = (LinearLayout) userinfoEditIdCard;

      View userinfoEditMobile = ViewBindings.findChildViewById(rootView, R.id.userinfo_edit_mobile);
      if (userinfoEditMobile == null) {
        id = R.id.userinfo_edit_mobile;
        break missingId;
      }
      LinearLayout _userinfoEditMobile = (LinearLayout) userinfoEditMobile;

      View userinfoEditQq = ViewBindings.findChildViewById(rootView, R.id.userinfo_edit_qq);
      if (userinfoEditQq == null) {
        id = R.id.userinfo_edit_qq;
        break missingId;
      }
      LinearLayout _userinfoEditQq = (LinearLayout) userinfoEditQq;

      View userinfoEditSex = ViewBindings.findChildViewById(rootView, R.id.userinfo_edit_sex);
      if (userinfoEditSex == null) {
        id = R.id.userinfo_edit_sex;
        break missingId;
      }
      LinearLayout _userinfoEditSex = (LinearLayout) userinfoEditSex;

      View userinfoIdCardEt = ViewBindings.findChildViewById(rootView, R.id.userinfo_id_card_et);
      if (userinfoIdCardEt == null) {
        id = R.id.userinfo_id_card_et;
        break missingId;
      }
      EditText _userinfoIdCardEt = (EditText) userinfoIdCardEt;

      View userinfoIdCardIv = ViewBindings.findChildViewById(rootView, R.id.userinfo_id_card_iv);
      if (userinfoIdCardIv == null) {
        id = R.id.userinfo_id_card_iv;
        break missingId;
      }
      ImageView _userinfoIdCardIv = (ImageView) userinfoIdCardIv;

      View userinfoIdCardNameEt = ViewBindings.findChildViewById(rootView, R.id.userinfo_id_card_name_et);
      if (userinfoIdCardNameEt == null) {
        id = R.id.userinfo_id_card_name_et;
        break missingId;
      }
      EditText _userinfoIdCardNameEt = (EditText) userinfoIdCardNameEt;

      View userinfoInformationTv = ViewBindings.findChildViewById(rootView, R.id.userinfo_information_tv);
      if (userinfoInformationTv == null) {
        id = R.id.userinfo_information_tv;
        break missingId;
      }
      TextView _userinfoInformationTv = (TextView) userinfoInformationTv;

      View userinfoVerifiedSuccess = ViewBindings.findChildViewById(rootView, R.id.userinfo_verified_success);
      if (userinfoVerifiedSuccess == null) {
        id = R.id.userinfo_verified_success;
        break missingId;
      }
      RelativeLayout _userinfoVerifiedSuccess = (RelativeLayout) userinfoVerifiedSuccess;

      // Reached only after all twenty-one lookups; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentUserinfoEditBinding((LinearLayout) rootView, _contactDesItem, _contactItem,
          _femaleItem, _introduceItem, _maleItem, _mobileDesItem, _mobileItem, _nicknameItem,
          _qqDesItem, _qqItem, _userinfoCommit, _userinfoEditContact, _userinfoEditIdCard,
          _userinfoEditMobile, _userinfoEditQq, _userinfoEditSex, _userinfoIdCardEt,
          _userinfoIdCardIv, _userinfoIdCardNameEt, _userinfoInformationTv,
          _userinfoVerifiedSuccess);
    }
    // The String can share the label's name since labels have a separate namespace;
    // getResourceName turns the id into package:type/entry, e.g. <package>:id/userinfo_commit when
    // the eleventh lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
