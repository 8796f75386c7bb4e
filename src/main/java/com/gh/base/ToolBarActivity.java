/*
 * Base activity that wires up a toolbar found in the content layout: a back navigation icon, a
 * tappable title, an inflated menu and, when a subclass opts in through isViewModelEnabled, a
 * download badge fed by a PackageViewModel. onCreate looks the views up once and keeps them in the
 * protected fields. Every later method checks those fields for null except getMenu, so a layout
 * without a toolbar makes them no-ops. Title taps are passed to each fragment that implements
 * OnTitleClickListener. The badge is recomputed from the view model's latest game-update list,
 * both when that list changes and when an EBDownloadStatus event arrives.
 */
package com.gh.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.gh.common.util.DisplayUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.normal.ToolbarController;
import com.gh.gamecenter.packagehelper.PackageViewModel;
import com.fenvifen.OnTitleClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolBarActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, ToolbarController {

    protected Toolbar toolbar;

    protected View toolbarContainer;

    protected TextView titleView;

    private PackageViewModel packageViewModel;

    private TextView downloadBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏黑色字体
        setStatusBarDarkMode(true, this);

        // initToolbar runs after super.onCreate, so the views are found only if the layout is in
        // place by then; otherwise the fields stay null and the toolbar methods do nothing.
        initToolbar();


        if (isViewModelEnabled()) {
            // The view model is created only for subclasses that return true from
            // isViewModelEnabled; otherwise packageViewModel stays null and the badge paths return
            // early.
            packageViewModel = ViewModelProviders.of(this, new PackageViewModel.Factory())
                    .get(PackageViewModel.class);

            // Observing with this activity as owner ties the badge updates to its lifecycle.
            // downloadBadge stays null until initMenu has run setupDownloadBadge, so
            // updateDownloadBadge ignores emissions that arrive before then.
            packageViewModel.getGameUpdateLiveData().observe(this, this::updateDownloadBadge);
        }
    }

    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        // MIUI 通过反射设置状态栏黑色字体
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // The class lookup succeeds only on MIUI builds; elsewhere it throws and the empty
            // catch turns the whole call into a no-op.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags",int.class,int.class);
            // The flag is always the second argument; the first is the same flag to turn dark
            // status-bar text on, or 0 to turn it off.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    private void initToolbar() {
        toolbarContainer = findViewById(R.id.toolbar_container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            toolbar.setNavigationIcon(getNavigationIconRes());
            toolbar.setNavigationOnClickListener(createNavigationClickListener());
            // The title listener is attached only when the toolbar was found too.
            if (titleView != null) titleView.setOnClickListener(this::onTitleClick2);
        }
    }

    private void onTitleClick2(View v) {
        // Only fragments held directly by this activity's fragment manager are asked;
        // BaseFragment's own onTitleClick passes the tap on to its child fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OnTitleClickListener) {
                ((OnTitleClickListener) fragment).onTitleClick();
            }
        }
    }

    @Override
    public void setNavigationTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public void setNavigationTitleRes(int resources) {
        setNavigationTitle(getString(resources));
    }

    /**
     * Hook for subclasses that is read in onCreate, initMenu and onEventMainThread, so it must
     * return the same value every time.
     */
    protected boolean isViewModelEnabled() {
        return false;
    }

    @Override
    public void initMenu(int menuRes) {
        if (toolbar == null) return;

        // inflateMenu adds to whatever the toolbar menu already holds; clearMenu empties it first
        // when a menu is to be replaced.
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(this);
        // The badge setup may add the myapp menu's items as well, so it runs before menu.size() is
        // read below.
        if (isViewModelEnabled()) setupDownloadBadge(menuRes);
        final Menu menu = toolbar.getMenu();

        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // A custom action view does not report its clicks through the toolbar's item listener,
            // so each such icon-less item gets its own listener that routes to onMenuItemClick.
            if (item != null && item.getIcon() == null && item.getActionView() != null) {
                item.getActionView().setOnClickListener(v -> onMenuActionViewClick(item, v));
            }
        }

        // With more than two items the title is kept clear of them. A start-aligned title gets
        // 55dp on the left and 48dp per item on the right; for example, three items give 144dp. A
        // centered title gets 90dp on each side.
        if (menu.size() > 2) {
            if (titleView != null) {
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    if (isTitleAlignedStart()) {
                        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        relativeLayoutParams.setMargins(DisplayUtils.dip2px(55.0F), 0,
                                DisplayUtils.dip2px(menu.size() * 48), 0);
                    } else {
                        relativeLayoutParams.setMargins(DisplayUtils.dip2px(90.0F), 0,
                                DisplayUtils.dip2px(90.0F), 0);
                    }
                    titleView.setLayoutParams(relativeLayoutParams);
                }
                // Returning here skips the block below only when titleView exists; with a null
                // title the code falls through, and that block does nothing either.
                return;
            }
        }
        // With two items or fewer, only a start-aligned title is adjusted. It gets the same
        // margins (for example, two items give 96dp on the right), but unlike the branch above, no
        // ALIGN_PARENT_LEFT rule is added.
        if (isTitleAlignedStart() && titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                relativeLayoutParams.setMargins(DisplayUtils.dip2px(55.0F), 0,
                        DisplayUtils.dip2px(menu.size() * 48), 0);
                titleView.setLayoutParams(relativeLayoutParams);
            }
        }
    }

    private void onMenuActionViewClick(@NonNull MenuItem menu, View view) {
        onMenuItemClick(menu);
    }

    private void setupDownloadBadge(int menuRes) {
        // The myapp menu is added on top of the requested one unless it is the requested one, so
        // the download item exists in either case.
        if (menuRes != R.menu.myapp) {
            getMenuInflater().inflate(R.menu.myapp, toolbar.getMenu());
        }

        // The chain expects menu_download_manager to carry an action view that contains
        // game_update_item_downloadBadge; if either is missing, a NullPointerException is thrown.
        downloadBadge = (TextView) toolbar.getMenu()
                .findItem(R.id.menu_download_manager)
                .getActionView()
                .findViewById(R.id.game_update_item_downloadBadge);

        if (packageViewModel != null) {
            // Shows the badge right away from the view model's current value, which may still be
            // null before the first load.
            updateDownloadBadge(packageViewModel.getGameUpdateLiveData().getValue());
        }
    }

    private void updateDownloadBadge(List<GameUpdateEntity> gameUpdateList) {
        if (downloadBadge == null) return;

        // getUpdateBadgeText decides the state: null hides the badge, while an empty string or any
        // other text shows it.
        String text = DownloadManager
                .getInstance(getApplicationContext())
                .getUpdateBadgeText(gameUpdateList);

        if (text != null) {
            downloadBadge.setVisibility(View.VISIBLE);

            downloadBadge.setText(text);

            // 无文字时显示小圆点
            ViewGroup.LayoutParams layoutParams = downloadBadge.getLayoutParams();
            if (TextUtils.isEmpty(text)) {
                layoutParams.width = DisplayUtils.dip2px(6.0F);
                layoutParams.height = DisplayUtils.dip2px(6.0F);
            } else {
                layoutParams.width = DisplayUtils.dip2px(12.0F);
                layoutParams.height = DisplayUtils.dip2px(12.0F);
            }
            downloadBadge.setLayoutParams(layoutParams);
        } else {
            downloadBadge.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus ebDownloadStatus) {
        // Events are ignored unless the view model exists. The badge is rebuilt from the last list
        // held by the LiveData, not from anything in the event.
        if (!isViewModelEnabled() || packageViewModel == null) return;
        updateDownloadBadge(packageViewModel.getGameUpdateLiveData().getValue());
    }

    @Override
    public MenuItem getItemMenu(int id) {
        if (toolbar == null) return null;
        return toolbar.getMenu().findItem(id);
    }

    public void clearMenu() {
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    public Menu getMenu() {
        // Unlike the methods around it, this does not check toolbar, so it may only be called once
        // the toolbar has been found.
        return toolbar.getMenu();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The download item opens the download manager and passes the entrance value inherited
        // from the base activity. The method returns false for every item; subclasses that
        // override it can call super to keep this behaviour.
        if (item.getItemId() == R.id.menu_download_manager) {
            startActivity(DownloadManagerActivity.createIntent(this, mEntrance));
        }
        return false;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    protected View.OnClickListener createNavigationClickListener() {
        // Subclasses can return a different listener; the default one calls onBackPressed.
        return this::onNavigationClick;
    }

    public void setTitleBarHidden(boolean isHide) {
        if (toolbarContainer != null) {
            toolbarContainer.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    @DrawableRes
    public int getNavigationIconRes() {
        // Read once in initToolbar, so overriding it only changes the icon at creation.
        return R.drawable.ic_back;
    }

    /**
     * Read by initMenu to choose between the start-aligned and the centered title margins.
     */
    public boolean isTitleAlignedStart() {
        return false;
    }
}
