/*
 * Hosts a search bar above a child-fragment container and switches between a DorsaniaNewFragment
 * list and a DorsaniaSearchFragment results list according to isSearching. Search and back clicks
 * change isSearching first, then showSearchOrNewFragment hides every child and shows or adds the
 * one that matches, so the flag must be set before that call. Pull-to-refresh works only while the
 * app bar is fully expanded, and it goes to whichever child is current. EBReuse events hide,
 * restore or expand the app bar, and isTouching, set through onSearchTouch, blocks an expand
 * request during a touch.
 */
package com.gh.gamecenter.dorsania;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.FragmentDorsania1Binding;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.ThreadMode;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

import zc0.j_2;

public class Dorsania1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * EBReuse type that asks for the app bar to be expanded; it is ignored while isTouching is
     * true.
     */
    public static final String OPEN_APPBAR_TYPE = "open_dorsania_appbar";
    public FragmentDorsania1Binding mBinding;
    public DorsaniaSearchFragment searchFragment;
    public DorsaniaNewFragment newFragment;
    /**
     * Chooses which child fragment is shown. A non-empty search submit sets it to true, and the
     * back button sets it to false.
     */
    public boolean isSearching;
    /**
     * True between an ACTION_DOWN and an ACTION_UP passed to onSearchTouch. Other actions, such as
     * ACTION_CANCEL, leave it unchanged.
     */
    public boolean isTouching;

    @Override
    public int getLayoutId() {
        return com.gh.gamecenter.R.layout.fragment_dorsania1;
    }

    /**
     * Refresh is allowed only at offset 0, when the app bar is fully expanded. When the negated
     * offset equals the total scroll range (for example, range 300 and offset -300), the bar is
     * fully collapsed and the keyboard is hidden.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mBinding.refreshLayout.setEnabled(true);
        } else {
            mBinding.refreshLayout.setEnabled(false);
        }
        if (appBarLayout.getTotalScrollRange() == (-verticalOffset)) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Turns the keyboard's search action into a click on the search button, so both paths run
     * through onClick. Returning false leaves the event unconsumed.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mBinding.searchBar.searchBtn.performClick();
        }
        return false;
    }

    private void showMaxLengthToast() {
        ToastUtils.showToast(mBinding.searchBar.searchInput.getContext(), "最多输入50个字");
    }

    @Override
    public void onCreate(@Nullable Bundle savedBundle) {
        super.onCreate(savedBundle);
        // Binds to the existing rootView instead of inflating, so rootView must already be built
        // from getLayoutId at this point.
        mBinding = FragmentDorsania1Binding.bind(rootView);

        mBinding.refreshLayout.setColorSchemeResources(2131100469);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts disabled; onAppBarOffsetChanged enables it once the app bar reports offset 0.
        mBinding.refreshLayout.setEnabled(false);

        mBinding.searchBar.backBtn.setOnClickListener(this);
        mBinding.searchBar.searchBtn.setOnClickListener(this);
        // isSearching is still false here, so the first child shown is always DorsaniaNewFragment.
        showSearchOrNewFragment();

        mBinding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        mBinding.searchBar.searchInput.setOnEditorActionListener(this::onSearchEditorAction);
        // Caps the input at 50 characters and calls showMaxLengthToast when the cap is hit.
        TextHelper.limitTextLength(mBinding.searchBar.searchInput, 50, this::showMaxLengthToast);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(mBinding.getRoot(), 2131100687);
        ExtensionsKt.setBackgroundColorRes(mBinding.searchBar.getRoot(), 2131100687);
        mBinding.searchBar.searchBackground.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.actionbar_search_bg));
        mBinding.searchBar.searchInput.setHintTextColor(ContextCompat.getColor(requireContext(), 2131100632));
        mBinding.searchBar.searchInput.setTextColor(ContextCompat.getColor(requireContext(), 2131100636));
        mBinding.searchBar.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.toolbar_search_icon));
        mBinding.searchBar.backBtn.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_bar_clear));
        // setTextCursorDrawable exists only from API 29, so older devices keep their default
        // cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            mBinding.searchBar.searchInput.setTextCursorDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.cursor_color));
        }
    }

    /**
     * Looks up the child by the class's simple name, which is also the tag used when adding it, so
     * each class has at most one instance here. An existing child is shown, and a search child
     * also reloads its data. Otherwise a new instance is created and added to the content
     * container. If creation throws, the exception is printed and null is returned. Nothing is
     * committed here; the caller commits the transaction.
     */
    public final <T extends Fragment> T findOrAddFragment(FragmentTransaction transaction, Class<T> fClass) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fClass.getSimpleName());
        try {
            if (fragment != null) {
                transaction.show(fragment);
                if (fragment instanceof DorsaniaSearchFragment) {
                    ((DorsaniaSearchFragment) fragment).reloadData();
                }
            } else {
                fragment = fClass.newInstance();
                transaction.add(com.gh.gamecenter.R.id.layout_fragment_content, fragment, fClass.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) fragment;
    }

    public final void showSearchOrNewFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // Hiding every child first leaves only the one chosen below visible.
        hideChildFragments(ft);

        if (isSearching) {
            searchFragment = findOrAddFragment(ft, DorsaniaSearchFragment.class);
        } else {
            newFragment = findOrAddFragment(ft, DorsaniaNewFragment.class);
        }

        // Allowing state loss keeps the commit from throwing after the fragment's state has been
        // saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.gh.gamecenter.R.id.tv_search) {
            // An empty query shows a hint toast and returns before isSearching or the fragments
            // change.
            if (TextUtils.isEmpty(mBinding.searchBar.searchInput.getText().toString())) {
                showToastRes(com.gh.gamecenter.R.string.search_hint);
                return;
            }
            if (!isSearching) {
                isSearching = true;
            }
        } else if (id == com.gh.gamecenter.R.id.tv_back) {
            isSearching = false;
            mBinding.searchBar.searchInput.setText("");
        }
        // The back button shows only in search mode, because its job is to return to the new list.
        if (isSearching) {
            mBinding.searchBar.backBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchBar.backBtn.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(getActivity());
        showSearchOrNewFragment();
    }

    @Override
    public void onRefresh() {
        // Forwards the refresh to the child field that matches the current mode, as last assigned
        // by showSearchOrNewFragment.
        if (isSearching) {
            searchFragment.onRefresh();
        } else {
            newFragment.onRefresh();
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // openPage hides the app bar and disables refresh; closePage restores both.
        if ("openPage".equals(event.getType())) {
            mBinding.appbar.setVisibility(View.GONE);
            mBinding.refreshLayout.setEnabled(false);
        } else if ("closePage".equals(event.getType())) {
            mBinding.appbar.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setEnabled(true);
        } else if (OPEN_APPBAR_TYPE.equals(event.getType()) && !isTouching) {
            mBinding.appbar.setExpanded(true, true);
        }
    }

    public String getSearchText() {
        // Returns an empty string before the binding exists, so callers need no null check.
        if (mBinding == null) {
            return "";
        }
        return mBinding.searchBar.searchInput.getText().toString();
    }

    public void onSearchTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                break;
        }
    }

    public void hideRefreshing() {
        mBinding.refreshLayout.setRefreshing(false);
    }
}
