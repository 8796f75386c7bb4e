/*
 * Takes every gesture over the scroll view, so children get no touches, and consumes each
 * ACTION_DOWN before the scroll view's own handling sees it.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** ScrollView that intercepts every touch event and ignores IllegalArgumentException while handling touches. */
public final class FixedScrollView
  extends ScrollView
{
  public FixedScrollView(@NotNull Context context)
  {
    this(context, null);
  }
  
  public FixedScrollView(@NotNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @Override
  public boolean onInterceptTouchEvent(@NotNull MotionEvent ev)
  {
    return true;
  }
  
  @Override
  public boolean onTouchEvent(@Nullable MotionEvent ev)
  {
    try
    {
      Integer action;
      if (ev != null) {
        action = Integer.valueOf(ev.getAction());
      } else {
        action = null;
      }
      // ACTION_DOWN is consumed without passing it to the ScrollView
      if ((action != null) && (action.intValue() == 0)) {
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
      }
      return super.onTouchEvent(ev);
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
      // The event is reported as unhandled after the exception is printed.
      return false;
    }
  }
}
