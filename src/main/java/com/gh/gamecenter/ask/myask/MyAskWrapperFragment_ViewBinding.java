/*
 * Binds MyAskWrapperFragment's mSlideLine to the view with id myask_slide_line when constructed,
 * via Utils.findRequiredView, and clears that field again in unbind.
 */
package com.gh.gamecenter.ask.myask;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class MyAskWrapperFragment_ViewBinding implements Unbinder {
  private MyAskWrapperFragment target;

  @UiThread
  public MyAskWrapperFragment_ViewBinding(MyAskWrapperFragment target, View source) {
    this.target = target;

    target.mSlideLine = Utils.findRequiredView(source, R.id.myask_slide_line, "field 'mSlideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskWrapperFragment target = this.target;
    // unbind works only once: the target reference is dropped before the field is cleared, so a
    // second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideLine = null;
  }
}
