package listener;

/**
 * Told when the user confirms the dialog it was handed to (badge, real-name and similar prompts).
 */
public interface RealNameConfirmListener {
    void onConfirm();
}
