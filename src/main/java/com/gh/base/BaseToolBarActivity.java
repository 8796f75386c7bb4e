/*
 * Provides a base activity that wires an optional toolbar from the layout: a back icon that
 * triggers back handling, a title that forwards taps to attached fragments, and a menu whose
 * clicks, including clicks on custom action views, go to onMenuItemClick. The toolbar and title
 * are looked up once in onCreate, so the subclass must set its content view before calling
 * super.onCreate. inflateMenu also resizes the title's margins from the number of menu items.
 * Subclasses override onHomeClick, onMenuItemClick, getNavigationIcon and isTitleStartAligned to
 * change behaviour.
 */
package com.gh.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.normal.ToolbarController;
import com.fenvifen.BaseAppCompatActivity;
import com.fenvifen.OnTitleClickListener;

import java.util.List;

public abstract class BaseToolBarActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener , ToolbarController {

    private Toolbar toolbar;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.normal_toolbar);
        titleView = findViewById(R.id.normal_title);
        // Layouts without the toolbar id are allowed; the fields then stay null, and the title,
        // menu and find methods check for that before use.
        if(toolbar != null) {
            toolbar.setNavigationIcon(getNavigationIcon());
            toolbar.setNavigationOnClickListener(this::onBackClick);
            titleView.setOnClickListener(this::onTitleClick);
        }
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onTitleClick(View v){
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Only fragments in this activity's own fragment manager list are checked, and every one
        // that implements OnTitleClickListener is notified, not just the visible one.
        for(Fragment fragment:fragmentList){
            if(fragment instanceof OnTitleClickListener){
                ((OnTitleClickListener) fragment).onTitleClick();
            }
        }
    }

    @Override
    public void setNavigationTitle(String title){
        if(titleView != null){
            titleView.setText(title);
        }
    }

    @Override
    public void setNavigationTitle(int titleId){
        setNavigationTitle(getString(titleId));
    }

    @Override
    public void inflateMenu(int menuId){
        if(toolbar == null) return;
        toolbar.inflateMenu(menuId);
        // The listener is set after inflating so that items from each inflated menu resource
        // report to this activity.
        toolbar.setOnMenuItemClickListener(this);

        Menu menu = toolbar.getMenu();

        // Items that only have an action view get their clicks routed to onMenuItemClick
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // An action view consumes its own clicks, so without this listener such items would
            // never reach onMenuItemClick.
            if (item != null && item.getIcon() == null && item.getActionView() != null) {
                item.getActionView().setOnClickListener((v) -> onActionViewClick(item, v));
            }
        }

        // With more than two items the title needs room on both sides, and the method returns
        // early so the start-aligned block below is not applied a second time.
        if (menu.size() > 2 && titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                if (isTitleStartAligned()) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    // Right margin grows by 48dp per item: with 3 items the title gets 55dp on the
                    // left and 144dp on the right.
                    params.setMargins(DisplayUtils.dip2px(55.0F), 0, DisplayUtils.dip2px(menu.size() * 48), 0);
                } else {
                    // Centered titles get a fixed 90dp on each side whatever the item count.
                    params.setMargins(DisplayUtils.dip2px(90.0F), 0, DisplayUtils.dip2px(90.0F), 0);
                }
                titleView.setLayoutParams(params);
            }
            return;
        }

        // For two or fewer items only start-aligned titles are adjusted: 2 items give a 55dp left
        // and a 96dp right margin, 0 items a 0dp right margin.
        if (isTitleStartAligned()) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(DisplayUtils.dip2px(55.0F), 0, DisplayUtils.dip2px(menu.size() * 48), 0);
                titleView.setLayoutParams(params);
            }
        }
    }

    private void onActionViewClick(MenuItem item, View v) {
        onMenuItemClick(item);
    }

    @Override
    public MenuItem findMenuItem(int id) {
        if(toolbar == null) return null;
        return toolbar.getMenu().findItem(id);
    }

    public void clearMenu() {
        if(toolbar != null)
            toolbar.getMenu().clear();
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button is handled by onHomeClick; all other items fall through to the default
        // handling.
        if (id == android.R.id.home) {
            return onHomeClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false by default, meaning the click is not handled; subclasses override this to
        // react to their menu items.
        return false;
    }

    protected abstract boolean onHomeClick();

    @DrawableRes
    public int getNavigationIcon(){
        return R.drawable.ic_bar_back;
    }

    /**
     * Controls the margin layout chosen in inflateMenu; false keeps the title centered.
     */
    public boolean isTitleStartAligned() {
        return false;
    }
}
