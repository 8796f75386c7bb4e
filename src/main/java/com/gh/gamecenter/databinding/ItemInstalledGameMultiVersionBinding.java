/*
 * Exposes the item_installed_game_multi_version layout through four typed child views and its
 * ConstraintLayout root. The inflate overloads create the layout and delegate to bind. bind
 * resolves each child by id and constructs the binding only if all four are found; otherwise it
 * throws with the name of the first missing id. The fields are final, so the binding is fixed to
 * the view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInstalledGameMultiVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final View divider;

  /**
   * Filled from the id download_btn, while the other fields here use ids that match their own
   * names.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView platformNameTv;

  public ItemInstalledGameMultiVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desTv, @NonNull View divider, @NonNull DownloadButton downloadBtn,
      @NonNull TextView platformNameTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.divider = divider;
    this.downloadBtn = downloadBtn;
    this.platformNameTv = platformNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledGameMultiVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledGameMultiVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_installed_game_multi_version, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledGameMultiVersionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Checks go desTv, divider, download_btn, platformNameTv and stop at the first miss. If
    // divider and platformNameTv are both absent, only divider is reported.
    missingId: {
      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.platformNameTv;
      TextView platformNameTv = ViewBindings.findChildViewById(rootView, id);
      if (platformNameTv == null) {
        break missingId;
      }

      // All four lookups succeeded here; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ItemInstalledGameMultiVersionBinding((ConstraintLayout) rootView, desTv, divider,
          downloadBtn, platformNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing download button is reported under download_btn, its id name, not under the field
    // name downloadBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
