/*
 * Binds fragment_bind_phone_conflict, a LinearLayout root holding two parallel user blocks, each
 * an icon, a name and a register-type text. Alongside them are a tip, a guide text and two
 * buttons. In the layout the ids use underscores, and bind maps each to a camelCase field. For
 * example, R.id.bind_phone_cancel_btn is stored in bindPhoneCancelBtn. inflate feeds bind, and
 * bind returns a binding only when all ten lookups succeed.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_bind_phone_conflict: a LinearLayout root and the views its callers read (the current and the conflicting account, the hint, and the guide, change-phone and cancel buttons).
 */
public final class FragmentBindPhoneConflictBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindPhoneCancelBtn;

  @NonNull
  public final TextView bindPhoneConflictGuide;

  @NonNull
  public final TextView changePhoneBtn;

  @NonNull
  public final TextView conflictTip;

  /**
   * A Fresco SimpleDraweeView, like currentUserIcon, so bind casts these two lookups to that class
   * rather than to TextView.
   */
  @NonNull
  public final SimpleDraweeView conflictUserIcon;

  @NonNull
  public final TextView conflictUserName;

  @NonNull
  public final TextView conflictUserRegisterType;

  @NonNull
  public final SimpleDraweeView currentUserIcon;

  @NonNull
  public final TextView currentUserName;

  @NonNull
  public final TextView currentUserRegisterType;

  /**
   * Private, so instances come only from bind after every child was found. Each argument is stored
   * in the field of the same name.
   */
  private FragmentBindPhoneConflictBinding(@NonNull LinearLayout rootView, @NonNull TextView bindPhoneCancelBtn, @NonNull TextView bindPhoneConflictGuide, @NonNull TextView changePhoneBtn, @NonNull TextView conflictTip, @NonNull SimpleDraweeView conflictUserIcon, @NonNull TextView conflictUserName, @NonNull TextView conflictUserRegisterType, @NonNull SimpleDraweeView currentUserIcon, @NonNull TextView currentUserName, @NonNull TextView currentUserRegisterType) {
    this.rootView = rootView;
    this.bindPhoneCancelBtn = bindPhoneCancelBtn;
    this.bindPhoneConflictGuide = bindPhoneConflictGuide;
    this.changePhoneBtn = changePhoneBtn;
    this.conflictTip = conflictTip;
    this.conflictUserIcon = conflictUserIcon;
    this.conflictUserName = conflictUserName;
    this.conflictUserRegisterType = conflictUserRegisterType;
    this.currentUserIcon = currentUserIcon;
    this.currentUserName = currentUserName;
    this.currentUserRegisterType = currentUserRegisterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneConflictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params. Attaching is
    // done below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_phone_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneConflictBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the failing id. If conflict_tip is
    // missing, the first three lookups pass and the message names conflict_tip.
    missingId: {
      // The lookup order here differs from nothing else in the class, but it decides which id is
      // reported when several are missing. It runs alphabetically by resource name, from
      // bind_phone_cancel_btn to current_user_register_type.
      id = R.id.bind_phone_cancel_btn;
      TextView bindPhoneCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCancelBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_conflict_guide;
      TextView bindPhoneConflictGuide = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneConflictGuide == null) {
        break missingId;
      }

      id = R.id.change_phone_btn;
      TextView changePhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneBtn == null) {
        break missingId;
      }

      id = R.id.conflict_tip;
      TextView conflictTip = ViewBindings.findChildViewById(rootView, id);
      if (conflictTip == null) {
        break missingId;
      }

      id = R.id.conflict_user_icon;
      SimpleDraweeView conflictUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (conflictUserIcon == null) {
        break missingId;
      }

      id = R.id.conflict_user_name;
      TextView conflictUserName = ViewBindings.findChildViewById(rootView, id);
      if (conflictUserName == null) {
        break missingId;
      }

      id = R.id.conflict_user_register_type;
      TextView conflictUserRegisterType = ViewBindings.findChildViewById(rootView, id);
      if (conflictUserRegisterType == null) {
        break missingId;
      }

      id = R.id.current_user_icon;
      SimpleDraweeView currentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentUserIcon == null) {
        break missingId;
      }

      id = R.id.current_user_name;
      TextView currentUserName = ViewBindings.findChildViewById(rootView, id);
      if (currentUserName == null) {
        break missingId;
      }

      id = R.id.current_user_register_type;
      TextView currentUserRegisterType = ViewBindings.findChildViewById(rootView, id);
      if (currentUserRegisterType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast needs the layout root to be
      // a LinearLayout.
      return new FragmentBindPhoneConflictBinding((LinearLayout) rootView, bindPhoneCancelBtn, bindPhoneConflictGuide, changePhoneBtn, conflictTip, conflictUserIcon, conflictUserName, conflictUserRegisterType, currentUserIcon, currentUserName, currentUserRegisterType);
    }
    // getResourceName turns the numeric id into its full name, giving an underscore-style name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

