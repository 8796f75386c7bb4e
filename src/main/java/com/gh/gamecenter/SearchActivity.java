/*
 * Hosts a search bar and swaps one of three fragments into the result container: search history
 * when the box is empty (mode 0), a suggestion list shown 300 ms after typing stops (mode 1), and
 * full results on an explicit search (mode 2). Typing, the search button, the keyboard search
 * action and EBSearch events all end up in setResultPresentModel. searchKey and currentTab are the
 * shared state that decide whether a new transaction is needed, and both survive recreation
 * through the saved instance state. isSearchDetail is raised around text set by code so that the
 * watcher does not start the suggestion debounce.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.BaseFragmentActivity;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.gh.gamecenter.search.SearchGameDetailFragment;
import com.gh.gamecenter.search.SearchGameListFragment;
import com.gh.gamecenter.search.SearchHistoryFragment;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseFragmentActivity {
    private EditText searchInput;
    private TextView searchButton;
    private ImageView searchCancel;
    private String searchKey;
    private SearchHistoryDao dao;
    /**
     * Tab now shown, as set by setResultPresentModel: 0 history, 1 suggestion list, 2 full
     * results.
     */
    private int currentTab;
    private SearchGameDetailFragment game_detail_fragment;
    private SearchGameListFragment game_list_fragment;
    private SearchHistoryFragment search_history_fragment;
    /**
     * While true, afterTextChanged still updates searchKey but does not post the debounce message,
     * so setting text from code skips the suggestion list.
     */
    private boolean isSearchDetail;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the 300 ms debounce posted from afterTextChanged; when it fires while
            // fragment state is not yet saved, the suggestion list is shown for whatever searchKey
            // holds at that moment.
            if (msg.what == 1 && !getSupportFragmentManager().isStateSaved()) {
                setResultPresentModel(1);
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to rebuild the same fragment after recreation.
        outState.putInt("currentTab", currentTab);
        outState.putString("searchKey", searchKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(this, R.layout.activity_search, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTheme(R.style.AppTheme);
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.theme);//通知栏所需颜色
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            contentView.setPadding(0, config.getPixelInsetTop(false), 0, config.getPixelInsetBottom());
        }
        setContentView(contentView);

        // Receives every key that produces a full search (mode 2).
        dao = new SearchHistoryDao(this);
        //从首页点进search界面 clicked=true  hint为关键词
        boolean isFromHome = getIntent().getBooleanExtra("clicked", false);
        String hint = getIntent().getStringExtra("hint");
        // Must run before the restore branch below, because it assigns searchInput, which that
        // branch uses.
        setActionBarLayout(hint, isFromHome);
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab", 0);
            searchKey = savedInstanceState.getString("searchKey", null);
            // With no key there is nothing to search, so the history tab is shown whatever tab was
            // saved.
            if (TextUtils.isEmpty(searchKey)) {
                currentTab = 0;
            } else {
                isSearchDetail = true;
                searchInput.setText(searchKey);
                searchInput.setSelection(searchInput.getText().length());
            }
        } else {
            currentTab = 0;
            // Coming from the home page with a hint searches it at once. setActionBarLayout has
            // already put the hint in the box with the debounce suppressed, so the watcher set
            // searchKey to the trimmed hint; here it becomes the raw hint and mode 2 opens.
            if (isFromHome && !TextUtils.isEmpty(hint)) {
                searchKey = hint;
                currentTab = 2;
            }
        }
        setResultPresentModel(currentTab);
    }

    public void setActionBarLayout(final String hint, final boolean isFromHome) {
        SharedPreferences sp = getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
        // Uses the stored action bar height if there is one, otherwise 48 dp converted to pixels.
        int actionbar_height = sp.getInt("actionbar_height", DisplayUtils.dip2px(getApplicationContext(), 48));
        LinearLayout reuse_actionbar = (LinearLayout) findViewById(R.id.search_actionbar);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, actionbar_height);
        reuse_actionbar.setLayoutParams(lparams);

        searchInput = (EditText) findViewById(R.id.etSearch);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String newSearchKey = searchInput.getText().toString().trim();
                    // An empty box falls back to the hint. setText runs the watcher, which with
                    // isSearchDetail true sets searchKey to the trimmed hint without a debounce.
                    // For hint "abc", newSearchKey then equals searchKey, so the search below goes
                    // ahead only because currentTab is not 2.
                    if (newSearchKey.length() < 1 && !TextUtils.isEmpty(hint)) {
                        newSearchKey = hint;
                        isSearchDetail = true;
                        searchInput.setText(hint);
                        searchInput.setSelection(searchInput.getText().length());
                    }
                    // Repeating the same key while results are already shown does nothing; any
                    // other case opens mode 2 and records the key in history.
                    if (!newSearchKey.equals(searchKey) || currentTab != 2) {
                        searchKey = newSearchKey;
                        if (!TextUtils.isEmpty(searchKey)) {
                            setResultPresentModel(2);
                            dao.add(searchKey);
                        } else {
                            toast("请输入搜索内容");
                        }
                    }
                    // Cleared after every keyboard search, so later typing brings back
                    // suggestions.
                    isSearchDetail = false;
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        searchButton = (TextView) findViewById(R.id.btnSearch);
        searchCancel = (ImageView) findViewById(R.id.ivDeleteText);
        //从首页跳转而来，根据首页提供的hint进行搜索
        if (isFromHome && !TextUtils.isEmpty(hint)) {
            isSearchDetail = true;
            searchInput.setText(hint);
            searchInput.setSelection(searchInput.getText().length());
            isSearchDetail = false;
        } else if (!TextUtils.isEmpty(hint)) {
            searchInput.setHint(hint);
        } else {
            searchInput.setHint("搜索游戏...");
        }

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Same flow as the keyboard search action, so both entry points behave the same
                // for the same input.
                String newSearchKey = searchInput.getText().toString().trim();
                if (newSearchKey.length() < 1 && !TextUtils.isEmpty(hint)) {
                    newSearchKey = hint;
                    isSearchDetail = true;
                    searchInput.setText(hint);
                    searchInput.setSelection(searchInput.getText().length());
                }
                if (!newSearchKey.equals(searchKey) || currentTab != 2) {
                    searchKey = newSearchKey;
                    if (!TextUtils.isEmpty(searchKey)) {
                        setResultPresentModel(2);
                        dao.add(searchKey);
                        isSearchDetail = false;
                    } else {
                        toast("请输入搜索内容");
                    }
                }
            }
        });
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which shows the history tab because the key
                // becomes empty.
                searchCancel.setVisibility(View.GONE);
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                if (s.length() > 0) {
                    searchCancel.setVisibility(View.VISIBLE);
                } else {
                    searchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newSearchKey = s.toString().trim();
                // Compares after trimming, so adding a trailing space ("abc" to "abc ") gives
                // "abc", equal to searchKey, and nothing happens.
                if (!newSearchKey.equals(searchKey)) {
                    // Cancels any pending debounce, so only the last edit in a 300 ms burst opens
                    // the suggestion list.
                    handler.removeMessages(1);
                    searchKey = newSearchKey;
                    // An empty box returns to history at once, with no delay.
                    if (searchKey.length() < 1) {
                        setResultPresentModel(0);
                    } else if (!isSearchDetail) {
                        handler.sendEmptyMessageDelayed(1, 300);
                    }
                }
            }
        });
        findViewById(R.id.btnGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call replaces the container with a new fragment instance that reads searchKey at call
     * time. A mode other than 0 to 2 commits an empty transaction and leaves currentTab unchanged.
     */
    private void setResultPresentModel(int model) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (model) {
            case 0:
                search_history_fragment = new SearchHistoryFragment();
                transaction.replace(R.id.search_result, search_history_fragment);
                currentTab = 0;
                break;
            case 1:
                game_list_fragment = new SearchGameListFragment();
                game_list_fragment.setKey(searchKey);
                transaction.replace(R.id.search_result, game_list_fragment);
                currentTab = 1;
                break;
            case 2:
                // Only full searches are reported to both trackers; suggestion lists are not.
                DataUtils.onEvent(this, "搜索页面", searchKey);
                Map<String, Object> map = new HashMap<>();
                map.put("key", searchKey);
                map.put("from", "搜索页面");
                DataCollectionManager.onEvent(this, "search", map);
                game_detail_fragment = new SearchGameDetailFragment();
                game_detail_fragment.setKey(searchKey);
                transaction.replace(R.id.search_result, game_detail_fragment);
                currentTab = 2;
                break;
        }
        transaction.commit();
    }

    /**
     * Sets the box to the event's key with the debounce suppressed, so no suggestion list appears.
     * When the event asks for a search, clicking the button runs the same flow as a manual search.
     */
    public void onEvent(EBSearch search) {
        isSearchDetail = true;
        String key = search.getKey();
        searchInput.setText(key);
        searchInput.setFocusable(true);
        searchInput.requestFocus();
        // Puts the cursor after the inserted key.
        searchInput.setSelection(key.length());
        if (search.isSearch()) {
            searchButton.performClick();
        }
    }

    @Override
    public void finish() {
        super.finish();
        DataUtils.onEvent(SearchActivity.this, "搜索页面", searchKey);
        Map<String, Object> map = new HashMap<>();
        map.put("key", searchKey);
        map.put("from", "搜索页面");
        DataCollectionManager.onEvent(SearchActivity.this, "search", map);
    }
}
