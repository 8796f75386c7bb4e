package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_bind_phone: a FrameLayout root and the views its callers read.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bindPhoneEt;

  @NonNull
  public final View bindPhonePassEt;

  @NonNull
  public final View bindPhoneInviteEt;

  @NonNull
  public final TextView bindPhoneBtn;

  private FragmentBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull View bindPhoneEt,
      @NonNull View bindPhonePassEt,
      @NonNull View bindPhoneInviteEt,
      @NonNull TextView bindPhoneBtn) {
    this.rootView = rootView;
    this.bindPhoneEt = bindPhoneEt;
    this.bindPhonePassEt = bindPhonePassEt;
    this.bindPhoneInviteEt = bindPhoneInviteEt;
    this.bindPhoneBtn = bindPhoneBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bindPhoneEt;
      View bindPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEt == null) {
        break missingId;
      }

      id = R.id.bindPhonePassEt;
      View bindPhonePassEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhonePassEt == null) {
        break missingId;
      }

      id = R.id.bindPhoneInviteEt;
      View bindPhoneInviteEt = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInviteEt == null) {
        break missingId;
      }

      id = R.id.bindPhoneBtn;
      TextView bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      return new FragmentBindPhoneBinding((FrameLayout) rootView, bindPhoneEt, bindPhonePassEt, bindPhoneInviteEt, bindPhoneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
