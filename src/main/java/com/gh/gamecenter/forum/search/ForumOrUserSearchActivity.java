/*
 * Runs a search screen whose hint, analytics calls and result fragment all depend on whether
 * entrance equals "论坛详情". Input from the search field flows through search(), which dispatches by
 * SearchType to searchAuto, searchHistory or submitSearch. Each of these ends in showDisplayType,
 * which swaps fragments with showFragment and commits the transaction. lastResumeTime is set when
 * results are shown and read when the screen returns to the default fragment, to log how long
 * results were on screen. Launcher builds the Intent whose extras onCreate reads back.
 */
package com.gh.gamecenter.forum.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.analytics.EventLogUtils;
import app.analytics.GameBbsTracker;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.DisplayType;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.tracking.ExtensionsKt;

import forum.search.ForumOrUserSearchDefaultFragment;
import forum.search.SearchHistoryRepository;
import forum.search.UserSearchListFragment;

import app.assist.SearchHistoryStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import search.SearchDefaultFragment;

import keyboard.KeyboardUtils;

/**
 * Search screen for forum content and users. When entrance equals "论坛详情", results are content from
 * the forum given by bbsId; otherwise they are the forum, content and user tabs.
 */
public final class ForumOrUserSearchActivity extends SearchActivity {

    @NotNull
    public static final String COMMUNITY_LABEL = "社区";

    /**
     * Forum id from the bbs_id extra, empty when absent; it is sent with forum-detail analytics
     * events.
     */
    @NotNull
    public String bbsId = "";

    /**
     * Taken from the location extra, empty when absent.
     */
    @NotNull
    public String location = "";

    @NotNull
    public static final Launcher LAUNCHER = new Launcher();

    /**
     * Builds the launch Intent with each parameter under a fixed extra key. onCreate reads bbs_id,
     * location and source_entrance back, and the whole extras bundle is also given as arguments to
     * the default and forum-content fragments.
     */
    public static final class Launcher {
        public Launcher() {
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context,
                                         @NotNull String bbsId,
                                         @NotNull String mEntrance,
                                         @NotNull String sourceEntrance,
                                         @NotNull String location,
                                         @NotNull String bottomTab,
                                         @NotNull String multiTabId,
                                         @NotNull String multiTabName,
                                         @NotNull String customPageId,
                                         @NotNull String customPageName,
                                         @NotNull String searchBoxPattern) {
            Intent intent = new Intent(context, ForumOrUserSearchActivity.class);
            intent.putExtra("bbs_id", bbsId);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("source_entrance", sourceEntrance);
            intent.putExtra("location", location);
            intent.putExtra("bottom_tab_name", bottomTab);
            intent.putExtra("multi_tab_nav_id", multiTabId);
            intent.putExtra("multi_tab_nav_name", multiTabName);
            intent.putExtra("custom_page_id", customPageId);
            intent.putExtra("custom_page_name", customPageName);
            intent.putExtra("search_box_pattern", searchBoxPattern);
            return intent;
        }

        // Fills in empty strings for the optional trailing parameters flagged in the mask
        public static Intent createIntent$default(Launcher launcher, Context context, String bbsId, String mEntrance, String sourceEntrance, String location, String bottomTab, String multiTabId, String multiTabName, String customPageId, String customPageName, String searchBoxPattern, int mask, Object marker) {
            // Bit 32 stands for bottomTab, the sixth parameter after the launcher, and each later
            // parameter's bit doubles. Example: mask 96 = 32 + 64 blanks bottomTab and multiTabId
            // and keeps the rest.
            if ((mask & 32) != 0) {
                bottomTab = "";
            }
            if ((mask & 64) != 0) {
                multiTabId = "";
            }
            if ((mask & 128) != 0) {
                multiTabName = "";
            }
            if ((mask & 256) != 0) {
                customPageId = "";
            }
            if ((mask & 512) != 0) {
                customPageName = "";
            }
            if ((mask & 1024) != 0) {
                searchBoxPattern = "";
            }
            return launcher.createIntent(context, bbsId, mEntrance, sourceEntrance, location, bottomTab, multiTabId, multiTabName, customPageId, customPageName, searchBoxPattern);
        }
    }

    /**
     * Static accessors that the result-fragment initializers in showDisplayType use to read the
     * current key and trigger type.
     */
    public static final String keywordOf(ForumOrUserSearchActivity activity) {
        return activity.getSearchKey();
    }

    public static final SearchType triggerOf(ForumOrUserSearchActivity activity) {
        return activity.getSearchType();
    }

    /**
     * Logs the trimmed query with the event that matches entrance, then closes the screen through
     * onBackPressed.
     */
    public static final void onBackClick(ForumOrUserSearchActivity activity, View view) {
        CharSequence text = activity.getSearchEt().getText().toString();
        // Strips characters with code 32 or lower from both ends, like String.trim. start moves right
        // to the first visible character, then end moves left. Example: " ab\n" gives "ab";
        // empty or all-blank text gives "".
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean blank = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!blank) {
                break;
            } else {
                end--;
            }
        }
        String query = text.subSequence(start, end + 1).toString();
        // Only the forum-detail event also carries bbsId.
        if (!Intrinsics.areEqual(activity.entrance, "论坛详情")) {
            EventLogUtils.logSearchReturnClick(query);
        } else {
            EventLogUtils.logBbsSearchReturnClick(query, activity.bbsId);
        }
        activity.onBackPressed();
    }

    /**
     * Runs when the search button is pressed: it trims the text, tracks it under a label chosen by
     * entrance, hides the keyboard and starts a manual search.
     */
    public static final void onSearchSubmit(ForumOrUserSearchActivity activity, View view) {
        CharSequence text = activity.getSearchEt().getText().toString();
        // Same trim as onBackClick.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean blank = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!blank) {
                break;
            } else {
                end--;
            }
        }
        String query = text.subSequence(start, end + 1).toString();
        GameBbsTracker gameBbsTracker = GameBbsTracker.INSTANCE;
        // The label starts as the forum-detail one, and any other entrance switches it to the
        // community label.
        String label = "论坛详情页搜索";
        if (!Intrinsics.areEqual(activity.entrance, "论坛详情")) {
            label = "社区搜索";
        }
        gameBbsTracker.trackKeyEntranceEvent(query, label);
        KeyboardUtils.hideKeyboard(activity);
        // MANUAL reaches the default branch of search, which calls submitSearch; that method reads
        // the key from the field, so a null keyword is fine here.
        activity.search(SearchType.MANUAL, null);
    }

    /**
     * Takes the keyword as the key without changing the field text, then shows the results.
     */
    @Override
    public void searchAuto(@Nullable String keyword) {
        setSearchKey(keyword);
        // FORUM_OR_USER has no case of its own in showDisplayType, so it takes the results branch
        // there.
        showDisplayType(DisplayType.FORUM_OR_USER);
    }

    @Override
    public void searchHistory(@Nullable String keyword) {
        setSearchKey(keyword);
        getSearchEt().setText(keyword);
        // Puts the cursor at the end of the history text just placed in the field.
        getSearchEt().setSelection(getSearchEt().getText().length());
        showDisplayType(DisplayType.FORUM_OR_USER);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Set after super.setupListeners, so this listener is the one left on the back button.
        getBackBtn().setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    @NotNull
    public SearchHistoryStore createPresenter() {
        // History entries go through this presenter; submitSearch adds each nonempty query to it.
        return new SearchHistoryRepository();
    }

    @Override
    public void search(@NotNull SearchType searchType, @Nullable String keyword) {
        setSearchType(searchType);
        // dispatching is true only while the chosen branch runs and is reset to false afterward.
        setDispatching(true);
        switch (searchType) {
            case AUTO:
                searchAuto(keyword);
                break;
            case HISTORY:
                searchHistory(keyword);
                break;
            // MANUAL and every other type except AUTO and HISTORY go through submitSearch, which
            // does not use keyword.
            default:
                submitSearch(searchType);
                break;
        }
        setDispatching(false);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        String bbsIdExtra = getIntent().getStringExtra("bbs_id");
        // Missing extras become empty strings, so bbsId and location are never null later.
        this.bbsId = bbsIdExtra == null ? "" : bbsIdExtra;
        String locationExtra = getIntent().getStringExtra("location");
        this.location = locationExtra == null ? "" : locationExtra;
        String sourceEntranceExtra = getIntent().getStringExtra("source_entrance");
        setSourceEntrance(sourceEntranceExtra == null ? "" : sourceEntranceExtra);
        // Forum detail gets a hint limited to this forum's content; any other entrance gets a hint
        // covering forum content and users.
        getSearchEt().setHint(!Intrinsics.areEqual(this.entrance, "论坛详情") ? "搜索论坛内容、用户" : "搜索此论坛中的内容");
        com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(getSearchEt());
        getSearchBtn().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, this));
        // The search button runs onSearchSubmit, which reaches submitSearch through search(MANUAL,
        // null).
        getSearchBtn().setOnClickListener(view -> onSearchSubmit(this, view));
    }

    @Override
    public void showDisplayType(@NotNull DisplayType displayType) {
        // Every case assigns transaction, and it is committed once after the switch.
        FragmentTransaction transaction;
        switch (displayType) {
            case DEFAULT:
                // Hands the launch extras to the default fragment as its arguments.
                final class DefaultSearchInit extends Lambda implements Function1 {
                    DefaultSearchInit() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object fragment) {
                        invoke((ForumOrUserSearchDefaultFragment) fragment);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull ForumOrUserSearchDefaultFragment forumOrUserSearchDefaultFragment) {
                        forumOrUserSearchDefaultFragment.setArguments(ForumOrUserSearchActivity.this.getIntent().getExtras());
                    }
                }
                String name = SearchDefaultFragment.class.getName();
                transaction = showFragment(name, ForumSearchFragmentFactory.INSTANCE, new DefaultSearchInit());
                CharSequence text = getSearchEt().getText().toString();
                // Same trim as onBackClick; the time is logged only when the trimmed field is
                // nonempty.
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!blank) {
                        break;
                    } else {
                        end--;
                    }
                }
                String query = text.subSequence(start, end + 1).toString();
                if (query.length() > 0) {
                    // Seconds since lastResumeTime, truncated by integer division. Example:
                    // results shown at 10,000 ms and the default view at 25,500 ms give 15.
                    long elapsedSeconds = (System.currentTimeMillis() - this.lastResumeTime) / ((long) 1000);
                    // Forum detail logs with bbsId; other entrances log only the time and query.
                    if (!Intrinsics.areEqual(this.entrance, "论坛详情")) {
                        EventLogUtils.logViewSearchList(elapsedSeconds, query);
                        break;
                    } else {
                        EventLogUtils.logViewBbsSearchList(elapsedSeconds, query, this.bbsId);
                        break;
                    }
                }
                break;
            default:
                // Outside forum detail the results are the forum, content and user tabs. From forum detail they
                // are a content search in this forum, and that fragment also gets the launch
                // extras.
                if (!Intrinsics.areEqual(this.entrance, "论坛详情")) {
                    // Passes the current key, or empty when it is null, together with the trigger
                    // type's value to the results fragment.
                    final class UserSearchInit extends Lambda implements Function1 {
                        UserSearchInit() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object fragment) {
                            invoke((ForumOrUserSearchFragment) fragment);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull ForumOrUserSearchFragment userSearchFragment) {
                            String keyword = ForumOrUserSearchActivity.keywordOf(ForumOrUserSearchActivity.this);
                            if (keyword == null) {
                                keyword = "";
                            }
                            userSearchFragment.setSearch(keyword, ForumOrUserSearchActivity.triggerOf(ForumOrUserSearchActivity.this).getValue());
                        }
                    }
                    String name2 = ForumOrUserSearchFragment.class.getName();
                    transaction = showFragment(name2, UserSearchFragmentFactory.INSTANCE, new UserSearchInit());
                } else {
                    // Runs the search with the key and trigger value, then sets the launch extras
                    // as the fragment's arguments.
                    final class GameDetailSearchInit extends Lambda implements Function1 {
                        GameDetailSearchInit() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object fragment) {
                            invoke((ForumContentSearchListFragment) fragment);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull ForumContentSearchListFragment forumContentSearchListFragment) {
                            String keyword = ForumOrUserSearchActivity.keywordOf(ForumOrUserSearchActivity.this);
                            if (keyword == null) {
                                keyword = "";
                            }
                            forumContentSearchListFragment.performSearch(keyword, ForumOrUserSearchActivity.triggerOf(ForumOrUserSearchActivity.this).getValue());
                            forumContentSearchListFragment.setArguments(ForumOrUserSearchActivity.this.getIntent().getExtras());
                        }
                    }
                    String name3 = UserSearchListFragment.class.getName();
                    transaction = showFragment(name3, GameDetailSearchFragmentFactory.INSTANCE, new GameDetailSearchInit());
                }
                // Start time that the DEFAULT case reads to work out how long results stayed on
                // screen.
                this.lastResumeTime = System.currentTimeMillis();
                break;
        }
        // displayType is recorded after the fragments are swapped; submitSearch compares it with
        // GAME_DETAIL.
        setDisplayType(displayType);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, and that change may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void applyThemeTo(@Nullable View view) {
        BaseActivity.applyThemeTags(view, CollectionsKt.listOf(R.id.tab_title));
    }

    /**
     * Called from search for MANUAL and any other type except AUTO and HISTORY; it reads the key
     * from the field, not from a parameter.
     */
    public final void submitSearch(SearchType searchType) {
        CharSequence text = getSearchEt().getText().toString();
        // Same trim as onBackClick.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean blank = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!blank) {
                break;
            } else {
                end--;
            }
        }
        String query = text.subSequence(start, end + 1).toString();
        // Skips the search only when the trimmed text equals the current key and the display type
        // is GAME_DETAIL; otherwise the key is replaced.
        if (!Intrinsics.areEqual(query, getSearchKey()) || getDisplayType() != DisplayType.GAME_DETAIL) {
            setSearchKey(query);
            // A nonempty key is saved to history before results are shown; an empty one shows a
            // toast and leaves the display unchanged.
            if (!TextUtils.isEmpty(getSearchKey())) {
                getPresenter().addItem(getSearchKey());
                // Leads to the results branch of showDisplayType, which also resets
                // lastResumeTime.
                showDisplayType(DisplayType.FORUM_OR_USER);
                searchType = SearchType.MANUAL;
            } else {
                showToast("请先输入搜索内容再搜索~");
            }
        }
    }
}
