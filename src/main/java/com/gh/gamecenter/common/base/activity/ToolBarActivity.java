/*
 * Hosts one fragment inside a toolbar layout and lets that fragment drive the toolbar through the
 * ToolbarHost calls: title, menu, loading state and visibility. onCreate binds the toolbar views
 * first. On a fresh start it then shows the fragment whose class name is in the intent, or in
 * getFallbackIntent when the intent names none. After recreation it adopts a restored
 * ToolbarHostFragment instead. The currentFragment field ties the parts together: touches, menu
 * clicks and back presses are routed through it. The static helpers build intents that carry the
 * fragment class name and its arguments bundle under the two keys.
 */
package com.gh.gamecenter.common.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ImageUtils;

import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;

import androidx.appcompat.content.res.AppCompatResources;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;

import app.support.Refreshable;

import app.fragment.tabs.ToolbarHost;
import app.fragment.tabs.ToolbarHostFragment;

/**
 * 将{@link Toolbar} 封装到最基础的Activity, 方便{@link ToolbarHostFragment} 更改 Toolbar 的效果
 */
public abstract class ToolBarActivity extends BaseActivity implements ToolbarHost, ActionMenuView.OnMenuItemClickListener {
    /**
     * NORMAL_FRAGMENT_NAME_KEY holds a fragment's canonical class name, which also serves as its
     * fragment tag. NORMAL_FRAGMENT_BUNDLE_KEY holds that fragment's arguments.
     */
    public static final String NORMAL_FRAGMENT_NAME_KEY = "normalFragmentName";
    public static final String NORMAL_FRAGMENT_BUNDLE_KEY = "normalFragmentBundle";

    public Toolbar toolbar;
    public TextView titleView, subTitleView;
    public FrameLayout backButtonContainer;
    public View backButton;
    public ActionMenuView menuView;
    public ConstraintLayout toolbarContainer;
    public View mTitleContainer;

    public View titleBarView;

    /**
     * The fragment that receives dispatched touches and menu clicks, and that decides back-press
     * handling; it is null until a fragment is shown or restored.
     */
    public Fragment currentFragment;

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbarBackground));
        }
        if (backButton != null) {
            if (backButton instanceof ImageView) {
                ((ImageView) backButton).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_titlebar_back));
            } else if (backButton instanceof TextView) {
                ((TextView) backButton).setTextColor(ContextCompat.getColor(this, R.color.toolbarTitle));
            }
        }
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(this, R.color.theme_font));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-status-bar request goes out before the views are looked up; on windows without
        // the extra-flags hook it does nothing.
        setStatusBarDarkMode(true, this);
        initViews();
        if (getIntent() != null) {
            if (savedInstanceState == null) {
                // Only a fresh start creates the fragment, since after recreation the fragment
                // manager has already restored it.
                showFragmentFromIntent(getIntent());
            } else {
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ToolbarHostFragment) {
                        // The loop keeps overwriting, so the last ToolbarHostFragment in the
                        // manager's list becomes current.
                        currentFragment = fragment;
                    }
                }
            }
        }
    }

    private void showFragmentFromIntent(Intent intent) {
        String fragmentName = intent.getStringExtra(NORMAL_FRAGMENT_NAME_KEY);
        Bundle arguments = intent.getBundleExtra(NORMAL_FRAGMENT_BUNDLE_KEY);

        // With no name in the intent, the class name comes from getFallbackIntent. The arguments
        // then fall back to the activity's current intent extras, and nothing is shown when
        // neither intent gives a name.
        if (TextUtils.isEmpty(fragmentName)) {
            if (getFallbackIntent() == null) {
                return;
            }
            fragmentName = getFallbackIntent().getStringExtra(NORMAL_FRAGMENT_NAME_KEY);
            if (arguments == null) {
                arguments = getIntent().getExtras();
            }
            if (TextUtils.isEmpty(fragmentName)) {
                return;
            }
        }

        // An existing fragment tagged with the same class name is reused, so re-delivering the
        // same page does not stack a duplicate.
        currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (currentFragment == null) {
            currentFragment = Fragment.instantiate(this, fragmentName, arguments);
        }

        // commitNow attaches the fragment before the method returns, so currentFragment is live
        // right away. Allowing state loss lets this also run from onNewIntent after state is
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(getFragmentContainerId(), currentFragment, fragmentName)
                .commitNowAllowingStateLoss();
    }


    private void initViews() {
        titleBarView = findViewById(R.id.title_bar_rl);
        toolbar = findViewById(R.id.simpleToolbar);
        titleView = findViewById(R.id.toolbar_title);
        subTitleView = findViewById(R.id.toolbar_subtitle);
        menuView = findViewById(R.id.toolbar_menu_view);
        toolbarContainer = findViewById(R.id.toolbar_container);
        // mTitleContainer is the same view as toolbarContainer, not a separate one.
        mTitleContainer = toolbarContainer;
        headerContainer = findViewById(R.id.header_container);
        backButtonContainer = findViewById(R.id.toolbar_back_layout);
        backButton = findViewById(R.id.toolbar_back);
        headerImage = findViewById(R.id.header_image);
        secondaryTitleView = findViewById(R.id.toolbar_secondary_title);
        // Click handlers are wired only when the layout has a toolbar. The back button and its
        // container both lead to onBackPressed.
        if (toolbar != null) {
            if (backButton != null) {
                backButton.setOnClickListener(createBackClickListener());
            }
            if (backButtonContainer != null) {
                backButtonContainer.setOnClickListener(createBackClickListener());
            }
            if (titleView != null) {
                titleView.setOnClickListener(this::onTitleClick);
            }
        }
    }

    /**
     * Tapping the title refreshes every Refreshable fragment in the manager, not only
     * currentFragment.
     */
    private void onTitleClick(View view) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

    public boolean useCustomToolbar() {
        return false;
    }

    public View.OnClickListener createBackClickListener() {
        return this::onBackClick;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void updateToolbarLayout() {
        // The cast requires toolbarContainer's parent to be a LinearLayout.
        LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) toolbarContainer.getLayoutParams();
        // The left margin is the menu width minus the back area width, so the title block is
        // offset to balance the menu. For example, a 96px menu and a 48px back area give a 48px
        // margin; a back area wider than the menu gives a negative margin.
        containerLayoutParams.setMargins(menuView.getWidth() - backButtonContainer.getWidth(), 0, 0, 0);
        toolbarContainer.setLayoutParams(containerLayoutParams);
    }

    private void onMenuActionViewClick(MenuItem item, View actionView) {
        onMenuItemClick(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_simple_toolbar;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getIntent() != null) {
            showFragmentFromIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshToolbar();
    }

    /** Whether the page was opened from a game detail page; pages that can be say so. */
    public boolean isFromGameDetail() {
        return false;
    }

    /** Shows the page full screen (no status bar) or back with it. */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The fragment sees each touch before normal dispatch, and it cannot consume the touch.
        if (currentFragment instanceof ToolbarHostFragment) {
            ((ToolbarHostFragment) currentFragment).onDispatchTouch(e);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the current fragment receives the item, and the method returns false in every case.
        if (currentFragment instanceof ToolbarHostFragment) {
            ((ToolbarHostFragment) currentFragment).onMenuItemSelected(item);
        } else if (currentFragment instanceof ToolbarFragment) {
            ((ToolbarFragment) currentFragment).onToolbarMenuItemSelected(item);
        }
        return false;
    }

    /**
     * The hosting activity is always NormalActivity. getCanonicalName is null for local or
     * anonymous classes, in which case the receiver falls back to getFallbackIntent.
     */
    public static void startFragmentActivity(Context context, Class<? extends ToolbarHostFragment> clazz, Bundle bundle) {
        Intent intent = new Intent(context, NormalActivity.class);
        intent.putExtra(NORMAL_FRAGMENT_NAME_KEY, clazz.getCanonicalName());
        intent.putExtra(NORMAL_FRAGMENT_BUNDLE_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startFragmentActivityNewTask(Context context, Class<? extends ToolbarHostFragment> clazz, Bundle bundle) {
        Intent intent = new Intent(context, NormalActivity.class);
        intent.putExtra(NORMAL_FRAGMENT_NAME_KEY, clazz.getCanonicalName());
        intent.putExtra(NORMAL_FRAGMENT_BUNDLE_KEY, bundle);
        // NEW_TASK lets a non-activity context, such as an application context, start the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the other builders, this one puts no arguments bundle in the intent.
     */
    public static Intent createIntent(Context context, Class<? extends ToolBarActivity> activityClass, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(NORMAL_FRAGMENT_NAME_KEY, fragmentClass.getCanonicalName());
        return intent;
    }

    public static Intent createIntentWithBundle(Context context, Class<? extends ToolBarActivity> activityClass, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(NORMAL_FRAGMENT_NAME_KEY, fragmentClass.getCanonicalName());
        intent.putExtra(NORMAL_FRAGMENT_BUNDLE_KEY, bundle);
        return intent;
    }

    /** The intent that hosts fragmentClass in activityClass: createIntent under the name most callers use. */
    public static Intent getTargetIntent(Context context, Class<? extends ToolBarActivity> activityClass, Class<? extends Fragment> fragmentClass) {
        return createIntent(context, activityClass, fragmentClass);
    }

    public static Intent getTargetIntent(Context context, Class<? extends ToolBarActivity> activityClass, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        return createIntentWithBundle(context, activityClass, fragmentClass, bundle);
    }

    public int getFragmentContainerId() {
        return R.id.normal_fragment_container;
    }

    /**
     * Subclasses return an intent naming a default fragment for launches whose intent names none;
     * null means show nothing.
     */
    public Intent getFallbackIntent() {
        return null;
    }

    public boolean isTitleCentered() {
        return false;
    }

    public Menu getMenu() {
        return menuView.getMenu();
    }

    public Fragment getCurrentFragment2() {
        return currentFragment;
    }

    @Override
    public MenuItem findMenuItem2(int menuResId) {
        if (toolbar == null) {
            return null;
        }
        // This dereferences menuView after checking only toolbar, so it relies on both being in
        // the layout together.
        return menuView.getMenu().findItem(menuResId);
    }

    @Override
    public void setMenuRes2(int menuResId) {
        if (menuView == null) {
            return;
        }
        // Inflating appends to the current menu, and clearMenu is what empties it.
        inflateMenu(menuResId);
        menuView.setOnMenuItemClickListener(this);
        Menu menu = menuView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items with an action view but no icon get a click listener on that view, so taps on
            // it reach onMenuItemClick like any other item.
            if (item != null && item.getIcon() == null && item.getActionView() != null) {
                item.getActionView().setOnClickListener(view -> onMenuActionViewClick(item, view));
            }
        }
        // A centered title also turns off the margin adjustment in refreshToolbar.
        if (isTitleCentered() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (titleView != null) {
                titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }
        // This runs after inflation so the margin is recomputed from the new menu width.
        refreshToolbar();
    }

    public void inflateMenu(int menuResId) {
        getMenuInflater().inflate(menuResId, menuView.getMenu());
    }

    @DrawableRes
    public int getBackIconRes() {
        return R.drawable.ic_titlebar_back;
    }

    @Override
    public void refreshToolbar() {
        if (menuView != null && toolbarContainer != null && backButtonContainer != null && !isTitleCentered()) {
            // The work is posted to the view queue so widths are read after layout rather than as
            // 0.
            menuView.post(this::updateToolbarLayout);
        }
    }

    /**
     * This reads a dark-mode flag from a vendor LayoutParams class by reflection, then calls the
     * window's setExtraFlags(value, mask). Passing the flag or 0 as the value with the flag as the
     * mask sets or clears that single bit.
     */
    public void setStatusBarDarkMode(boolean darkMode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            @SuppressLint("PrivateApi")
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // On windows without this class or method the lookup throws, and the catch makes the
            // call a no-op.
            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // Not a MIUI window, nothing to change
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The subtitle view serves as the loading indicator, so loading shows it and not loading
        // removes it from layout.
        if (subTitleView != null) {
            subTitleView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        // The fragment is added on top of the container and put on the back stack under its class
        // name, so a back press pops it and reveals the fragment below.
        getSupportFragmentManager()
                .beginTransaction()
                .add(getFragmentContainerId(), fragment, fragment.getClass().getCanonicalName())
                .addToBackStack(fragment.getClass().getCanonicalName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment) {
        // Unlike onFragmentPaused, replace removes the fragments in the container, but the back
        // stack entry still lets back restore them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getFragmentContainerId(), fragment, fragment.getClass().getCanonicalName())
                .addToBackStack(fragment.getClass().getCanonicalName());
        transaction.commitAllowingStateLoss();
    }

    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    public void setSubtitle(String subTitle) {
        // The text goes to both the main and the secondary title views, whichever exist.
        if (titleView != null) {
            titleView.setText(subTitle);
        }
        if (secondaryTitleView != null) {
            secondaryTitleView.setText(subTitle);
        }
    }

    @Override
    public void setTitleRes(@StringRes int titleRes) {
        setSubtitle(getString(titleRes));
    }

    // The title shown in the toolbar, under the name the pages call.
    public void setNavigationTitle(String title) {
        setSubtitle(title);
    }

    public void setNavigationTitle(@StringRes int titleRes) {
        setTitleRes(titleRes);
    }

    /** Hides the back (navigation) button when hide is true, e.g. on a page reached from login. */
    public void hideNavigationIcon(boolean hide) {
        if (backButtonContainer != null) {
            backButtonContainer.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        if (titleBarView != null) {
            titleBarView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void showHeaderImage(String url) {
        // This assumes the layout has a header image and container, and it hides the normal title
        // area in their favour.
        toolbarContainer.setVisibility(View.GONE);
        ImageUtils.loadImage(headerImage, url);
        headerImage.setVisibility(View.VISIBLE);
        headerContainer.setVisibility(View.VISIBLE);
    }

    public void clearMenu() {
        if (toolbar != null) {
            menuView.getMenu().clear();
            refreshToolbar();
        }
    }

    public ActionMenuView getMenuView() {
        return menuView;
    }

    @Override
    public void onBackPressed() {
        // A null currentFragment gets default handling. A ToolbarHostFragment that is added and
        // has no toolbar also gets default handling. In every other case the press is not passed
        // on here.
        if (currentFragment != null) {
            if (currentFragment instanceof ToolbarHostFragment && currentFragment.isAdded()) {
                if (!((ToolbarHostFragment) currentFragment).hasToolbar()) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * These are bound in initViews and stay null when the layout lacks those ids.
     */
    public TextView secondaryTitleView;
    public LinearLayout headerContainer;
    public SimpleDraweeView headerImage;
}
