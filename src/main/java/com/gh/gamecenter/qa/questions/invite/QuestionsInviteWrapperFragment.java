/*
 * Hosts the invite screen: a toolbar with a share action, a search box, and a content area holding
 * one of two QuestionsInviteFragment children. One child is tagged for the normal list and one for
 * search results. searchMode decides which tag switchFragment shows, and onClick changes
 * searchMode before switching. Each child is created once per tag and then only shown or hidden. A
 * new search child gets the current search text in its arguments, while a reused one is told to
 * re-init its key. The question detail is read from the arguments in onCreate and feeds the share
 * action.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.utils.ShareUtils;
import com.gh.gamecenter.databinding.FragmentInviteBinding;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.google.android.material.appbar.AppBarLayout;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

import user.UserManager;

public class QuestionsInviteWrapperFragment extends ToolbarFragment {
    /**
     * Tags identify the two children in the child fragment manager. switchFragment uses the
     * literal string, which equals NORMAL_TAG.
     */
    public static final String NORMAL_TAG = "INVITE_NORMAL_TAG";
    public static final String SEARCH_TAG = "INVITE_SEARCH_TAG";
    public FragmentInviteBinding binding;
    public QuestionsDetailEntity questionDetail;
    /**
     * False until a non-empty search is submitted. It picks the child shown by switchFragment.
     */
    public boolean searchMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle("邀请回答");
        inflateToolbarMenu(R.menu.menu_question_invite);
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_invite_share) {
            // Uses the question's first image if it has one, else a logo string resource. The name
            // falls back to a fixed word when no user info exists.
            String image = this.questionDetail.getImages().size() > 0 ? (String) this.questionDetail.getImages().get(0) : getString(R.string.share_ghzs_logo);
            String username = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().getName() : "我";
            String summary = this.questionDetail.getDescription();
            if (TextUtils.isEmpty(summary)) {
                summary = getString(R.string.ask_share_default_summary);
            }
            // The share URL is built from the question id and the current user token. An empty
            // description is replaced by a default summary resource before sharing.
            ShareUtils.getInstance(getContext()).shareWithDefaultsPopup(getActivity(), new View(getContext()), getString(R.string.share_invite_url, this.questionDetail.getId(), UserManager.getInstance().getToken()), image, getString(R.string.ask_share_invite_title, username, this.questionDetail.getTitle()), summary, ShareUtils.ShareType.askInvite, this.questionDetail.getId());
        }
    }

    public String getSearchText() {
        return this.binding.searchInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Back clears the input and leaves search mode. Pressing search again then needs fresh
        // text.
        if (id == R.id.search_back) {
            this.binding.searchInput.setText("");
            this.searchMode = false;
        } else if (id == R.id.search_button) {
            // Blank input shows the hint toast and returns before the keyboard or the children
            // change, so the current list stays.
            if (TextUtils.isEmpty(this.binding.searchInput.getText().toString())) {
                showToastRes(R.string.search_hint);
                return;
            } else if (!this.searchMode) {
                this.searchMode = true;
            }
        }
        // The back control is visible only in search mode. Clicks handled only by super also reach
        // here and re-run switchFragment.
        if (this.searchMode) {
            this.binding.searchBack.setVisibility(View.VISIBLE);
        } else {
            this.binding.searchBack.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // Runs even when the mode is unchanged. A repeated search re-shows the search child, and
        // addOrShowFragment re-inits its key.
        switchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FragmentInviteBinding.bind(this.rootView);
        this.binding.searchBack.setOnClickListener(this);
        this.binding.searchButton.setOnClickListener(this);
        // The arguments must exist and carry the detail under the class's simple name. Share reads
        // it without a null check.
        this.questionDetail = (QuestionsDetailEntity) getArguments().getParcelable(QuestionsDetailEntity.class.getSimpleName());
        // searchMode is still false here, so the normal list is added first.
        switchFragment();
        this.binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> hideKeyboardOnCollapse(appBarLayout, i));
        this.binding.searchInput.setHint("搜索光环用户");
        // Input is capped at 12 characters, with a toast when the cap is hit.
        TextHelper.limitTextLength(this.binding.searchInput, 12, () -> showMaxLengthToast());
        this.binding.searchInput.setOnEditorActionListener((textView, i, keyEvent) -> onSearchEditorAction(textView, i, keyEvent));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(3);
        }
    }

    /**
     * Returns the existing child for the tag, or a newly added one. If creation throws, the error
     * is printed and null is returned, leaving only the earlier hides in the transaction.
     */
    public final <T extends Fragment> T addOrShowFragment(FragmentTransaction transaction, Class<T> tClass, String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        try {
            if (fragment != null) {
                transaction.show(fragment);
                // Reused search children are not recreated, so this call lets them pick up new
                // search text.
                if ((fragment instanceof QuestionsInviteFragment) && SEARCH_TAG.equals(tag)) {
                    QuestionsInviteFragment inviteFragment = (QuestionsInviteFragment) fragment;
                    inviteFragment.initSearchKey();
                }
            } else {
                // The new child receives this host's arguments. For the search child they also
                // carry the current input under "inviteSearchKey".
                Bundle bundle = getArguments();
                if (SEARCH_TAG.equals(tag)) {
                    bundle.putString("inviteSearchKey", getSearchText());
                }
                // newInstance needs a public no-argument constructor. A failure is caught below.
                fragment = tClass.newInstance();
                fragment.setArguments(bundle);
                transaction.add(R.id.layout_fragment_content, fragment, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) fragment;
    }

    public final void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding every child first leaves only the chosen tag visible.
        hideChildFragments(transaction);
        if (this.searchMode) {
            addOrShowFragment(transaction, QuestionsInviteFragment.class, SEARCH_TAG);
        } else {
            addOrShowFragment(transaction, QuestionsInviteFragment.class, "INVITE_NORMAL_TAG");
        }
        // Allowing state loss keeps the commit from throwing when switching after the state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private void hideKeyboardOnCollapse(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully collapsed means the offset equals minus the scroll range. For example, a range of
        // 300 and an offset of -300 hide the keyboard.
        if (appBarLayout.getTotalScrollRange() == (-verticalOffset)) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    private void showMaxLengthToast() {
        ToastUtils.showToast(this.binding.searchInput.getContext(), "最多输入12个字");
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // An editor action id of 3 clicks the search button, routing through onClick. Either way
        // the event is reported as not consumed.
        if (actionId == 3) {
            this.binding.searchButton.performClick();
            return false;
        }
        return false;
    }
}
