package mygame;

/**
 * A "my games" tab whose list has a manage (multi-select) mode.
 */
public interface ManageableFragment {
    void enterManageMode();
}
