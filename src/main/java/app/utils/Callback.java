package app.utils;

/**
 * A callback with no arguments, run when the user confirms, cancels or a step finishes.
 * Implementers give onCallback(); callers run it by either name.
 */
public interface Callback {
    void onCallback();

    default void call() {
        onCallback();
    }
}
