/*
 * Mini-game search screen built on SearchActivity. It supplies a search-history store from the
 * minigame package. For each display type it asks showFragment for a transaction built from a tag
 * name, a singleton fragment factory and an argument setter. DEFAULT pairs
 * MiniGameSearchFragmentFactory with MiniGameSearchArgsSetter, and every other type pairs
 * MiniGameSearchResultFactory with a local setter that pushes the current key and search type into
 * the result fragment. The transaction is committed only after the display type is stored.
 * Companion and the static newIntent build the launch Intent that carries the hint, the entrance
 * and the page-context extras.
 */
package com.gh.gamecenter.minigame;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.DisplayType;
import com.gh.gamecenter.SearchActivity;

import app.assist.SearchHistoryStore;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import minigame.MiniGameSearchResultFragment;

import org.jetbrains.annotations.NotNull;

import search.SearchDefaultFragment;
import search.SearchGameResultFragment;

public final class MiniGameSearchActivity extends SearchActivity {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    @NotNull
    public SearchHistoryStore createPresenter() {
        // Returns the minigame package's SearchHistoryStore under the app.assist
        // SearchHistoryStore type that this override declares.
        return new minigame.SearchHistoryStore();
    }

    @Override
    public void showDisplayType(@NotNull DisplayType displayType) {
        FragmentTransaction fragmentFactory;
        // Only DEFAULT gets the default fragment; any other DisplayType value falls through to the
        // result branch.
        switch (displayType) {
            case DEFAULT:
                // The tag handed to showFragment is the class name of SearchDefaultFragment, while
                // the instance itself comes from MiniGameSearchFragmentFactory.
                String name = SearchDefaultFragment.class.getName();
                fragmentFactory = showFragment(name, MiniGameSearchFragmentFactory.INSTANCE, MiniGameSearchArgsSetter.INSTANCE);
                break;
            default:
                // The tag here is SearchGameResultFragment's class name, and the fragment is built
                // by MiniGameSearchResultFactory.
                String name2 = SearchGameResultFragment.class.getName();
                // Hands the current search key and search type to the result fragment
                final class ResultArgsSetter extends Lambda implements Function1 {
                    ResultArgsSetter() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        // Function1 bridge: casts its argument to MiniGameSearchResultFragment, so
                        // any other type throws ClassCastException, then returns Unit.
                        invoke((MiniGameSearchResultFragment) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * A null key from getSearchKey is sent as an empty string, so onSearchChanged
                     * receives non-null text together with the search type's value.
                     */
                    public final void invoke(@NotNull MiniGameSearchResultFragment it) {
                        String searchKey = getSearchKey();
                        it.onSearchChanged(searchKey == null ? "" : searchKey, getSearchType().getValue());
                    }
                }
                fragmentFactory = showFragment(name2, MiniGameSearchResultFactory.INSTANCE, new ResultArgsSetter());
                break;
        }
        // setDisplayType runs before the commit. commitAllowingStateLoss commits even after the
        // activity state has been saved, though the change may then be lost on restore.
        setDisplayType(displayType);
        fragmentFactory.commitAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored and the call delegates to the no-arg constructor, which is why the
         * static field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Replaces the optional arguments flagged in the mask with empty strings
        public static Intent newIntentWithDefaults$default(Companion companion, Context context, String hint, String sourceEntrance, String bottomTab, String multiTabId, String multiTabName, String customPageId, String customPageName, String searchBoxPattern, int mask, Object handler) {
            String bottomTabArg;
            String multiTabIdArg;
            String multiTabNameArg;
            String customPageIdArg;
            String customPageNameArg;
            String searchBoxPatternArg;
            // Bits 8 to 256 map to bottomTab through searchBoxPattern; bits 1, 2 and 4 are never
            // tested, so hint and sourceEntrance always pass through. With mask 24 (8 + 16),
            // bottomTab and multiTabId become empty and the other four keep the caller's values.
            if ((mask & 8) != 0) {
                bottomTabArg = "";
            } else {
                bottomTabArg = bottomTab;
            }
            if ((mask & 16) != 0) {
                multiTabIdArg = "";
            } else {
                multiTabIdArg = multiTabId;
            }
            if ((mask & 32) != 0) {
                multiTabNameArg = "";
            } else {
                multiTabNameArg = multiTabName;
            }
            if ((mask & 64) != 0) {
                customPageIdArg = "";
            } else {
                customPageIdArg = customPageId;
            }
            if ((mask & 128) != 0) {
                customPageNameArg = "";
            } else {
                customPageNameArg = customPageName;
            }
            if ((mask & 256) != 0) {
                searchBoxPatternArg = "";
            } else {
                searchBoxPatternArg = searchBoxPattern;
            }
            // Delegates with the possibly blanked values; context, hint and sourceEntrance are
            // forwarded untouched.
            return companion.newIntent(context, hint, sourceEntrance, bottomTabArg, multiTabIdArg, multiTabNameArg, customPageIdArg, customPageNameArg, searchBoxPatternArg);
        }

        @JvmStatic
        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String hint, @NotNull String sourceEntrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, @NotNull String customPageId, @NotNull String customPageName, @NotNull String searchBoxPattern) {
            // Each argument is stored as a String extra under a fixed snake_case key; for example,
            // multiTabId goes under multi_tab_nav_id.
            Intent intent = new Intent(context, MiniGameSearchActivity.class);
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
    }

    @JvmStatic
    @NotNull
    public static final Intent newIntent(@NotNull Context context, @NotNull String hint, @NotNull String sourceEntrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, @NotNull String customPageId, @NotNull String customPageName, @NotNull String searchBoxPattern) {
        // Static entry point that forwards every argument unchanged to the companion instance.
        return companion.newIntent(context, hint, sourceEntrance, bottomTab, multiTabId, multiTabName, customPageId, customPageName, searchBoxPattern);
    }
}
