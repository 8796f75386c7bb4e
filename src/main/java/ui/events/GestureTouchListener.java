/*
 * Touch listener that passes every touch event to a GestureDetector and reports double taps
 * through the abstract onDoubleTap2. onTouch always returns false, so the event is not consumed
 * and the view's own touch handling still runs.
 */
package ui.events;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * View touch event listener.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {

  public GestureDetector gestureDetector;

  public GestureTouchListener(Context context) {
    gestureDetector = new GestureDetector(context,
            new GestureDetector.SimpleOnGestureListener() {

              @Override
              public boolean onDoubleTap(MotionEvent e) {
                onDoubleTap2();
                return true;
              }
            });
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    return false;
  }

  /**
   * Invoke on double clicked.
   */
  public abstract void onDoubleTap2();
}
