package app.utils;

/**
 * A callback with no arguments, run when the user confirms, cancels or a step finishes.
 */
public interface Callback {
    void call();
}
