/*
 * Lets a vertically nested-scrolling child keep a gesture until it stops consuming vertical
 * scroll, then lets this RecyclerView take over. onNestedScrollAccepted records the child,
 * onNestedScroll sets the flags, onStopNestedScroll clears them, and dispatchTouchEvent reads them
 * to decide whether to dispatch an event again with interception allowed.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NestedRecyclerView
  extends RecyclerView
  implements NestedScrollingParent
{
  /**
   * dispatching is true only during the first pass; outerScrolling means the child passed on
   * unconsumed vertical scroll; scrolled means it consumed some, which keeps the gesture with it
   * until onStopNestedScroll.
   */
  public boolean dispatching;
  public View nestedChild;
  public boolean outerScrolling;
  public boolean scrolled;
  
  public NestedRecyclerView(@NotNull Context context)
  {
    super(context);
  }
  
  public NestedRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public NestedRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  @Override
  public boolean dispatchTouchEvent(@NotNull MotionEvent ev)
  {
    boolean hasNestedChild;
    if (nestedChild != null) {
      hasNestedChild = true;
    } else {
      hasNestedChild = false;
    }
    if (hasNestedChild) {
      dispatching = true;
    }
    // Interception is blocked during this pass so the child receives the event.
    boolean handled = super.dispatchTouchEvent(ev);
    if (hasNestedChild)
    {
      dispatching = false;
      // dispatch again so this view can handle the event itself
      if ((handled) && (!outerScrolling)) {
        return handled;
      }
      return super.dispatchTouchEvent(ev);
    }
    return handled;
  }
  
  @Override
  public boolean onInterceptTouchEvent(@NotNull MotionEvent e)
  {
    return (!dispatching) && (super.onInterceptTouchEvent(e));
  }
  
  @Override
  public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
  {
    // Once the child consumes vertical movement, scrolled latches and later reports are ignored;
    // before that, a report with nothing consumed but some unconsumed sets outerScrolling.
    if ((target == nestedChild) && (!scrolled)) {
      if (dyConsumed != 0)
      {
        scrolled = true;
        outerScrolling = false;
      }
      else if ((dyConsumed == 0) && (dyUnconsumed != 0))
      {
        outerScrolling = true;
        ViewParent parent = target.getParent();
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(false);
        }
      }
    }
  }
  
  @Override
  public void onNestedScrollAccepted(@NotNull View child, @NotNull View target, int axes)
  {
    // 0x2 is the vertical axis flag; only vertical nested scrolls are tracked.
    if ((axes & 0x2) != 0)
    {
      nestedChild = target;
      scrolled = false;
      outerScrolling = false;
    }
    // The View method exists from API 21, so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      super.onNestedScrollAccepted(child, target, axes);
    }
  }
  
  @Override
  public boolean onStartNestedScroll(@NotNull View child, @NotNull View target, int axes)
  {
    return (axes & 0x2) != 0;
  }
  
  @Override
  public void onStopNestedScroll(@NotNull View child)
  {
    nestedChild = null;
    scrolled = false;
    outerScrolling = false;
  }
}
