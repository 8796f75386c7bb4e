package app.fragment.tabs;

import android.view.MenuItem;

import app.meta.a1_2;
import app.meta.b0_2;
import app.meta.k0_2;

/**
 * Toolbar operations that a fragment forwards to its host.
 */
public interface ToolbarHost {
    void setTitleRes(@a1_2 int titleRes);

    MenuItem findMenuItem2(@b0_2 int id);

    void setMenuRes2(@k0_2 int menuRes);

    void setToolbarVisible(boolean visible);

    void setLoading(boolean loading);

    void setSubtitle(String subtitle);

    void refreshToolbar();
}
