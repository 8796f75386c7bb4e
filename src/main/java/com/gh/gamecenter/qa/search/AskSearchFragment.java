/*
 * Builds the search result tabs for the activity. In unscoped mode there are five tabs: hottest,
 * newest, posts, questions and users. Within a column or tag there are three: hottest, newest and
 * questions, with answer-oriented titles. Every tab shares this fragment's argument Bundle, and
 * updateSearchKey pushes a new keyword into tabs that are already added. Page changes tell the
 * activity whether to show its search hint.
 */
package com.gh.gamecenter.qa.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.search.base.SearchResultFragment;
import com.gh.gamecenter.qa.search.hottest.HottestFragment;
import com.gh.gamecenter.qa.search.newest.NewestFragment;
import com.gh.gamecenter.qa.search.post.PostsFragment;
import com.gh.gamecenter.qa.search.question.QuestionsFragment;
import com.gh.gamecenter.qa.search.user.UsersFragment;

import java.util.List;

public class AskSearchFragment extends BaseFragment_TabLayout {

    // 专栏 id
    private String columnId;

    // 标签
    private String questionTag;

    @BindView(R.id.fragment_tab_container)
    public View mTabContainer;

    /**
     * The order must match fillTitles: hottest, newest, [posts], questions, [users]. Every tab
     * gets this fragment's arguments (searchKey, column_id, question_tag).
     */
    @Override
    public void fillFragments(List<Fragment> fragments) {
        fragments.add(new HottestFragment());
        fragments.add(new NewestFragment());
        // Posts and users exist only when neither scope is set, matching the five-title branch in
        // fillTitles.
        if (TextUtils.isEmpty(questionTag) && TextUtils.isEmpty(columnId)) {
            fragments.add(new PostsFragment());
        }
        fragments.add(new QuestionsFragment());
        if (TextUtils.isEmpty(questionTag) && TextUtils.isEmpty(columnId)) {
            fragments.add(new UsersFragment());
        }

        Bundle arguments = getArguments();
        // All tabs receive the same Bundle instance, so a keyword written into one tab's arguments
        // is seen by every tab.
        for (Fragment fragment : fragments) {
            fragment.setArguments(arguments);
        }
    }

    @Override
    public void fillTitles(List<String> titles) {
        if (TextUtils.isEmpty(questionTag) && TextUtils.isEmpty(columnId)) {
            titles.add("最热");
            titles.add("最新");
            titles.add("帖子");
            titles.add("问题");
            titles.add("用户");
        } else {
            titles.add("最热回答");
            titles.add("最新回答");
            titles.add("只看问题");
        }
    }

    void updateSearchKey(String searchKey) {
        // Before the fragment is attached its tabs may not exist yet; the keyword then arrives
        // only through the arguments.
        if (!isAdded()) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof SearchResultFragment && fragment.isAdded()) {
                ((SearchResultFragment) fragment).updateSearchKey(searchKey);

                Bundle arguments = fragment.getArguments();
                // Arguments are rewritten only while the tab's state is not saved, because
                // Fragment.setArguments rejects changes after state is saved; the live update
                // above still happens.
                if (arguments != null && !fragment.isStateSaved()) {
                    arguments.putString("searchKey", searchKey);
                    fragment.setArguments(arguments);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scope fields are read before super.onCreate, so they are set if the base class builds
        // its tabs during that call.
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionTag = arguments.getString("question_tag");
            columnId = arguments.getString("column_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageSelected(int position) {
        FragmentActivity activity = getActivity();
        // position indexes the same list built by fillFragments; UsersFragment exists only in
        // unscoped mode, as the fifth tab.
        if (fragments.get(position) instanceof UsersFragment) {
            // 用户页隐藏搜索提示
            if (activity instanceof AskSearchActivity) {
                ((AskSearchActivity) activity).setHintVisibility(View.GONE);
            }
        } else {
            if (activity instanceof AskSearchActivity) {
                ((AskSearchActivity) activity).setHintVisibility(View.VISIBLE);
            }
        }
    }
}
