/*
 * Gives typed access to the views of the share card layout: a game icon, text fields, two images
 * and two LinearLayout sections. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up eight children by id in a fixed order and throws at the first one it cannot
 * find, naming that id. Only after all eight succeed does it cast the root to LinearLayout and
 * construct the binding, so a returned instance holds a found view in each field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySharecardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout sharecardBottom;

  @NonNull
  public final TextView sharecardContent;

  /**
   * Typed as SimpleDraweeView, so the lookup in bind expects that class under sharecard_game_icon,
   * and a plain ImageView there would fail with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sharecardGameIcon;

  @NonNull
  public final TextView sharecardGameName;

  @NonNull
  public final ImageView sharecardGhIcon;

  @NonNull
  public final ImageView sharecardQrcode;

  @NonNull
  public final TextView sharecardQrcodeHint;

  @NonNull
  public final LinearLayout sharecardScreenshot;

  /**
   * Assigns the arguments as given; no null or type checks happen here, which is why bind is the
   * usual way to obtain an instance.
   */
  public ActivitySharecardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sharecardBottom, @NonNull TextView sharecardContent,
      @NonNull SimpleDraweeView sharecardGameIcon, @NonNull TextView sharecardGameName,
      @NonNull ImageView sharecardGhIcon, @NonNull ImageView sharecardQrcode,
      @NonNull TextView sharecardQrcodeHint, @NonNull LinearLayout sharecardScreenshot) {
    this.rootView = rootView;
    this.sharecardBottom = sharecardBottom;
    this.sharecardContent = sharecardContent;
    this.sharecardGameIcon = sharecardGameIcon;
    this.sharecardGameName = sharecardGameName;
    this.sharecardGhIcon = sharecardGhIcon;
    this.sharecardQrcode = sharecardQrcode;
    this.sharecardQrcodeHint = sharecardQrcodeHint;
    this.sharecardScreenshot = sharecardScreenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the type bind casts it to, rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static ActivitySharecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params; attaching is done by
    // addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sharecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharecardBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup so that the throw after the block can report it.
    int id;
    missingId: {
      id = R.id.sharecard_bottom;
      // findChildViewById returns null when no view under rootView carries this id; that null
      // triggers the break to the throw.
      LinearLayout sharecardBottom = ViewBindings.findChildViewById(rootView, id);
      if (sharecardBottom == null) {
        break missingId;
      }

      id = R.id.sharecard_content;
      TextView sharecardContent = ViewBindings.findChildViewById(rootView, id);
      if (sharecardContent == null) {
        break missingId;
      }

      id = R.id.sharecard_game_icon;
      // The generic lookup is typed by this variable, so a view of another class under this id
      // fails the assignment with ClassCastException.
      SimpleDraweeView sharecardGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharecardGameIcon == null) {
        break missingId;
      }

      id = R.id.sharecard_game_name;
      TextView sharecardGameName = ViewBindings.findChildViewById(rootView, id);
      if (sharecardGameName == null) {
        break missingId;
      }

      id = R.id.sharecard_gh_icon;
      ImageView sharecardGhIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharecardGhIcon == null) {
        break missingId;
      }

      id = R.id.sharecard_qrcode;
      ImageView sharecardQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sharecardQrcode == null) {
        break missingId;
      }

      id = R.id.sharecard_qrcode_hint;
      TextView sharecardQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (sharecardQrcodeHint == null) {
        break missingId;
      }

      id = R.id.sharecard_screenshot;
      LinearLayout sharecardScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (sharecardScreenshot == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups pass; a root of another type
      // fails here rather than with a missing-id message.
      return new ActivitySharecardBinding((LinearLayout) rootView, sharecardBottom,
          sharecardContent, sharecardGameIcon, sharecardGameName, sharecardGhIcon, sharecardQrcode,
          sharecardQrcodeHint, sharecardScreenshot);
    }
    // Example: if sharecard_bottom and sharecard_content are found but sharecard_game_icon is not,
    // id still holds that third id, so the message ends with its full resource name and the later
    // five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
