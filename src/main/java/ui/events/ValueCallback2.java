/*
 * Single callback, onValue, receiving one value of type T.
 */
package ui.events;

public interface ValueCallback2<T> {

  void onValue(T t);
}
