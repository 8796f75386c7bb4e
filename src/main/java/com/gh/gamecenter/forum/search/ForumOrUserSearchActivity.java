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

    @NotNull
    public String bbsId = "";

    @NotNull
    public String location = "";

    @NotNull
    public static final Launcher LAUNCHER = new Launcher();

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The bbs_id, location and source_entrance keys must match what onCreate reads. The whole
         * extras bundle is also handed to the default and forum content fragments as arguments.
         */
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
            Intent intent2 = new Intent(context, ForumOrUserSearchActivity.class);
            intent2.putExtra("bbs_id", bbsId);
            intent2.putExtra("entrance", mEntrance);
            intent2.putExtra("source_entrance", sourceEntrance);
            intent2.putExtra("location", location);
            intent2.putExtra("bottom_tab_name", bottomTab);
            intent2.putExtra("multi_tab_nav_id", multiTabId);
            intent2.putExtra("multi_tab_nav_name", multiTabName);
            intent2.putExtra("custom_page_id", customPageId);
            intent2.putExtra("custom_page_name", customPageName);
            intent2.putExtra("search_box_pattern", searchBoxPattern);
            return intent2;
        }

        // Fills in empty strings for the optional trailing parameters flagged in the mask
        public static Intent createIntent$default(Launcher launcher, Context context, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, Object obj) {
            // Mask bits 32 through 1024 map to bottomTab through searchBoxPattern, the sixth to
            // eleventh parameters; the first five have no default. Example: mask 96 (32 + 64)
            // blanks bottomTab and multiTabId.
            if ((i & 32) != 0) {
                str5 = "";
            }
            if ((i & 64) != 0) {
                str6 = "";
            }
            if ((i & 128) != 0) {
                str7 = "";
            }
            if ((i & 256) != 0) {
                str8 = "";
            }
            if ((i & 512) != 0) {
                str9 = "";
            }
            if ((i & 1024) != 0) {
                str10 = "";
            }
            return launcher.createIntent(context, str, str2, str3, str4, str5, str6, str7, str8, str9, str10);
        }
    }

    /**
     * Static accessors used by the local fragment initialisers to read the current key and search
     * type.
     */
    public static final String keywordOf(ForumOrUserSearchActivity forumOrUserSearchActivity) {
        return forumOrUserSearchActivity.getSearchKey();
    }

    public static final SearchType triggerOf(ForumOrUserSearchActivity forumOrUserSearchActivity) {
        return forumOrUserSearchActivity.getSearchType();
    }

    /**
     * Logs the trimmed query for the back tap, adding the forum id only when opened from forum
     * detail, then goes back.
     */
    public static final void onBackClick(ForumOrUserSearchActivity forumOrUserSearchActivity, View view) {
        CharSequence obj = forumOrUserSearchActivity.getSearchEt().getText().toString();
        // Strips characters with code 32 or lower from both ends, like String.trim. i moves right
        // to the first visible character, then length moves left. Example: " ab\n" gives "ab";
        // empty or all-blank text gives "".
        int length = obj.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean z2 = Intrinsics.compare((int) obj.charAt(!z ? i : length), 32) <= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        String obj2 = obj.subSequence(i, length + 1).toString();
        if (!Intrinsics.areEqual(forumOrUserSearchActivity.entrance, "论坛详情")) {
            EventLogUtils.logSearchReturnClick(obj2);
        } else {
            EventLogUtils.logBbsSearchReturnClick(obj2, forumOrUserSearchActivity.bbsId);
        }
        forumOrUserSearchActivity.onBackPressed();
    }

    /**
     * Tracks the trimmed query with a label chosen by entrance, hides the keyboard, then runs a
     * manual search.
     */
    public static final void onSearchSubmit(ForumOrUserSearchActivity forumOrUserSearchActivity, View view) {
        CharSequence obj = forumOrUserSearchActivity.getSearchEt().getText().toString();
        int length = obj.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean z2 = Intrinsics.compare((int) obj.charAt(!z ? i : length), 32) <= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        String obj2 = obj.subSequence(i, length + 1).toString();
        GameBbsTracker gameBbsTracker = GameBbsTracker.INSTANCE;
        String str = "论坛详情页搜索";
        if (!Intrinsics.areEqual(forumOrUserSearchActivity.entrance, "论坛详情")) {
            str = "社区搜索";
        }
        gameBbsTracker.trackKeyEntranceEvent(obj2, str);
        KeyboardUtils.hideKeyboard(forumOrUserSearchActivity);
        // Passing a null key is expected, because submitSearch reads the query from the edit text
        // itself.
        forumOrUserSearchActivity.search(SearchType.MANUAL, null);
    }

    @Override
    public void searchAuto(@Nullable String str) {
        setSearchKey(str);
        showDisplayType(DisplayType.FORUM_OR_USER);
    }

    @Override
    public void searchHistory(@Nullable String str) {
        setSearchKey(str);
        // The history entry is written into the box and the cursor is moved to its end, so further
        // typing appends.
        getSearchEt().setText(str);
        getSearchEt().setSelection(getSearchEt().getText().length());
        showDisplayType(DisplayType.FORUM_OR_USER);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        getBackBtn().setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    @NotNull
    public SearchHistoryStore createPresenter() {
        // Search history for this screen is kept by SearchHistoryRepository.
        return new SearchHistoryRepository();
    }

    @Override
    public void search(@NotNull SearchType searchType, @Nullable String str) {
        // The searching flag is true only while the dispatch below runs. Any type other than AUTO
        // or HISTORY goes through submitSearch, which reads the typed text.
        setSearchType(searchType);
        setDispatching(true);
        switch (searchType) {
            case AUTO:
                searchAuto(str);
                break;
            case HISTORY:
                searchHistory(str);
                break;
            default:
                submitSearch(searchType);
                break;
        }
        setDispatching(false);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("bbs_id");
        // Absent extras become empty strings, so bbsId and location are never null.
        this.bbsId = stringExtra == null ? "" : stringExtra;
        String stringExtra2 = getIntent().getStringExtra("location");
        this.location = stringExtra2 == null ? "" : stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("source_entrance");
        setSourceEntrance(stringExtra3 == null ? "" : stringExtra3);
        // The hint and the later choice of results fragment both depend on entrance matching
        // "论坛详情" exactly.
        getSearchEt().setHint(!Intrinsics.areEqual(this.entrance, "论坛详情") ? "搜索论坛内容、用户" : "搜索此论坛中的内容");
        com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(getSearchEt());
        getSearchBtn().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, this));
        getSearchBtn().setOnClickListener(view -> onSearchSubmit(this, view));
    }

    @Override
    public void showDisplayType(@NotNull DisplayType displayType) {
        FragmentTransaction transaction;
        switch (displayType) {
            // The default view gets the launch extras as arguments. A view event is logged only
            // when the trimmed box text is non-empty.
            case DEFAULT:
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
                CharSequence obj = getSearchEt().getText().toString();
                int length = obj.length() - 1;
                int i = 0;
                boolean z = false;
                while (i <= length) {
                    boolean z2 = Intrinsics.compare((int) obj.charAt(!z ? i : length), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                }
                String obj2 = obj.subSequence(i, length + 1).toString();
                if (obj2.length() > 0) {
                    // Whole seconds since lastResumeTime, truncated: 4999 ms gives 4.
                    long currentTimeMillis = (System.currentTimeMillis() - this.lastResumeTime) / ((long) 1000);
                    if (!Intrinsics.areEqual(this.entrance, "论坛详情")) {
                        EventLogUtils.logViewSearchList(currentTimeMillis, obj2);
                        break;
                    } else {
                        EventLogUtils.logViewBbsSearchList(currentTimeMillis, obj2, this.bbsId);
                        break;
                    }
                }
                break;
            default:
                // Outside forum detail the results are the forum, content and user tabs. From forum detail they
                // are a content search in this forum, and that fragment also gets the launch
                // extras.
                if (!Intrinsics.areEqual(this.entrance, "论坛详情")) {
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
                            String keywordOf = ForumOrUserSearchActivity.keywordOf(ForumOrUserSearchActivity.this);
                            if (keywordOf == null) {
                                keywordOf = "";
                            }
                            userSearchFragment.setSearch(keywordOf, ForumOrUserSearchActivity.triggerOf(ForumOrUserSearchActivity.this).getValue());
                        }
                    }
                    String name2 = ForumOrUserSearchFragment.class.getName();
                    transaction = showFragment(name2, UserSearchFragmentFactory.INSTANCE, new UserSearchInit());
                } else {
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
                            String keywordOf = ForumOrUserSearchActivity.keywordOf(ForumOrUserSearchActivity.this);
                            if (keywordOf == null) {
                                keywordOf = "";
                            }
                            forumContentSearchListFragment.performSearch(keywordOf, ForumOrUserSearchActivity.triggerOf(ForumOrUserSearchActivity.this).getValue());
                            forumContentSearchListFragment.setArguments(ForumOrUserSearchActivity.this.getIntent().getExtras());
                        }
                    }
                    String name3 = UserSearchListFragment.class.getName();
                    transaction = showFragment(name3, GameDetailSearchFragmentFactory.INSTANCE, new GameDetailSearchInit());
                }
                // Reset whenever results are shown, so the next default-view log measures from
                // this moment.
                this.lastResumeTime = System.currentTimeMillis();
                break;
        }
        setDisplayType(displayType);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void applyThemeTo(@Nullable View view) {
        BaseActivity.applyThemeTags(view, CollectionsKt.listOf(R.id.tab_title));
    }

    public final void submitSearch(SearchType searchType) {
        CharSequence obj = getSearchEt().getText().toString();
        int length = obj.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean z2 = Intrinsics.compare((int) obj.charAt(!z ? i : length), 32) <= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        String obj2 = obj.subSequence(i, length + 1).toString();
        // Runs when the trimmed text differs from the current key or the display type is not
        // GAME_DETAIL; otherwise the submit does nothing.
        if (!Intrinsics.areEqual(obj2, getSearchKey()) || getDisplayType() != DisplayType.GAME_DETAIL) {
            // The key is stored before the empty check, so an empty submit still replaces the
            // previous key. Only non-empty keys reach history and results.
            setSearchKey(obj2);
            if (!TextUtils.isEmpty(getSearchKey())) {
                getPresenter().addItem(getSearchKey());
                showDisplayType(DisplayType.FORUM_OR_USER);
                searchType = SearchType.MANUAL;
            } else {
                showToast("请先输入搜索内容再搜索~");
            }
        }
    }
}
