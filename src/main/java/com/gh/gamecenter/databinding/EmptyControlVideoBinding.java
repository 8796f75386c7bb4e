/*
 * Gives typed access to the views of the empty_control_video layout through final fields, so
 * callers avoid repeated ID lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID and either returns a filled binding or throws for
 * the first child it cannot find. The root is a RadiusCardView, and rootCard holds that same
 * object, so the two fields always point at one view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.RadiusCardView;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  @NonNull
  public final RadiusCardView rootCard;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final WrapContentDraweeView thumbImage;

  /**
   * Stores the references as given without checking them; bind is the path that ensures every
   * field is non-null.
   */
  public EmptyControlVideoBinding(@NonNull RadiusCardView rootView,
      @NonNull RadiusCardView rootCard, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull WrapContentDraweeView thumbImage) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false, and the view is then added explicitly with addView.
    // Passing parent still lets the inflater generate layout params that match that parent type.
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControlVideoBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup fails and control leaves
    // the labelled block, the error can name the missing view.
    int id;
    missingId: {
      // rootCard is the root cast to RadiusCardView rather than a child lookup; a root of any
      // other type fails here with ClassCastException.
      RadiusCardView rootCard = (RadiusCardView) rootView;
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      WrapContentDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new EmptyControlVideoBinding((RadiusCardView) rootView, rootCard, surfaceContainer,
          thumb, thumbImage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
