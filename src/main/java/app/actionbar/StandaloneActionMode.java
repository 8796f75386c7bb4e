/*
 * Implements an action mode that drives an ActionBarContextView directly. Title, subtitle, custom
 * view and title-optional settings are forwarded to that view, while menu events go to the
 * supplied ActionModeCallback through a MenuBuilder whose callback is this object. finish calls
 * onDestroyActionMode at most once.
 */
package app.actionbar;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context mContext;

    public ActionBarContextView mContextView;
    public ActionMode.ActionModeCallback mCallback;
    /**
     * Held weakly, so the mode keeps no strong reference to the custom view; getCustomView returns
     * null once it is cleared or collected.
     */
    public WeakReference<View> mCustomView;

    /**
     * Set by the first finish call; later calls return early, so the callback's
     * onDestroyActionMode runs only once.
     */
    public boolean mFinished;
    public boolean mClosable;

    public MenuBuilder mMenu;

    public StandaloneActionMode(Context context, ActionBarContextView view,
            ActionMode.ActionModeCallback callback, boolean closable) {
        mContext = context;
        mContextView = view;
        mCallback = callback;
        // The menu uses the context view's context, not mContext; the default show-as-action of 1
        // equals MenuItem.SHOW_AS_ACTION_IF_ROOM for items that set none.
        mMenu = new MenuBuilder(view.getContext()).setDefaultShowAsAction(1);
        // Registering this object makes MenuBuilder deliver onMenuItemSelected and
        // onMenuModeChange here.
        mMenu.setCallback(this);
        mClosable = closable;
    }

    @Override
    public void setTitle(CharSequence title) {
        mContextView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mContextView.setSubtitle(subtitle);
    }

    @Override
    public void invalidate() {
        // Only asks the callback to re-prepare the menu; its boolean result is ignored.
        mCallback.onPrepareActionMode(this, mMenu);
    }

    @Override
    public void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mCallback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return mMenu;
    }

    @Override
    public CharSequence getTitle() {
        return mContextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mContextView.getSubtitle();
    }

    @Override
    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(mContext.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        mContextView.setCustomView(view);
        // A null view clears the reference, so getCustomView then yields null.
        mCustomView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public View getCustomView() {
        return mCustomView != null ? mCustomView.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(mContextView.getContext());
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return mCallback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // The menu is re-prepared through the callback before mContextView.showOverflowMenu() runs.
        invalidate();
        mContextView.showOverflowMenu();
    }

    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items opens no popup but is still reported as handled.
        if (!subMenu.hasVisibleItems()) {
            return true;
        }

        new MenuPopupHelper(mContextView.getContext(), subMenu).show();
        return true;
    }

    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    public void onCloseSubMenu(SubMenuBuilder menu) {
    }

    @Override
    public boolean isUiFocusable() {
        return mContextView.isTitleOptional();
    }

    @Override
    public boolean isClosable() {
        return mClosable;
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // Stores the hint in the base field and mirrors it onto the context view, which
        // isUiFocusable reads back.
        super.setTitleOptional(titleOptional);
        mContextView.setTitleOptional(titleOptional);
    }
}
