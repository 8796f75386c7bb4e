/*
 * Single callback, onDone, taking no arguments.
 */
package ui.events;

public interface SimpleCallback {

  void onDone();
}
