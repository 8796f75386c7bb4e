package app.actionbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Base for contextual action modes. Only the tag, the title-optional hint and three defaults are
 * kept here; everything else is left to subclasses.
 */
public abstract class ActionMode {
    public Object mTag;
    public boolean mTitleOptionalHint;

    /**
     * Set a tag object associated with this mode.
     *
     * @param tag Tag to associate with this mode
     *
     * @see #getTag()
     */
    public void setTag(Object tag) {
        // Only stored here; nothing in this class reads it, and it is null until set.
        mTag = tag;
    }

    /**
     * Retrieve the tag object associated with this mode.
     *
     * @return the tag associated with this mode
     *
     * @see #setTag(Object)
     */
    public Object getTag() {
        // Returns exactly the object last passed to setTag, or null.
        return mTag;
    }

    /**
     * Invalidate the action mode and refresh menu items.
     */
    public abstract void invalidate();

    /**
     * Finish and close this action mode.
     */
    public abstract void finish();

    /**
     * Returns the menu of actions that can be performed.
     *
     * @return the menu representing this action mode
     */
    public abstract Menu getMenu();

    /**
     * Returns the title of this action mode.
     *
     * @return title of this action mode
     */
    public abstract CharSequence getTitle();

    /**
     * Sets the title of this action mode.
     *
     * @param title Title string to set
     *
     * @see #setTitle(int)
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Returns the subtitle of this action mode.
     *
     * @return Subtitle of this action mode
     */
    public abstract CharSequence getSubtitle();

    /**
     * Sets the subtitle of this action mode.
     *
     * @param subtitle Subtitle string to set
     *
     * @see #setSubtitle(int)
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set the action mode's custom view.
     *
     * @param view Custom view to display
     */
    public abstract void setCustomView(View view);

    /**
     * Sets the title of this action mode.
     *
     * @param resId A string resource to use as the title.
     *
     * @see #setTitle(CharSequence)
     */
    public abstract void setTitle(int resId);

    /**
     * Sets the subtitle of this action mode.
     *
     * @param resId A string resource to use as the subtitle.
     *
     * @see #setSubtitle(CharSequence)
     */
    public abstract void setSubtitle(int resId);

    /**
     * Returns the custom view used for this action mode.
     *
     * @return The currently set custom view
     */
    public abstract View getCustomView();

    /**
     * Returns a {@link MenuInflater} for this action mode.
     *
     * @return a new {@link MenuInflater}.
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Returns whether the title/subtitle of this action mode is marked as optional.
     */
    public boolean isTitleOptional() {
        // False until setTitleOptional is called.
        return mTitleOptionalHint;
    }

    /**
     * Returns whether this action mode should receive explicit focus in touch mode.
     */
    public boolean isUiFocusable() {
        // StandaloneActionMode overrides this to ask its context view.
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean isClosable() {
        // Default true; StandaloneActionMode overrides it with the flag passed to its constructor.
        return true;
    }

    /**
     * Marks whether the title/subtitle of this action mode is optional.
     *
     * @param titleOptional true if the title/subtitle may be left out, false otherwise.
     */
    public void setTitleOptional(boolean titleOptional) {
        // The base version only records the hint. StandaloneActionMode also forwards it to its
        // context view and calls this to keep isTitleOptional in step.
        mTitleOptionalHint = titleOptional;
    }

    /**
     * Callback interface for action modes.
     */
    public interface ActionModeCallback {
        /**
         * Called when action mode is first created.
         *
         * @param mode ActionMode being created
         * @param menu Menu used to populate action buttons
         * @return true if the action mode should be created, false otherwise.
         */
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        /**
         * Called to refresh an action mode's action menu whenever it is invalidated.
         *
         * @param mode ActionMode being prepared
         * @param menu Menu used to populate action buttons
         * @return true if the menu or action mode was updated, false otherwise.
         */
        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        /**
         * Called to report a user click on an action button.
         *
         * @param mode The current ActionMode
         * @param menuItem The item that was clicked
         * @return true if this callback handled the event, false otherwise.
         */
        boolean onActionItemClicked(ActionMode mode, MenuItem menuItem);

        /**
         * Called when an action mode is finished.
         *
         * @param mode The current ActionMode being destroyed
         */
        void onDestroyActionMode(ActionMode mode);
    }
}
