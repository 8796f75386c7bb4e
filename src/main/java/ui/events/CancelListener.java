/*
 * Single callback, onCancel, taking no arguments.
 */
package ui.events;

public interface CancelListener {

  void onCancel();
}
