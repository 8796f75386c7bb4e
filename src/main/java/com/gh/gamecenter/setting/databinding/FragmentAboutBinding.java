/*
 * Holds typed references to the views of fragment_about, whose root is a LinearLayout, including
 * four included rows each wrapped in a LayoutAboutItemBinding. inflate builds the view tree and
 * hands it to bind. bind looks up all twenty children by id in the order the fields are declared,
 * and wraps each included row as soon as it is found. Only after the last lookup does it call the
 * private constructor, so no instance ever has a field left unset.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_about: a FrameLayout root and the views its callers read.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, matching the cast bind applies to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View k;

  @NonNull
  public final View h;

  @NonNull
  public final TextView g;

  @NonNull
  public final View j;

  @NonNull
  public final TextView f;

  @NonNull
  public final View c;

  @NonNull
  public final View e;

  @NonNull
  public final TextView versionTv;

  /**
   * Holds a wrapper around an included row rather than the row's View itself. userAgreementItem,
   * privacyPolicyItem and douyinItem are built the same way in bind.
   */
  @NonNull
  public final LayoutAboutItemBinding versionUpdateItem;

  @NonNull
  public final LayoutAboutItemBinding userAgreementItem;

  @NonNull
  public final LayoutAboutItemBinding privacyPolicyItem;

  @NonNull
  public final LayoutAboutItemBinding douyinItem;

  @NonNull
  public final TextView deviceInfoTv;

  @NonNull
  public final View icpView;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final View debugInfoEntry;

  @NonNull
  public final View logEntry;

  /**
   * Private, so every instance comes from bind after all twenty lookups succeeded. Each argument
   * is assigned to the field of the same name.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView d,
      @NonNull View l,
      @NonNull View m,
      @NonNull View k,
      @NonNull View h,
      @NonNull TextView g,
      @NonNull View j,
      @NonNull TextView f,
      @NonNull View c,
      @NonNull View e,
      @NonNull TextView versionTv,
      @NonNull LayoutAboutItemBinding versionUpdateItem,
      @NonNull LayoutAboutItemBinding userAgreementItem,
      @NonNull LayoutAboutItemBinding privacyPolicyItem,
      @NonNull LayoutAboutItemBinding douyinItem,
      @NonNull TextView deviceInfoTv,
      @NonNull View icpView,
      @NonNull TextView copyrightTv,
      @NonNull View debugInfoEntry,
      @NonNull View logEntry) {
    this.rootView = rootView;
    this.d = d;
    this.l = l;
    this.m = m;
    this.k = k;
    this.h = h;
    this.g = g;
    this.j = j;
    this.f = f;
    this.c = c;
    this.e = e;
    this.versionTv = versionTv;
    this.versionUpdateItem = versionUpdateItem;
    this.userAgreementItem = userAgreementItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.douyinItem = douyinItem;
    this.deviceInfoTv = deviceInfoTv;
    this.icpView = icpView;
    this.copyrightTv = copyrightTv;
    this.debugInfoEntry = debugInfoEntry;
    this.logEntry = logEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params. Attaching happens below, and
    // only on request, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes the first failed lookup decide the message. For example, if R.id.g
    // is absent, d, l, m, k and h are found, id is left at R.id.g, and the exception names g even
    // if later ids are also missing.
    missingId: {
      id = R.id.d;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under an id that is stored as TextView throws ClassCastException on this kind of
      // line.
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.versionUpdateItem;
      // Only the include's presence is checked here. The found View goes to
      // LayoutAboutItemBinding.bind, and the resulting wrapper, not the View, is what the
      // constructor receives.
      View versionUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateItem == null) {
        break missingId;
      }
      LayoutAboutItemBinding binding_versionUpdateItem = LayoutAboutItemBinding.bind(versionUpdateItem);

      id = R.id.userAgreementItem;
      View userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }
      LayoutAboutItemBinding binding_userAgreementItem = LayoutAboutItemBinding.bind(userAgreementItem);

      id = R.id.privacyPolicyItem;
      View privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }
      LayoutAboutItemBinding binding_privacyPolicyItem = LayoutAboutItemBinding.bind(privacyPolicyItem);

      id = R.id.douyinItem;
      View douyinItem = ViewBindings.findChildViewById(rootView, id);
      if (douyinItem == null) {
        break missingId;
      }
      LayoutAboutItemBinding binding_douyinItem = LayoutAboutItemBinding.bind(douyinItem);

      id = R.id.deviceInfoTv;
      TextView deviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTv == null) {
        break missingId;
      }

      id = R.id.icpView;
      View icpView = ViewBindings.findChildViewById(rootView, id);
      if (icpView == null) {
        break missingId;
      }

      id = R.id.copyrightTv;
      TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.debugInfoEntry;
      View debugInfoEntry = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoEntry == null) {
        break missingId;
      }

      id = R.id.logEntry;
      View logEntry = ViewBindings.findChildViewById(rootView, id);
      if (logEntry == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast assumes fragment_about's
      // root is a LinearLayout, and any other root type throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, d, l, m, k, h, g, j, f, c, e, versionTv, binding_versionUpdateItem, binding_userAgreementItem, binding_privacyPolicyItem, binding_douyinItem, deviceInfoTv, icpView, copyrightTv, debugInfoEntry, logEntry);
    }
    // getResourceName converts the numeric id left from the failed step into a full resource name,
    // which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
