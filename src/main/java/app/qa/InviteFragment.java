/*
 * Hosts the invite screen: a search box above a content area that holds one child
 * QuestionsInviteFragment, under either NORMAL_TAG or SEARCH_TAG. The searching flag picks the
 * tag. onClick sets it when the search button is pressed with a non-empty keyword and clears it on
 * the back button, then calls updateFragments. onCreate binds the layout, reads the question
 * detail from the arguments, shows the first child and wires the search box. The share menu item
 * builds a share from the question, with a default for each missing image, user name or
 * description.
 */
package app.qa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentInviteBinding;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.Nullable;

import app.tracking.ShareHelper;

import app.tracking.TextHelper;

import account.UserSession;

import app.fragment.tabs.ToolbarHostFragment;

import keyboard.KeyboardUtils;

import app.utils.ToastUtils2;

public class InviteFragment extends ToolbarHostFragment {

    /**
     * These tags are how showTabFragment finds an existing child to reuse instead of creating a
     * new one.
     */
    public static final String NORMAL_TAG = "INVITE_NORMAL_TAG";
    public static final String SEARCH_TAG = "INVITE_SEARCH_TAG";

    public FragmentInviteBinding binding;
    public QuestionsDetailEntity questionDetail;
    /**
     * Becomes true after a search with a non-empty keyword and false after the back button. It
     * chooses the child tag and whether the back button shows.
     */
    public boolean searching;


    /**
     * The offset equals minus the total scroll range only when the app bar is fully collapsed. For
     * example, with a range of 300, an offset of -300 hides the keyboard.
     */
    private void onAppBarOffset(AppBarLayout appBar, int offset) {
        if (appBar.getTotalScrollRange() == -offset) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Called by the length limiter when input goes past the 12 characters set in onCreate.
     */
    private void showMaxLengthToast() {
        ToastUtils2.showToast(binding.searchInput.getContext(), "最多输入12个字");
    }

    /**
     * Routes the keyboard's search action through the search button's click, so both follow the
     * same path in onClick. Returning false leaves the event to normal handling as well.
     */
    private boolean onSearchEditorAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            binding.searchButton.performClick();
        }
        return false;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_invite_share) {
            String image;
            // Uses the question's first image, or the default share logo when there are none.
            if (questionDetail.getImages().size() > 0) {
                image = questionDetail.getImages().get(0);
            } else {
                image = getString(R.string.share_ghzs_logo);
            }
            String name;
            // Falls back to a fixed name when no user is logged in.
            if (UserSession.getInstance().getUserInfo() != null) {
                name = UserSession.getInstance().getUserInfo().getName();
            } else {
                name = "我";
            }
            String description = questionDetail.getDescription();
            if (TextUtils.isEmpty(description)) {
                description = getString(R.string.ask_share_default_summary);
            }
            // The share URL is formatted with the question id and the current user id. Title,
            // image and description come from the fallbacks above.
            ShareHelper.getInstance(getContext()).showShareGridSimple(getActivity(), new View(getContext()),
                    getString(R.string.share_invite_url, questionDetail.getId(), UserSession.getInstance().getUserId()),
                    image, getString(R.string.ask_share_invite_title, name, questionDetail.getTitle()),
                    description, ShareHelper.ShareType.askInvite, questionDetail.getId());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSubtitle("邀请回答");
        setMenuRes(R.menu.menu_question_invite);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the soft keyboard hidden when the screen opens, until the user taps the search
        // box.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A search with an empty keyword shows a hint and returns before any visibility or
        // fragment change. Clicks on views other than back and search leave searching as it is but
        // still refresh the children below.
        if (id != R.id.search_back) {
            if (id == com.gh.gamecenter.R.id.search_button) {
                String keyword = binding.searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    showToastRes(R.string.search_hint);
                    return;
                } else if (!searching) {
                    searching = true;
                }
            }
        } else {
            binding.searchInput.setText("");
            searching = false;
        }

        // The back button shows only in search mode, so it is the way out of a search.
        if (searching) {
            binding.searchBack.setVisibility(View.VISIBLE);
        } else {
            binding.searchBack.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(getActivity());
        updateFragments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentInviteBinding.bind(contentView);
        binding.searchBack.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        // Expects the question detail as a parcelable in the arguments, keyed by the entity's
        // simple class name.
        questionDetail = getArguments().getParcelable(QuestionsDetailEntity.class.getSimpleName());
        // searching is still false here, so the first child shown is the normal one.
        updateFragments();

        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffset);

        binding.searchInput.setHint("搜索光环用户");

        TextHelper.limitTextLength(binding.searchInput, 12, this::showMaxLengthToast);

        binding.searchInput.setOnEditorActionListener(this::onSearchEditorAction);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Fragment> T showTabFragment(FragmentTransaction transaction, Class<T> c,
                                                   String tag) {
        // An existing child with this tag is shown again, and a search child is told to reload its
        // key. Otherwise a new child is made by reflection and added under the tag.
        T tabFragment = (T) getChildFragmentManager().findFragmentByTag(tag);
        try {
            if (tabFragment != null) {
                transaction.show(tabFragment);
                if (tabFragment instanceof QuestionsInviteFragment) {
                    if (SEARCH_TAG.equals(tag)) {
                        ((QuestionsInviteFragment) tabFragment).loadSearchKey();
                    }
                }
            } else {
                Bundle args = getArguments();
                if (SEARCH_TAG.equals(tag)) {
                    // The key is written into this fragment's own arguments bundle, and that same
                    // bundle object is handed to the new child.
                    args.putString("inviteSearchKey", getSearchText());
                }
                tabFragment = c.newInstance();
                tabFragment.setArguments(args);
                transaction.add(R.id.layout_fragment_content, tabFragment, tag);
            }
        } catch (Exception e) {
            // Errors here, for example from newInstance, are only printed. The method then returns
            // the current value, which is null if the child was never created.
            e.printStackTrace();
        }
        return tabFragment;
    }

    /**
     * Applies removeChildFragments to the transaction, then shows or adds the child for the
     * current mode, all in one commit.
     */
    public final void updateFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        removeChildFragments(transaction);
        if (searching) {
            showTabFragment(transaction, QuestionsInviteFragment.class, SEARCH_TAG);
        } else {
            showTabFragment(transaction, QuestionsInviteFragment.class, NORMAL_TAG);
        }
        // Allowing state loss lets the commit run even after the fragment's state has been saved.
        transaction.commitAllowingStateLoss();
    }

    public String getSearchText() {
        return binding.searchInput.getText().toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_invite;
    }
}
