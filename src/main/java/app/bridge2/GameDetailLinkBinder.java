package app.bridge2;

/**
 * The file-manager entry of the download settings, handed out by the service locator: whether the
 * entry is offered at all, whether it is switched on, and what a tap on it does besides opening
 * the page. Without a registered provider the settings page keeps the entry hidden.
 */
public interface GameDetailLinkBinder {
    boolean isAvailable();

    boolean isEnabled();

    void onEntryClicked();
}
