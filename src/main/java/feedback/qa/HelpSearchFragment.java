/*
 * Hosts the help search screen: an input field, a clear button, a child result fragment, and
 * overlay layouts for no connection and no data. onCreate reads the navigation arguments, gets a
 * HelpSearchViewModel keyed by qaId and qaCollectionId, observes its search state to switch
 * layouts, and attaches a result fragment right away. A search passes the keyword to the current
 * result fragment, then calls replaceResultFragment. That method reuses the fragment tagged with
 * its class name, or creates one seeded with the ids, category, keyword and title. A
 * network-regained event requests the config again only while the state is null.
 */
package feedback.qa;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.fragment.tabs.ToolbarHostFragment;

import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.feedback.databinding.FragmentHelpContaierBinding;

import com.gh.gamecenter.R;

import org.greenrobot.eventbus.Subscribe;

import app.tracking.ExtensionsKt;
import app.tracking.TextHelper;

import app.config3.AppHolder;

import java.util.Objects;

import kotlin.Pair;

import org.greenrobot.eventbus.ThreadMode;

import keyboard.KeyboardUtils;

public final class HelpSearchFragment extends ToolbarHostFragment {
    /**
     * Bound in onCreate from contentView; every handler in this class reads views through it.
     */
    public FragmentHelpContaierBinding mBinding;
    public HelpSearchViewModel mViewModel;
    /**
     * Set by each replaceResultFragment call, and null until the first one.
     */
    public HelpSearchFragment2 resultFragment;
    /**
     * Defaults to "", so the length checks and string building never see null.
     */
    public String navigationTitle = "";

    /**
     * Looks up an existing child by the class's simple name and shows it. Otherwise it creates one
     * through the no-argument constructor and adds it under that tag with arguments built from the
     * current state. If instantiation throws, the exception is printed and fragment stays null, so
     * requireNonNull throws a NullPointerException instead of returning null.
     */
    public final <T extends Fragment> T createOrReuseFragment(FragmentTransaction transaction, Class<T> clazz) {
        String simpleName = clazz.getSimpleName();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(simpleName);

        try {
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = clazz.newInstance();
                Bundle arguments = new Bundle();
                arguments.putString("qaId", mViewModel.getQaId());
                arguments.putString("qaCollectionId", mViewModel.getQaCollectionId());
                arguments.putString("category_id", getArguments() != null ? getArguments().getString("category_id") : null);
                // The keyword is captured only when the fragment is created; a reused fragment
                // receives later keywords through updateSearchKey.
                arguments.putString("searchKey", mBinding.searchInput.getText().toString());
                arguments.putString("navigationTitle", navigationTitle);
                fragment.setArguments(arguments);
                transaction.add(R.id.searchResultContainer, fragment, simpleName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Objects.requireNonNull(fragment);
        return (T) fragment;
    }

    public final void replaceResultFragment() {
        // Removal and the create-or-show step share one transaction. It is committed with state
        // loss allowed, so a call made after the state has been saved does not throw.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        removeChildFragments(beginTransaction);
        resultFragment = createOrReuseFragment(beginTransaction, HelpSearchFragment2.class);
        beginTransaction.commitAllowingStateLoss();
    }

    public final void search() {
        String keyword = mBinding.searchInput.getText().toString();
        // An empty keyword only shows a prompt toast; the result fragment and the keyboard are
        // left as they are.
        if (keyword.length() == 0) {
            showToast("请输入关键词搜索");
        } else {
            // The existing fragment gets the new keyword before the transaction, because its
            // searchKey argument still holds the text from when it was created.
            HelpSearchFragment2 helpSearchFragment2 = resultFragment;
            if (helpSearchFragment2 != null) {
                if (helpSearchFragment2 != null) {
                    helpSearchFragment2.updateSearchKey(keyword);
                }
            }
            replaceResultFragment();
            KeyboardUtils.hideKeyboard(getActivity());
            String qaId = mViewModel.getQaId();
            if (qaId != null && qaId.length() != 0) {
                new StringBuilder().append(navigationTitle).append('+').append(keyword);
            } else {
                String qaCollectionId = mViewModel.getQaCollectionId();
                if (qaCollectionId != null && qaCollectionId.length() != 0) {
                    new StringBuilder().append(navigationTitle).append('+').append(keyword);
                }
            }
        }
        String qaId = mViewModel.getQaId();
        if (qaId == null || qaId.length() == 0) {
            mViewModel.getQaCollectionId();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_contaier;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        final EditText editText = mBinding.searchInput;
        final HelpSearchFragment helpSearchFragment = this;
        // The colour changes are posted to the field's message queue, so they run on a later
        // main-thread pass rather than inside this callback.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setHintTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_291, helpSearchFragment.requireContext()));
                editText.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_300, helpSearchFragment.requireContext()));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String string;
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a missing title both give "", and the subtitle is set
        // only for a non-empty title.
        this.navigationTitle = (getArguments() == null || (string = getArguments().getString("navigationTitle")) == null) ? "" : string;
        if (navigationTitle.length() > 0) {
            setSubtitle(this.navigationTitle);
        }
        String qaId = null;
        String qaCollectionId = getArguments() == null ? null : getArguments().getString("qaCollectionId");
        if (getArguments() != null) {
            qaId = getArguments().getString("qaId");
        }
        Application application = AppHolder.getApplication();
        // The factory passes both ids into the view model's constructor, which starts the config
        // request itself. ViewModelProviders returns the same instance for this fragment across
        // configuration changes, so the request is not repeated on rotation.
        HelpSearchViewModel viewModel = ViewModelProviders.of(this, new HelpSearchViewModel.Factory(application, qaId, qaCollectionId)).get(HelpSearchViewModel.class);
        this.mViewModel = viewModel;
        final HelpSearchFragment helpSearchFragment = this;
        viewModel.getSearchState().observe(this, state -> HelpSearchFragment.onSearchStateChanged(helpSearchFragment, state));
        // The binding must exist before replaceResultFragment runs, because that method reads the
        // input field's text into the new fragment's arguments.
        mBinding = FragmentHelpContaierBinding.bind(this.contentView);
        replaceResultFragment();
        mBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Empty text, whether deleted or cleared with the button, resets the result
                // fragment's key to "" and hides the clear button; any other text shows the
                // button.
                if ((text == null || text.length() == 0 ? 1 : 0) != 0) {
                    if (HelpSearchFragment.this.resultFragment != null) {
                        HelpSearchFragment2 resultFragment = HelpSearchFragment.this.resultFragment;
                        if (resultFragment != null) {
                            resultFragment.updateSearchKey("");
                        }
                    }
                    HelpSearchFragment.this.mBinding.clearButton.setVisibility(View.GONE);
                    return;
                }
                HelpSearchFragment.this.mBinding.clearButton.setVisibility(View.VISIBLE);
            }
        });
        // Input is limited to 50 characters, and the filter carries the message used when input
        // goes past that limit.
        mBinding.searchInput.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(50, "最多输入50个字")});
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpSearchFragment.onSearchClick(HelpSearchFragment.this, view);
            }
        });
        mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpSearchFragment.onClearClick(HelpSearchFragment.this, view);
            }
        });
        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return HelpSearchFragment.onSearchAction(HelpSearchFragment.this, textView, actionId, keyEvent);
            }
        });
        mBinding.noConnectionLayout.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpSearchFragment.onRetryClick(HelpSearchFragment.this, view);
            }
        });
    }

    // state: null when the config request failed, first = QA active, second = search enabled
    public static final void onSearchStateChanged(HelpSearchFragment fragment, Pair<Boolean, Boolean> state) {
        // A null state shows only the no-connection layout. A true first value shows the content,
        // with the search bar visible only when the second value is also true. Anything else shows
        // the no-data layout with a fixed message and a toast. Objects.equals treats a null
        // Boolean the same as false.
        if (state == null) {
            fragment.mBinding.noDataLayout.getRoot().setVisibility(View.GONE);
            fragment.mBinding.noConnectionLayout.getRoot().setVisibility(View.VISIBLE);
            fragment.mBinding.contentContainer.setVisibility(View.GONE);
        } else if (Objects.equals(state.getFirst(), Boolean.TRUE)) {
            FragmentHelpContaierBinding binding = fragment.mBinding;
            binding.searchContainer.setVisibility(Objects.equals(state.getSecond(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            fragment.mBinding.noConnectionLayout.getRoot().setVisibility(View.GONE);
            fragment.mBinding.noDataLayout.getRoot().setVisibility(View.GONE);
            fragment.mBinding.contentContainer.setVisibility(View.VISIBLE);
        } else {
            fragment.mBinding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
            fragment.mBinding.noConnectionLayout.getRoot().setVisibility(View.GONE);
            fragment.mBinding.contentContainer.setVisibility(View.GONE);
            ((TextView) fragment.mBinding.noDataLayout.getRoot().findViewById(R.id.textMessage)).setText(R.string.not_collect_help_tip);
            fragment.showToastRes(R.string.not_collect_help);
        }
    }

    public static final void onSearchClick(HelpSearchFragment fragment, View view) {
        fragment.search();
    }

    public static final void onClearClick(HelpSearchFragment fragment, View view) {
        fragment.mBinding.searchInput.setText("");
    }

    public static final boolean onSearchAction(HelpSearchFragment fragment, TextView textView, int actionId, KeyEvent keyEvent) {
        // Only action id 3, EditorInfo.IME_ACTION_SEARCH, starts a search, and both paths return
        // false.
        if (actionId != 3) {
            return false;
        }
        fragment.search();
        return false;
    }

    public static final void onRetryClick(HelpSearchFragment fragment, View view) {
        // The content is shown again before the request, and its result arrives later through the
        // observed state. With an empty qaId, fetchConfigIfNeeded makes no request, so this view
        // stays as set here.
        fragment.mBinding.contentContainer.setVisibility(View.VISIBLE);
        fragment.mBinding.noConnectionLayout.getRoot().setVisibility(View.GONE);
        fragment.mViewModel.fetchConfigIfNeeded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBNetworkState busNetworkState) {
        // Disconnect events are ignored, as are events that arrive while a state is present. A
        // null state means either no response yet or a failed request, and in both cases the
        // config is requested again.
        if (!busNetworkState.isNetworkConnected() || this.mViewModel.getSearchState().getValue() != null) {
            return;
        }
        this.mViewModel.fetchConfigIfNeeded();
    }
}
