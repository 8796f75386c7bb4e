/*
 * Generic RecyclerView holder that keeps a bound item and forwards each click, with the view,
 * adapter position and item, to a ViewEventCallback.
 */
package app.crash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.events.ViewEventCallback;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener
{
  public T item;

  public ViewEventCallback clickListener;

  public ItemViewHolder(final View itemView)
  {
    super(itemView);
  }

  public ItemViewHolder(final View itemView, final T item, ViewEventCallback clickListener)
  {
    this(itemView);

    this.item = item;
    this.clickListener = clickListener;
  }

  public ItemViewHolder(View itemView, ViewEventCallback clickListener) {
      this(itemView);

      this.clickListener = clickListener;
  }

  public void setItem(T item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    try {
      // The one-argument constructor leaves clickListener null; the resulting exception is caught
      // and printed here, like any exception thrown by the callback.
      clickListener.onViewEvent(view, getAdapterPosition(), this.item);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
