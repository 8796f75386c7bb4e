/*
 * Question search screen: hosts an AskSearchFragment and feeds it the keyword typed in the search
 * box. Typing is debounced through the inherited mHandler: each distinct trimmed change cancels
 * message 1 and re-posts it 300 ms later, and handleMessage turns it into search(). The keyboard
 * search action skips the delay and searches at once. The keyword field is shared by the watcher,
 * search() and the questions button, which hands it to QuestionsEditFragment as "searchKey".
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.BaseActivity;
import com.gh.common.util.CheckLoginUtils;
import com.gh.gamecenter.ask.QuestionsEditFragment;
import com.gh.gamecenter.ask.search.AskSearchFragment;
import keyboard.KeyboardUtils;

public class AskSearchActivity extends BaseActivity {
    /**
     * These fields are filled by AskSearchActivity_ViewBinding, which also routes clicks on the
     * clear icon and the questions button to onClick.
     */
    @BindView(R.id.etSearch)
    EditText mSearchEt;
    @BindView(R.id.ivDeleteText)
    ImageView mSearchCancel;
    @BindView(R.id.btnQuestions)
    View mQuestionsBtn;

    /**
     * Created in onCreate and kept so search() can forward keywords to it.
     */
    private AskSearchFragment searchFragment;
    /**
     * Last trimmed text seen by the watcher; null until the first edit.
     */
    private String keyword;

    /**
     * No extras are set; the screen starts with an empty keyword.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AskSearchActivity.class);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFragment = new AskSearchFragment();
        // commitAllowingStateLoss avoids an exception if the state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_content, searchFragment)
                .commitAllowingStateLoss();


        findViewById(R.id.btnGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning false lets the default editor-action handling continue after the search.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(AskSearchActivity.this);
                    search();
                }
                return false;
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the untrimmed length, so a space alone shows it.
                mSearchCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editKeyword = s.toString().trim();
                // Comparing trimmed text means "abc" to "abc " neither cancels nor restarts the
                // timer.
                if (!editKeyword.equals(keyword)) {
                    // debounce: search only after the input has been idle for 300 ms
                    mHandler.removeMessages(1);
                    keyword = editKeyword;
                    // The condition holds for any string, so an emptied box also schedules a
                    // search with an empty keyword.
                    if (keyword.length() >= 0) {
                        mHandler.sendEmptyMessageDelayed(1, 300);
                    }
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.ivDeleteText) {
            mSearchCancel.setVisibility(View.GONE);
            // Clearing the text fires the watcher, which schedules the empty search.
            mSearchEt.setText("");
        } else if (view.getId() == R.id.btnQuestions) {
            // Opening the editor is passed to CheckLoginUtils.checkLogin as a callback; keyword is
            // null here if nothing was typed.
            CheckLoginUtils.checkLogin(AskSearchActivity.this, () -> {
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", keyword);
                NormalActivity.startFragment(AskSearchActivity.this, QuestionsEditFragment.class, bundle);
            });
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Message 1 is the debounce timer posted in afterTextChanged.
        if (msg.what == 1) {
            search();
        }
    }

    private void search() {
        // Guards calls that arrive before onCreate has created the fragment.
        if (searchFragment != null) {
            searchFragment.search(keyword);
        }
    }
}
