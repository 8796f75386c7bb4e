/*
 * Binds the slide-bar line view to mSlideLine when created and clears that field on unbind, which
 * throws if it is called a second time.
 */
package com.gh.gamecenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class CollectionWrapperFragment_ViewBinding implements Unbinder {
  private CollectionWrapperFragment target;


  @UiThread
  public CollectionWrapperFragment_ViewBinding(CollectionWrapperFragment target, View source) {
    this.target = target;

    // No listener is attached here, so unbind only has to clear this field.
    target.mSlideLine = Utils.a(source, R.id.slidebar_line, "field 'mSlideLine'");
  }


  @Override
  @CallSuper
  public void unbind() {
    CollectionWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideLine = null;

  }
}
