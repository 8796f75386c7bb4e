/*
 * Places a search bar above one child fragment that takes the content area: DorsaniaNewFragment
 * when isSearching is false and DorsaniaSearchFragment2 when it is true. Taps on search, clear or
 * the keyboard's search action update isSearching and then rebuild the child transaction.
 * Pull-to-refresh goes to whichever child is current, and works only while the app bar is fully
 * expanded. Bus events hide, show or expand the app bar, and updateTouchState blocks the expand
 * while a finger is down.
 */
package dorsania;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentDorsania1Binding;
import com.google.android.material.appbar.AppBarLayout;

import app.fragment.tabs.BaseListFragment;
import keyboard.KeyboardUtils;
import app.utils.ToastUtils2;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the search bar and swaps between DorsaniaNewFragment when idle and DorsaniaSearchFragment2 while
 * searching, both shown in layout_fragment_content.
 */
public class DorsaniaSearchFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Event type that asks the app bar to expand, checked in onEventMainThread.
     */
    public static final String OPEN_DORSANIA_APPBAR_EVENT = "open_dorsania_appbar";
    private FragmentDorsania1Binding binding;
    /**
     * Last child returned by showFragment for each mode; onRefresh picks one by isSearching.
     */
    private DorsaniaSearchFragment2 searchFragment;
    private DorsaniaNewFragment defaultFragment;
    private boolean isSearching;
    /**
     * True between ACTION_DOWN and ACTION_UP, as reported through updateTouchState.
     */
    private boolean isTouching;

    @Override
    public void onRefresh() {
        // Goes to the child of the current mode, so refresh re-runs the search or reloads the
        // default list.
        if (isSearching) {
            searchFragment.onRefresh();
        } else {
            defaultFragment.onRefresh();
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.ui_surface);
        ExtensionsKt.setBackgroundColorRes(binding.searchBar.getRoot(), R.color.ui_surface);
        binding.searchBar.searchContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.actionbar_search_bg));
        binding.searchBar.etSearch.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.text_instance));
        binding.searchBar.etSearch.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
        binding.searchBar.searchIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.toolbar_search_icon));
        binding.searchBar.clearIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_bar_clear));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.searchBar.etSearch.setTextCursorDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.cursor_color));
        }
    }

    /**
     * Looks the child up by its simple class name as tag. An existing child is shown, and a
     * DorsaniaSearchFragment2 is also reloaded for the new text. A new child is made by
     * reflection, which needs a public no-argument constructor. If an exception is caught, it is
     * printed and the value returned may be null, which the caller then stores.
     */
    private <T extends Fragment> T showFragment(FragmentTransaction transaction, Class<T> fragment) {
        Fragment searchedFragment = getChildFragmentManager().findFragmentByTag(fragment.getSimpleName());
        try {
            if (searchedFragment != null) {
                transaction.show(searchedFragment);
                if (searchedFragment instanceof DorsaniaSearchFragment2) {
                    ((DorsaniaSearchFragment2) searchedFragment).reload();
                }
            } else {
                searchedFragment = fragment.newInstance();
                transaction.add(R.id.layout_fragment_content, searchedFragment, fragment.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) searchedFragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clear leaves search mode and empties the text. The code below then hides the clear icon
        // and returns to the default child.
        if (v == binding.searchBar.clearIcon) {
            isSearching = false;
            binding.searchBar.etSearch.setText("");
        } else if (v == binding.searchBar.searchButton) {
            // Empty text shows a hint and returns early, so the child is not switched. A repeat
            // search with text stays in search mode and still switches, which reloads the results.
            if (TextUtils.isEmpty(binding.searchBar.etSearch.getText().toString())) {
                showToastRes(R.string.search_hint);
                return;
            } else if (!isSearching) {
                isSearching = true;
            }
        }
        // The clear icon is shown only in search mode.
        if (isSearching) {
            binding.searchBar.clearIcon.setVisibility(View.VISIBLE);
        } else {
            binding.searchBar.clearIcon.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(getActivity());
        switchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentDorsania1Binding.bind(contentView);
        binding.dorsaniaRefresh.setColorSchemeResources(R.color.primary_theme);
        binding.dorsaniaRefresh.setOnRefreshListener(this);
        // Refresh starts disabled; onOffsetChanged enables it once the app bar reports an offset
        // of 0.
        binding.dorsaniaRefresh.setEnabled(false);

        binding.searchBar.clearIcon.setOnClickListener(this);
        binding.searchBar.searchButton.setOnClickListener(this);

        // isSearching starts false, so the first child shown is DorsaniaNewFragment.
        switchFragment();

        binding.dorsaniaAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
        binding.searchBar.etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        TextHelper.limitTextLength(binding.searchBar.etSearch, 50, () -> showMaxLengthToast());
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded; only then can a pull start a
        // refresh.
        if (verticalOffset == 0) {
            binding.dorsaniaRefresh.setEnabled(true);
        } else {
            binding.dorsaniaRefresh.setEnabled(false);
        }

        // Fully collapsed when the offset equals minus the scroll range, e.g. range 150 and offset
        // -150.
        if (appBarLayout.getTotalScrollRange() == -verticalOffset) {
            // 完全折叠时收起软键盘
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search action goes through the same click path as the search button.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.searchBar.searchButton.performClick();
        }
        // Returning false leaves the editor's default action handling in place.
        return false;
    }

    private void showMaxLengthToast() {
        ToastUtils2.showToast(binding.searchBar.etSearch.getContext(), "最多输入50个字");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusBean) {
        // "openPage" hides the app bar and locks refresh; "closePage" restores both. The expand
        // request is ignored while the user is touching.
        if ("openPage".equals(eventBusBean.getType())) {
            binding.dorsaniaAppBar.setVisibility(View.GONE);
            binding.dorsaniaRefresh.setEnabled(false);
        } else if ("closePage".equals(eventBusBean.getType())) {
            binding.dorsaniaAppBar.setVisibility(View.VISIBLE);
            binding.dorsaniaRefresh.setEnabled(true);
        } else if (DorsaniaSearchFragment.OPEN_DORSANIA_APPBAR_EVENT.equals(eventBusBean.getType()) && !isTouching) {
            binding.dorsaniaAppBar.setExpanded(true, true);
        }
    }

    public void updateTouchState(MotionEvent event) {
        // Only down and up change the flag; other actions leave it as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                break;
        }
    }

    private void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The commit holds the removal and the show or add of the chosen child together.
        removeChildFragments(transaction);
        if (isSearching) {
            searchFragment = showFragment(transaction, DorsaniaSearchFragment2.class);
        } else {
            defaultFragment = showFragment(transaction, DorsaniaNewFragment.class);
        }
        transaction.commit();
    }

    public void stopRefresh() {
        binding.dorsaniaRefresh.setRefreshing(false);
    }

    public String getSearchText() {
        // Returns an empty string while no binding exists.
        if (binding == null) {
            return "";
        }
        return binding.searchBar.etSearch.getText().toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania1;
    }
}
