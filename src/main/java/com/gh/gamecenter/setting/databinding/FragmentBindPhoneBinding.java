/*
 * Binds fragment_bind_phone, a RelativeLayout root with eleven required children: the phone, pass
 * and invite inputs, the action and skip texts, the code text and its container, and two hint
 * texts. inflate inflates without attaching, attaches by hand if asked, then calls bind. bind
 * looks the children up one by one in declaration order and stops at the first one it cannot find.
 * A binding is returned only when every lookup succeeds, and the fields are final, so each one
 * keeps the view found at bind time.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ClearEditTextNormal;

/**
 * View binding for fragment_bind_phone: a RelativeLayout root and the views its callers read.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ClearEditTextNormal rather than EditText, so the lookup in bind casts to that class.
   * A plain EditText under this id would throw ClassCastException.
   */
  @NonNull
  public final ClearEditTextNormal bindPhoneEt;

  @NonNull
  public final EditText bindPhonePassEt;

  @NonNull
  public final EditText bindPhoneInviteEt;

  @NonNull
  public final TextView bindPhoneBtn;

  @NonNull
  public final TextView bindPhoneTitle;

  @NonNull
  public final TextView bindPhoneDesc;

  @NonNull
  public final TextView bindPhoneSkip;

  @NonNull
  public final TextView bindPhoneCode;

  /**
   * Stored as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View bindPhoneCodeContainer;

  @NonNull
  public final TextView bindPhoneErrorHint;

  @NonNull
  public final TextView bindPhoneFormatHint;

  /**
   * Private, so bind is the only path to an instance. Arguments are assigned to the fields of the
   * same name.
   */
  private FragmentBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditTextNormal bindPhoneEt,
      @NonNull EditText bindPhonePassEt,
      @NonNull EditText bindPhoneInviteEt,
      @NonNull TextView bindPhoneBtn,
      @NonNull TextView bindPhoneTitle,
      @NonNull TextView bindPhoneDesc,
      @NonNull TextView bindPhoneSkip,
      @NonNull TextView bindPhoneCode,
      @NonNull View bindPhoneCodeContainer,
      @NonNull TextView bindPhoneErrorHint,
      @NonNull TextView bindPhoneFormatHint) {
    this.rootView = rootView;
    this.bindPhoneEt = bindPhoneEt;
    this.bindPhonePassEt = bindPhonePassEt;
    this.bindPhoneInviteEt = bindPhoneInviteEt;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneTitle = bindPhoneTitle;
    this.bindPhoneDesc = bindPhoneDesc;
    this.bindPhoneSkip = bindPhoneSkip;
    this.bindPhoneCode = bindPhoneCode;
    this.bindPhoneCodeContainer = bindPhoneCodeContainer;
    this.bindPhoneErrorHint = bindPhoneErrorHint;
    this.bindPhoneFormatHint = bindPhoneFormatHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, parent only gives layout params. A null parent is accepted unless
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the failing id.
    // For example, if bindPhoneCode is missing, the first seven lookups succeed and the exception
    // names bindPhoneCode, regardless of what comes after.
    missingId: {
      // The order of these eleven steps decides which id is reported when several are missing.
      // Reordering them changes the message but not whether bind throws.
      id = R.id.bindPhoneEt;
      ClearEditTextNormal bindPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEt == null) {
        break missingId;
      }

      id = R.id.bindPhonePassEt;
      EditText bindPhonePassEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhonePassEt == null) {
        break missingId;
      }

      id = R.id.bindPhoneInviteEt;
      EditText bindPhoneInviteEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInviteEt == null) {
        break missingId;
      }

      id = R.id.bindPhoneBtn;
      TextView bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bindPhoneTitle;
      TextView bindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.bindPhoneDesc;
      TextView bindPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneDesc == null) {
        break missingId;
      }

      id = R.id.bindPhoneSkip;
      TextView bindPhoneSkip = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneSkip == null) {
        break missingId;
      }

      id = R.id.bindPhoneCode;
      TextView bindPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCode == null) {
        break missingId;
      }

      id = R.id.bindPhoneCodeContainer;
      View bindPhoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeContainer == null) {
        break missingId;
      }

      id = R.id.bindPhoneErrorHint;
      TextView bindPhoneErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneErrorHint == null) {
        break missingId;
      }

      id = R.id.bindPhoneFormatHint;
      TextView bindPhoneFormatHint = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneFormatHint == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null. The root cast requires
      // fragment_bind_phone's root to be a RelativeLayout.
      return new FragmentBindPhoneBinding((RelativeLayout) rootView, bindPhoneEt, bindPhonePassEt, bindPhoneInviteEt, bindPhoneBtn, bindPhoneTitle, bindPhoneDesc, bindPhoneSkip, bindPhoneCode, bindPhoneCodeContainer, bindPhoneErrorHint, bindPhoneFormatHint);
    }
    // The leftover id becomes a full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
