/*
 * The two modes the manage menu item toggles between.
 */
package history;

public enum ManageOption {
    OPTION_MANAGER,
    OPTION_CANCEL_SELECT;
}
