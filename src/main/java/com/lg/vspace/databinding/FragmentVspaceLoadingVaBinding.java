/*
 * Wraps the loading screen layout fragment_vspace_loading_va and gives callers its six named child
 * views as typed fields. inflate builds the tree and calls bind. bind looks each view up in a
 * fixed order. It either builds the binding with all six or throws, naming the first id it could
 * not find. The two hint fields hold ViewStubs, which the caller inflates when needed.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.va.host.widget.GameIconView;

/**
 * View binding for fragment_vspace_loading_va: a ConstraintLayout root and the views its callers read.
 */
public final class FragmentVspaceLoadingVaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final FrameLayout adContainerFl;

  @NonNull
  public final View maskView;

  /**
   * Holds the stub, not its content. ViewStub.inflate returns the inflated view and can run only
   * once, because the stub then leaves its parent.
   */
  @NonNull
  public final ViewStub topHintVs;

  @NonNull
  public final ViewStub bottomHintVs;

  private FragmentVspaceLoadingVaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv,
      @NonNull GameIconView gameIconIv,
      @NonNull FrameLayout adContainerFl,
      @NonNull View maskView,
      @NonNull ViewStub topHintVs,
      @NonNull ViewStub bottomHintVs) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.gameIconIv = gameIconIv;
    this.adContainerFl = adContainerFl;
    this.maskView = maskView;
    this.topHintVs = topHintVs;
    this.bottomHintVs = bottomHintVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVspaceLoadingVaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVspaceLoadingVaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. The attaching is done next.
    View root = inflater.inflate(R.layout.fragment_vspace_loading_va, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVspaceLoadingVaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed.
    int id;
    // A break leaves this block, skips the constructor and reaches the throw below. On success the
    // method returns from inside the block.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.adContainerFl;
      FrameLayout adContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.topHintVs;
      ViewStub topHintVs = ViewBindings.findChildViewById(rootView, id);
      if (topHintVs == null) {
        break missingId;
      }

      id = R.id.bottomHintVs;
      ViewStub bottomHintVs = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintVs == null) {
        break missingId;
      }

      return new FragmentVspaceLoadingVaBinding((ConstraintLayout) rootView, nameTv, gameIconIv, adContainerFl, maskView, topHintVs, bottomHintVs);
    }
    // getResourceName gives the full name. For example, a missing adContainerFl puts
    // "<package>:id/adContainerFl" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
