/*
 * Lets list fragments drive a toolbar they do not own by forwarding each request to a host. Most
 * forwarders try the activity as a ToolbarHost first, then the parent fragment, and silently drop
 * the call when neither is one. The two setNavigationTitle overloads instead require the activity
 * to be a ToolBarActivity. The remaining methods are empty or constant hooks for subclasses.
 * onCreate copies a non-empty entrance argument into the inherited entrance field.
 */
package app.fragment.tabs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

public abstract class ToolbarHostFragment extends BaseListFragment {

    public void setTitleRes(@StringRes int titleRes) {
        // The activity takes precedence: when both the activity and the parent fragment are hosts,
        // only the activity is told.
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setTitleRes(titleRes);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setTitleRes(titleRes);
        }
    }

    /**
     * The title as text, handed to the host activity's toolbar (ToolBarActivity); dropped when
     * the activity is not one.
     */
    public void setNavigationTitle(String title) {
        if (getActivity() instanceof ToolBarActivity) {
            ((ToolBarActivity) getActivity()).setNavigationTitle(title);
        }
    }

    public void setNavigationTitle(@StringRes int titleRes) {
        if (getActivity() instanceof ToolBarActivity) {
            ((ToolBarActivity) getActivity()).setNavigationTitle(titleRes);
        }
    }

    /**
     * Returns null when no host is found, and also whenever the host itself returns null.
     */
    public MenuItem findMenuItem(@IdRes int menuId) {
        if (getActivity() instanceof ToolbarHost) {
            return ((ToolbarHost) getActivity()).findMenuItem2(menuId);
        } else if (getParentFragment() instanceof ToolbarHost) {
            return ((ToolbarHost) getParentFragment()).findMenuItem2(menuId);
        }
        return null;
    }

    public void setMenuRes(@MenuRes int menuRes) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setMenuRes2(menuRes);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setMenuRes2(menuRes);
        }
    }

    /**
     * Empty by default; subclasses override it to react to toolbar menu clicks.
     */
    public void onMenuItemSelected(MenuItem menuItem) {

    }

    /** The back-key hook a hosting activity asks first: true when the fragment handled the key. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Only a non-empty value replaces the inherited entrance, so a missing key, a null or ""
        // leaves entrance as it was.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("entrance"))) {
            entrance = getArguments().getString("entrance");
        }
    }

    public void onDispatchTouch(MotionEvent motionEvent) {

    }

    /**
     * Returns false by default; subclasses may override it to report true.
     */
    public boolean hasToolbar() {
        return false;
    }

    /**
     * The boxed value is unboxed for the host's boolean parameter. Passing null therefore throws
     * NullPointerException when a host is found, and is ignored when none is.
     */
    public void setLoading(Boolean value) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setLoading(value);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setLoading(value);
        }
    }

    public void setSubtitle(String subtitle) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setSubtitle(subtitle);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setSubtitle(subtitle);
        }
    }

    public void refreshToolbar() {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).refreshToolbar();
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).refreshToolbar();
        }
    }
}
