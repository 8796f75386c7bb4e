/*
 * Binds the simulator list item to typed fields: a LinearLayout root holding a RelativeLayout
 * container, a selection ImageView and two TextViews. Fresh items come from the inflate overloads,
 * and existing views go straight to bind. Either way, bind resolves the four children in a fixed
 * order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimulatorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView simulatorInstallBtn;

  @NonNull
  public final TextView simulatorName;

  public SimulatorItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView selectIv, @NonNull TextView simulatorInstallBtn,
      @NonNull TextView simulatorName) {
    this.rootView = rootView;
    this.container = container;
    this.selectIv = selectIv;
    this.simulatorInstallBtn = simulatorInstallBtn;
    this.simulatorName = simulatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than parent,
    // while a given parent still supplies layout params. attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.simulator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss. For example, if container and select_iv resolve but
    // simulator_install_btn does not, id still holds R.id.simulator_install_btn at the break and
    // simulator_name is never searched.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.simulator_install_btn;
      TextView simulatorInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (simulatorInstallBtn == null) {
        break missingId;
      }

      id = R.id.simulator_name;
      TextView simulatorName = ViewBindings.findChildViewById(rootView, id);
      if (simulatorName == null) {
        break missingId;
      }

      return new SimulatorItemBinding((LinearLayout) rootView, container, selectIv,
          simulatorInstallBtn, simulatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
