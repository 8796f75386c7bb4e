/*
 * Binds piece_full_screen_video_control to typed fields: a video control bar with current and
 * total time, a seek bar, a speed label, volume and fullscreen buttons, a NavigationBarView and a
 * plain notchView. inflate builds the tree and calls bind, which finds eight children by id in a
 * fixed order and throws NullPointerException naming the first missing one. rootView and
 * containerLayout are the same LinearLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.NavigationBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceFullScreenVideoControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreenBtn;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView totalTime;

  /**
   * Declared before volumeBtn but passed after it in the constructor; it is also the last id bind
   * checks.
   */
  @NonNull
  public final View notchView;

  @NonNull
  public final ImageView volumeBtn;

  /**
   * The parameters are positional and some types repeat (three TextView, two ImageView), so a
   * swapped pair still compiles. bind passes volumeBtn before notchView to match this signature.
   */
  public PieceFullScreenVideoControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTime, @NonNull ImageView fullscreenBtn,
      @NonNull LinearLayout containerLayout, @NonNull NavigationBarView navigationBar,
      @NonNull SeekBar progressBar, @NonNull TextView speedText, @NonNull TextView totalTime,
      @NonNull ImageView volumeBtn, @NonNull View notchView) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.fullscreenBtn = fullscreenBtn;
    this.containerLayout = containerLayout;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.speedText = speedText;
    this.totalTime = totalTime;
    this.volumeBtn = volumeBtn;
    this.notchView = notchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceFullScreenVideoControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.current;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing current or fullscreen view is reported
      // before a root of the wrong type; otherwise a wrong root type throws ClassCastException
      // here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.navigationView;
      // The lookup returns the requested type, so a view with this id but of another class fails
      // with ClassCastException at this line.
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      id = R.id.notchView;
      View notchView = ViewBindings.findChildViewById(rootView, id);
      if (notchView == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed.
      return new PieceFullScreenVideoControlBinding((LinearLayout) rootView, currentTime,
          fullscreenBtn, containerLayout, navigationBar, progressBar, speedText, totalTime,
          volumeBtn, notchView);
    }
    // id holds the last id assigned before the break; if only notchView is absent, the message
    // names notchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceFullScreenVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceFullScreenVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_full_screen_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
