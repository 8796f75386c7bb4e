/*
 * Single callback receiving a view together with the new data bound to it.
 */
package ui.events;

import android.view.View;

public interface ViewItemCallback<T> {

  void onViewBound(View v, T newData);
}
