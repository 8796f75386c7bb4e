/*
 * Deprecated callback set for start, stop, clear, release and binding a T.
 */
package ui.events;

@Deprecated
public interface LegacyStateListener<T> {

  void onStart2();

  void onStop2();

  void onClear();

  void onRelease();

  void onBind(T t);
}
