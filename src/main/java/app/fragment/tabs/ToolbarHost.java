/*
 * Contract that a toolbar-owning activity or parent fragment implements so child fragments can set
 * the title, menu, visibility, loading state and subtitle, and request a refresh.
 */
package app.fragment.tabs;

import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;

public interface ToolbarHost {
    void setTitleRes(@StringRes int titleRes);

    MenuItem findMenuItem2(@IdRes int id);

    void setMenuRes2(@MenuRes int menuRes);

    void setToolbarVisible(boolean visible);

    void setLoading(boolean loading);

    void setSubtitle(String subtitle);

    void refreshToolbar();
}
