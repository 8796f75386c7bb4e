/*
 * Looks up both text views by id when the holder is bound, failing at once if either is missing or
 * not a TextView, rather than leaving a null field to fail later.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailCalenderViewHolder_ViewBinding<T extends GameDetailCalenderViewHolder> implements Unbinder {
  protected T target;

  public GameDetailCalenderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.calendarDay = Utils.findRequiredViewAsType(source, R.id.calendar_day, "field 'calendarDay'", TextView.class);
    target.calendarKaifu = Utils.findRequiredViewAsType(source, R.id.calendar_kaifu, "field 'calendarKaifu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as spent, so repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarDay = null;
    target.calendarKaifu = null;

    this.target = null;
  }
}
