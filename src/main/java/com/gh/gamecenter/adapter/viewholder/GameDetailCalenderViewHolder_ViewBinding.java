/*
 * Assigns GameDetailCalenderViewHolder's day label and server-opening label from the item view by
 * id.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailCalenderViewHolder_ViewBinding implements Unbinder {
  public GameDetailCalenderViewHolder_ViewBinding(GameDetailCalenderViewHolder target, View source) {
    // Both lookups are required and must be TextViews, so the calendar item layout needs both ids.
    target.calendarDay = Utils.findRequiredViewAsType(source, R.id.calendar_day, "field 'calendarDay'", TextView.class);
    target.calendarKaifu = Utils.findRequiredViewAsType(source, R.id.calendar_kaifu, "field 'calendarKaifu'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
