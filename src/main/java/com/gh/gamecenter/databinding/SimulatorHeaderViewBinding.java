/*
 * Wraps the simulator header layout so that its RelativeLayout root and two TextView buttons can
 * be reached through typed fields. Both inflate overloads end in bind. bind resolves btn_manager
 * and then btn_simulator, and builds the binding only when both exist; otherwise it throws, naming
 * the first id that was not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimulatorHeaderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final TextView btnSimulator;

  public SimulatorHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnManager,
      @NonNull TextView btnSimulator) {
    this.rootView = rootView;
    this.btnManager = btnManager;
    this.btnSimulator = btnSimulator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true the parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.simulator_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorHeaderViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_simulator;
      TextView btnSimulator = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulator == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. It runs only after both lookups
      // have succeeded, so any other root type fails here with a ClassCastException.
      return new SimulatorHeaderViewBinding((RelativeLayout) rootView, btnManager, btnSimulator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
