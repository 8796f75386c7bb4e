package ui.events;

import android.view.View;

/**
 * T is chosen by each caller, so implementations must cast obj according to what.
 */
public interface ViewEventCallback {

  <T> void onViewEvent(View view, int what, T obj);
}
