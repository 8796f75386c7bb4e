/*
 * Runs the Q&A search screen: a search box on top and, below it, either the search history or a
 * tabbed result fragment. Text edits are debounced through the base handler: message 1 runs the
 * search 500 ms after the last change, and message 2 logs the keyword two seconds after a search.
 * The screen can be opened unscoped, or limited to a column or a question tag by intent extras.
 * Those extras change the hint and the button text, and are passed on to the result fragment. Back
 * and clear actions return to the history view by emptying the box, which triggers the same
 * debounce path.
 */
package com.gh.gamecenter.qa.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.BaseActivity;
import app.tracking.TextHelper;
import com.gh.common.util.EmojiUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.AskLogUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.db.SearchHistoryDao;
import account.UserSession;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;
import com.gh.gamecenter.qa.search.history.HistoryFragment;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.util.List;

import keyboard.KeyboardUtils;
import okhttp3.ResponseBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AskSearchActivity extends BaseActivity {

    /**
     * Request code for the question editor; onActivityResult finishes this screen when that editor
     * returns RESULT_OK.
     */
    private static final int QUESTION_EDIT_REQUEST = 2;

    @BindView(R.id.bar_search_edit)
    EditText mSearchEt;

    // 取消按钮
    @BindView(R.id.bar_search_delete)
    ImageView mSearchCancel;

    // 搜索提示
    @BindView(R.id.ask_search_hint)
    View mSearchHint;

    // 阴影
    @BindView(R.id.ask_search_shadow)
    View mSearchShadow;

    @BindView(R.id.bar_question_btn)
    TextView questionBtn;

    // 历史搜索记录
    private SearchHistoryDao searchRecorder;

    // 已保存的关键词
    private String lastSavedKey;

    /**
     * Hint fetched from the server, only in unscoped mode; the question button searches it when
     * the box is empty.
     */
    public String defaultHint;

    private String columnId;
    private String questionTag;

    /**
     * Trimmed current keyword; it stays null until the first text change or search event, so
     * performSearch ignores calls made before then.
     */
    public String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchRecorder = new SearchHistoryDao(this);

        columnId = getIntent().getStringExtra("column_id");
        questionTag = getIntent().getStringExtra("question_tag");

        // With neither extra set, the screen is unscoped and asks the server for a default hint;
        // otherwise the hint names the scope and no server hint is loaded.
        if (TextUtils.isEmpty(columnId) && TextUtils.isEmpty(questionTag)) {
            loadDefaultHint();
        } else {
            questionBtn.setText("搜索");
            if (!TextUtils.isEmpty(columnId)) {
                mSearchEt.setHint("专栏内搜索");
            } else {
                mSearchEt.setHint("标签内搜索");
            }
        }

        // searchKey is still null here, so the first screen is always the history fragment.
        switchFragment(TextUtils.isEmpty(searchKey));

        // The keyboard is opened after a short delay, presumably to give the layout time to attach
        // the EditText.
        mSearchEt.postDelayed(this::showSoftInput, 300);

        mSearchEt.setOnEditorActionListener(this::handleEditorAction);

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Replacing the text re-enters this watcher with the filtered string, which then
                // takes the visibility branches; the cursor goes back to where the emoji was
                // inserted.
                if (EmojiUtils.containsEmoji(text)) {
                    mSearchEt.setText(EmojiUtils.filterEmoji(text));
                    mSearchEt.setSelection(start);
                } else if (s.length() > 0) {
                    mSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Debounce: each changed keyword cancels the pending search and schedules a new
                // one, so typing "a" then "ab" within 500 ms searches only "ab". Trimming means
                // adding a trailing space schedules nothing.
                if (!keyword.equals(searchKey)) {
                    mBaseHandler.removeMessages(1);
                    searchKey = keyword;
                    mBaseHandler.sendEmptyMessageDelayed(1, 500);
                }
            }
        });

        // Length limit of 50 characters, with a message shown when input goes over it.
        mSearchEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(50, "最多输入50个字")});
    }

    private void loadDefaultHint() {
        // The user id goes to the hint endpoint, so the hint may differ per user. The first
        // element of the returned JSON array becomes the hint; an empty array keeps the layout
        // hint, and parse or read errors are only printed.
        String userId = UserSession.getInstance().getUserId();
        RetrofitManager.getInstance().getApi()
                .getAskSearchHint(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        try {
                            JSONArray json = new JSONArray(response.string());
                            if (json.length() > 0) {
                                String hint = json.getString(0);
                                defaultHint = hint;

                                mSearchEt.setHint(defaultHint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The column and tag factories each set one scope extra, and onCreate prefers the column hint
     * when both are present; "entrance" is stored but not read in this class.
     */
    public static Intent createColumnIntent(Context context,
                                            String columnId,
                                            String entrance) {
        Intent intent = new Intent(context, AskSearchActivity.class);
        intent.putExtra("column_id", columnId);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    public static Intent createQuestionTagIntent(Context context,
                                                 String questionTag,
                                                 String entrance) {
        Intent intent = new Intent(context, AskSearchActivity.class);
        intent.putExtra("question_tag", questionTag);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    public static Intent createEntranceIntent(Context context, String entrance) {
        Intent intent = new Intent(context, AskSearchActivity.class);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    /**
     * Login is checked again here, so the editor opens only for a logged-in user, even when this
     * is reached from a click that already checked.
     */
    private void askQuestion() {
        CheckLoginUtils.checkLogin(this, this::openQuestionEdit);
    }

    private void openQuestionEdit() {
        // The current keyword is passed to the editor, so a search with no good match can become a
        // new question.
        startActivityForResult(QuestionEditActivity.Companion.createSearchIntent(this, searchKey), QUESTION_EDIT_REQUEST);
    }

    private void showSoftInput() {
        KeyboardUtils.showKeyboard(this, mSearchEt);
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The IME search action searches at once, bypassing the 500 ms debounce, and stores
            // the keyword in the local history; returning false leaves the editor's default action
            // handling in place.
            KeyboardUtils.hideKeyboard(this, mSearchEt);
            performSearch();

            searchRecorder.add(searchKey);
        }
        return false;
    }

    private void performSearch() {
        if (searchKey == null) {
            return;
        }
        // An empty keyword goes back to history; any other keyword shows or updates the result
        // tabs, and the hint and shadow are made visible again.
        switchFragment(TextUtils.isEmpty(searchKey));
        if (mSearchHint.getVisibility() == View.GONE) {
            mSearchHint.setVisibility(View.VISIBLE);
            mSearchShadow.setVisibility(View.VISIBLE);
        }

        // The delayed log replaces any pending one, so rapid searches log only the last keyword,
        // two seconds after it.
        scheduleSearchRecord(true);
    }

    private void switchFragment(boolean showHistory) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        // Every fragment is hidden first, so exactly one of history or results is visible after
        // the commit.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }

        if (showHistory) {
            String historyFragmentTag = HistoryFragment.class.getSimpleName();
            Fragment fragment = manager.findFragmentByTag(historyFragmentTag);
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = new HistoryFragment();
                transaction.add(R.id.layout_fragment_content, fragment, historyFragmentTag);
            }
        } else {
            String searchFragmentTag = AskSearchFragment.class.getSimpleName();
            Fragment fragment = manager.findFragmentByTag(searchFragmentTag);
            // An existing result fragment is reused and given the new keyword; only the first
            // search builds it with the keyword and scope in its arguments.
            if (fragment instanceof AskSearchFragment) {
                ((AskSearchFragment) fragment).updateSearchKey(searchKey);
                transaction.show(fragment);
            } else {
                fragment = new AskSearchFragment();

                Bundle arguments = new Bundle();
                arguments.putString("searchKey", searchKey);
                arguments.putString("column_id", columnId);
                arguments.putString("question_tag", questionTag);
                fragment.setArguments(arguments);

                transaction.add(R.id.layout_fragment_content, fragment, AskSearchFragment.class.getSimpleName());
            }
        }

        transaction.commit();
    }

    @Override
    public void onDestroy() {
        // Logs the keyword right away (no delay) when the last logged keyword is empty or
        // different, for example when the screen closes inside the two-second window.
        if (TextUtils.isEmpty(lastSavedKey) || !lastSavedKey.equals(searchKey)) {
            scheduleSearchRecord(false);
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchBackPressed() {
        String historyFragmentTag = HistoryFragment.class.getSimpleName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(historyFragmentTag);
        // Back leaves the screen only from the history view. From results it returns to history
        // and clears the box; that edit makes searchKey "", which later runs performSearch with an
        // empty key.
        if (fragment != null && fragment.isVisible()) {
            return super.dispatchBackPressed();
        }
        switchFragment(true);
        mSearchEt.setText("");
        return true;
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                performSearch();
                break;
            // Writes the search log and remembers which keyword was written.
            case 2:
                AskLogUtils.logSearch(this, searchKey);
                lastSavedKey = searchKey;
        }
    }

    public void scheduleSearchRecord(boolean needDelay) {
        mBaseHandler.removeMessages(2);
        if (needDelay) {
            mBaseHandler.sendEmptyMessageDelayed(2, 2 * 1000);
        } else {
            mBaseHandler.sendEmptyMessage(2);
        }
    }


    /**
     * Called by the result fragment when tabs change, to show or hide the hint and shadow
     * together.
     */
    public void setHintVisibility(int visibility) {
        mSearchHint.setVisibility(visibility);
        mSearchShadow.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == QUESTION_EDIT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @OnClick({R.id.bar_search_delete, R.id.search_questions_skip, R.id.bar_question_btn, R.id.bar_back})
    public void onClick(View view) {
        if (view.getId() == R.id.bar_search_delete) {
            mSearchCancel.setVisibility(View.GONE);
            mSearchEt.setText("");
        } else if (view.getId() == R.id.search_questions_skip) {
            CheckLoginUtils.checkLogin(this, "问答-搜索-提问", this::askQuestion);
        } else if (view.getId() == R.id.bar_question_btn) {
            String keyword = mSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                // An empty box with a server hint copies the hint into the box; the text watcher
                // then runs the search 500 ms later. With neither text nor hint, the click does
                // nothing.
                if (!TextUtils.isEmpty(defaultHint)) {
                    mSearchEt.setText(defaultHint);
                    mSearchEt.setSelection(mSearchEt.getText().length());

                    searchRecorder.add(defaultHint);

                    KeyboardUtils.hideKeyboard(this, mSearchEt);

                    String title = UserSession.getInstance().getUserInfo().getName() + "-" + defaultHint;
                }
            } else {
                KeyboardUtils.hideKeyboard(this, mSearchEt);
                // Records searchKey, the debounced value, which differs from keyword only by
                // trimming or when a change is still waiting for its 500 ms.
                searchRecorder.add(searchKey);

                String title = UserSession.getInstance().getUserInfo().getName() + "-" + searchKey;
            }
        } else if (view.getId() == R.id.bar_back) {
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBSearch event) {
        // searchKey is set before setText, so the watcher sees an unchanged keyword and skips the
        // debounce; performSearch then runs at once.
        if ("invoke_search".equals(event.getType())) {
            if (event.getKey() != null) {
                searchKey = event.getKey();
                mSearchEt.setText(searchKey);
                mSearchEt.setSelection(mSearchEt.getText().length());
                performSearch();
            }
        }
    }
}
