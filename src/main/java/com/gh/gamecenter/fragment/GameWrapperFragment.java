/*
 * Hosts a search toolbar and the game list in one screen and keeps the toolbar's default search
 * hints in step with the app settings. The toolbar fragment is created once in onCreate, placed
 * into the layout in onViewCreated together with a new GameFragment, and then given hints. A
 * "Refresh" EventBus event reloads the hints on the main thread.
 */
package com.gh.gamecenter.fragment;

import android.os.Bundle;
import android.view.View;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.constant.Config;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.game.GameFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWrapperFragment extends BaseFragment {

    /**
     * Kept as a field so hint updates after the view exists reach the same toolbar instance that
     * was placed in the layout.
     */
    private SearchToolbarFragment mSearchToolbarFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchToolbarFragment = new SearchToolbarFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chain on the child fragment manager puts the toolbar into wrapper_toolbar and a
        // fresh GameFragment into wrapper_main_content; it runs on every view creation.
        getChildFragmentManager()
                .a()
                .b(R.id.wrapper_toolbar, mSearchToolbarFragment)
                .b(R.id.wrapper_main_content, new GameFragment())
                .d();
        // Runs after the toolbar fragment is placed, so it receives hints as soon as the screen
        // appears.
        loadSearchDefaultData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEvent) {
        // Any other event type is ignored.
        if ("Refresh".equals(eventBusEvent.getType())) {
            loadSearchDefaultData();
        }
    }

    private void loadSearchDefaultData() {
        // Every level of the settings chain is checked for null, and an empty list is skipped, so
        // existing hints stay unchanged when settings carry none.
        if (Config.getSettings() != null && Config.getSettings().getSearch() != null
                && Config.getSettings().getSearch().getDefaultData() != null
                && Config.getSettings().getSearch().getDefaultData().size() > 0) {
            // The toolbar is given its own ArrayList copy of the settings list.
            mSearchToolbarFragment.setDefaultSearchHints(new ArrayList<>(Config.getSettings().getSearch().getDefaultData()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrapper_toolbar;
    }
}
