/*
 * Search screen for QQ mini games, built on SearchActivity. createIntent stores the search hint
 * and the entry-tracking values as named extras. showDisplayType switches the result area: for
 * GAME_DETAIL it shows a SearchGameResultFragment filled with the current key and search type. Any
 * other type only hides the keyboard after a delay. Back always hides the keyboard and closes the
 * screen.
 */
package com.gh.gamecenter.jaltalor;

import keyboard.KeyboardUtils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;

import search.SearchGameResultFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.common.util.RuntimeUtils;

import com.gh.gamecenter.DisplayType;

public final class JaltaLorSearchActivity extends SearchActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Every argument must be non-null. The extra keys used here are the names under which the
         * values can be read back.
         */
        public final Intent createIntent(Context context, String hint, String sourceEntrance, String bottomTab, String multiTabId, String multiTabName, String customPageId, String customPageName, String searchBoxPattern) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(hint, "hint");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
            Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
            Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
            Intrinsics.checkNotNullParameter(customPageId, "customPageId");
            Intrinsics.checkNotNullParameter(customPageName, "customPageName");
            Intrinsics.checkNotNullParameter(searchBoxPattern, "searchBoxPattern");

            Intent intent = new Intent(context, JaltaLorSearchActivity.class);
            intent.putExtra("hint", hint);
            intent.putExtra("source_entrance", sourceEntrance);
            intent.putExtra("bottom_tab_name", bottomTab);
            intent.putExtra("multi_tab_nav_id", multiTabId);
            intent.putExtra("multi_tab_nav_name", multiTabName);
            intent.putExtra("custom_page_id", customPageId);
            intent.putExtra("custom_page_name", customPageName);
            intent.putExtra("search_box_pattern", searchBoxPattern);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean dispatchBackPressed() {
        // The keyboard is hidden before finish, and returning true tells the caller that back was
        // handled.
        KeyboardUtils.hideKeyboard(this);
        finish();
        return true;
    }

    @Override
    public void showDisplayType(DisplayType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A transaction is opened for every type, but only GAME_DETAIL adds a replace. For other
        // types an empty transaction is committed.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        switch (type) {
            case GAME_DETAIL: {
                SearchGameResultFragment searchFragment;
                // An existing SearchGameResultFragment is reused if the manager still holds one;
                // otherwise a new one is created.
                Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(SearchGameResultFragment.class.getName());
                if (findFragmentByTag instanceof SearchGameResultFragment) {
                    searchFragment = (SearchGameResultFragment) findFragmentByTag;
                } else {
                    searchFragment = null;
                }
                if (searchFragment == null) {
                    searchFragment = new SearchGameResultFragment();
                }
                String searchKey = getSearchKey();
                // A null search key is sent as an empty string. The search type is sent as its
                // getValue() form.
                searchFragment.onSearchChanged(searchKey == null ? "" : searchKey, getSearchType().getValue());
                // The tag is the same class-name tag used for the lookup above, which lets a later
                // call find and reuse this fragment.
                beginTransaction.replace(R.id.search_result, searchFragment, SearchGameResultFragment.class.getName());
                break;
            }
            default:
                // Other types hide the soft input 100 ms later on RuntimeUtils, not right away.
                RuntimeUtils.getInstance().postDelayed(() -> hideKeyboardDelayed(JaltaLorSearchActivity.this), 100L);
                break;
        }
        // The display type is stored before the commit, for every type.
        setDisplayType(type);
        // commitAllowingStateLoss does not throw if it runs after the activity's state was saved;
        // the change can then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Static helper that the delayed lambda calls with the activity.
     */
    public static final void hideKeyboardDelayed(JaltaLorSearchActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardUtils.hideSoftInput(this$0);
    }
}
