package option;

import history.ManageOption;

/**
 * A managed list page: its wrapper hands it the manage mode chosen in the toolbar.
 */
public interface ManageOptionHost {
    void onOptionSelected(ManageOption option);
}
