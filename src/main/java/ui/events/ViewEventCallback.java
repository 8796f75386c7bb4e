package ui.events;

import android.view.View;

import com.gh.gamecenter.listener.ItemClickListener;

/**
 * T is chosen by each caller, so implementations must cast obj according to what.
 * The same role as ItemClickListener (view, position, item): holders that take that listener get
 * the click through onViewEvent.
 */
public interface ViewEventCallback extends ItemClickListener {

  <T> void onViewEvent(View view, int what, T obj);

  @Override
  default <T> void onItemClick(View view, int position, T item) {
    onViewEvent(view, position, item);
  }
}
