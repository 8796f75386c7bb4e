package callback;

/**
 * An action with no arguments that a click or a dismissal runs; Kotlin callers pass a lambda.
 */
public interface ClickAction {
    void onClick();

    default void run() {
        onClick();
    }
}
