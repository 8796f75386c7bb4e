/*
 * Hosts the help Q&A screen: a search bar above a container that shows either a category child
 * fragment or a content child fragment, switching between them one child-fragment transaction at a
 * time. onCreate reads the arguments, builds the shared HelpContainerViewModel, picks the starting
 * child, and wires up the search input, the clear button and the retry view. The view model's
 * qaConfig pair decides which of the content, no-connection and no-data layouts is visible, and
 * network-regained events ask the view model to reload. A non-empty search switches to the content
 * child, first pushing the new key into an existing content child.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.feedback.databinding.FragmentHelpContaierBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;
import resource.Status;

import keyboard.KeyboardUtils;

public final class HelpContainerFragment extends ToolbarFragment {

    /**
     * Assigned in onCreate from rootView; the listeners and the qaConfig observer all reach their
     * views through it.
     */
    public FragmentHelpContaierBinding binding;
    public HelpContainerViewModel viewModel;

    /**
     * Set by switchChildFragment(true) to the category child that was shown or newly added.
     */
    public HelpQaCategoryFragment categoryFragment;
    /**
     * Toolbar title from the navigationTitle argument, empty when absent; it is also passed to a
     * newly created content child.
     */
    @NotNull
    public String navigationTitle = "";

    /**
     * Null until the first switch to the content child; performSearch uses it to push a new key
     * into that existing instance.
     */
    @Nullable
    public HelpContentFragment contentFragment;

    @Override
    public int getLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_help_contaier;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Posts to the EditText so the hint and text colors are resolved again through
        // requireContext() when the runnable runs, and the input follows the new mode.
        EditText editText = binding.searchInput;
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setHintTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_instance, HelpContainerFragment.this.requireContext()));
                editText.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_primary, HelpContainerFragment.this.requireContext()));
            }
        });
    }

    /**
     * Looks up a child by a tag made of the class name plus the flag: HelpContentFragment with
     * false gives the tag HelpContentFragmentfalse. A found child is only shown on ft, so its
     * arguments stay as they were when it was created. Otherwise a new child is created by
     * reflection, given its arguments, and added to searchResultContainer under that tag.
     */
    public final <T extends Fragment> T createOrShowFragment(FragmentTransaction ft, Class<T> fragmentClass, boolean isCategoryFragment) {
        String qaCategoryFragmentKeyName = fragmentClass.getSimpleName() + isCategoryFragment;
        Fragment tempFragment = getChildFragmentManager().findFragmentByTag(qaCategoryFragmentKeyName);
        try {
            if (tempFragment != null) {
                ft.show(tempFragment);
            } else {
                // newInstance needs a public no-argument constructor. If it throws, the trace is
                // printed, tempFragment stays null, and requireNonNull below throws
                // NullPointerException.
                tempFragment = fragmentClass.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("qaId", viewModel.getQaId());
                bundle.putString("qaCollectionId", viewModel.getQaCollectionId());
                bundle.putString("category_id", getArguments() != null ? getArguments().getString("category_id") : null);
                bundle.putBoolean("my_related_qa", getArguments() != null ? getArguments().getBoolean("my_related_qa") : false);

                // Only the content child receives the current search text and the title; the
                // category child gets the ids alone.
                if (!isCategoryFragment) {
                    bundle.putString("searchKey", binding.searchInput.getText().toString());
                    bundle.putString("navigationTitle", navigationTitle);
                }

                tempFragment.setArguments(bundle);
                ft.add(com.gh.gamecenter.R.id.searchResultContainer, tempFragment, qaCategoryFragmentKeyName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) Objects.requireNonNull(tempFragment);
    }

    /**
     * Hides the children and shows or adds the chosen one on a single transaction, so the switch
     * commits as one step. commitAllowingStateLoss commits even after state is saved, but the
     * change can then be missing after a restore.
     */
    public final void switchChildFragment(boolean isCategoryFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideChildFragments(ft);
        if (isCategoryFragment) {
            categoryFragment = createOrShowFragment(ft, HelpQaCategoryFragment.class, isCategoryFragment);
        } else {
            contentFragment = createOrShowFragment(ft, HelpContentFragment.class, isCategoryFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("navigationTitle") : null;
        navigationTitle = title == null ? "" : title;
        if (navigationTitle.length() > 0) {
            setToolbarTitle(navigationTitle);
        }

        // Each argument comes from a fresh getArguments() call. A missing bundle gives null ids
        // and false for my_related_qa.
        arguments = getArguments();
        String qaCollectionId = arguments != null ? arguments.getString("qaCollectionId") : null;
        arguments = getArguments();
        String qaId = arguments != null ? arguments.getString("qaId") : null;
        arguments = getArguments();
        String categoryId = arguments != null ? arguments.getString("category_id") : null;
        arguments = getArguments();
        final boolean isMyRelatedQa = arguments != null ? arguments.getBoolean("my_related_qa") : false;

        // The factory passes qaId and qaCollectionId to the view model, whose constructor starts
        // loading. ViewModelProviders keeps one instance per fragment while it is retained, so the
        // factory builds it only once.
        HelpContainerViewModel.Factory factory = new HelpContainerViewModel.Factory(ApplicationDelegate.getApplication(), qaId, qaCollectionId);
        viewModel = ViewModelProviders.of(this, factory).get(HelpContainerViewModel.class);
        // LiveData delivers only to started owners, so this observer runs after binding is
        // assigned below. A null pair comes from a failed config request and shows the
        // no-connection view. If first is true, the content is shown and second shows or hides the
        // search bar. If first is false, the no-data view appears with the deleted-content hint
        // and a toast.
        viewModel.getQaConfig().observe(this, config -> {
            if (config == null) {
                binding.noDataLayout.getRoot().setVisibility(View.GONE);
                binding.noConnectionLayout.getRoot().setVisibility(View.VISIBLE);
                binding.contentContainer.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(config.getFirst(), true)) {
                binding.searchContainer.setVisibility(Intrinsics.areEqual(config.getSecond(), true) ? View.VISIBLE : View.GONE);
                binding.noConnectionLayout.getRoot().setVisibility(View.GONE);
                binding.noDataLayout.getRoot().setVisibility(View.GONE);
                binding.contentContainer.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
                binding.noConnectionLayout.getRoot().setVisibility(View.GONE);
                binding.contentContainer.setVisibility(View.GONE);
                ((TextView) binding.noDataLayout.getRoot().findViewById(R.id.reuseNoneDataTv)).setText(R.string.content_delete_hint);
                showToastRes(R.string.comment_failed_unable);
            }
        });
        binding = FragmentHelpContaierBinding.bind(rootView);
        // The category child is the starting view only when qaId and category_id are both null or
        // empty and my_related_qa is false. For example, qaId null, category_id null and false
        // give the category child, while any non-empty qaId gives the content child.
        final boolean needSwitchToQACategoryFragment = (qaId == null || qaId.length() == 0) && (categoryId == null || categoryId.length() == 0) && !isMyRelatedQa;
        switchChildFragment(needSwitchToQACategoryFragment);
        // The watcher receives the starting flag and this fragment.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(needSwitchToQACategoryFragment, this));
        // The filter is built with a limit of 50 and the message to show when that limit is
        // reached.
        binding.searchInput.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(50, "最多输入50个字")});
        binding.searchView.setOnClickListener((it) -> {
            performSearch();
        });
        binding.clearButton.setOnClickListener((it) -> {
            binding.searchInput.setText("");
        });
        // Action id 3 runs the same search as tapping searchView; returning false leaves the
        // default editor-action handling in place.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                performSearch();
            }

            return false;
        });
        // Retry shows the content container again and reruns loadInitialData; a new qaConfig value
        // then resets the layouts through the observer above.
        binding.noConnectionLayout.getRoot().setOnClickListener((it) -> {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.noConnectionLayout.getRoot().setVisibility(View.GONE);
            viewModel.loadInitialData();
        });
    }

    /**
     * When the network comes back, the data is reloaded if the category list last failed or no
     * config has been posted. In category or collection mode qaConfig is never posted, so its
     * value stays null and every connected event reloads.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(@NotNull EBNetworkState busNetworkState) {
        if (busNetworkState.isNetworkConnected()) {
            Resource<?> categoryResource = viewModel.getCategoryList().getValue();
            if ((categoryResource != null ? categoryResource.status : null) == Status.ERROR) {
                viewModel.loadInitialData();
                return;
            }

            if (viewModel.getQaConfig().getValue() == null) {
                viewModel.loadInitialData();
            }
        }

    }

    /**
     * An empty key only shows a toast. Any other key updates or creates the content child, shows
     * it, and hides the keyboard.
     */
    public final void performSearch() {
        String search_key = binding.searchInput.getText().toString();
        String searchLabel;
        if (search_key.length() == 0) {
            showToast("请输入关键词搜索");
        } else {
            // An existing content fragment keeps its creation arguments, so the new key is pushed
            // to it directly (and its list reloaded) before it is shown again.
            if (contentFragment != null && contentFragment != null) {
                contentFragment.updateSearchKey(search_key);
            }

            // A content child created here gets the current text as its searchKey argument.
            switchChildFragment(false);
            KeyboardUtils.hideKeyboard(getActivity());
            String currentQaId = viewModel.getQaId();
            if (!(currentQaId == null || currentQaId.length() == 0)) {
                searchLabel = this.navigationTitle + '+' + search_key;
            } else {
                String currentCollectionId = viewModel.getQaCollectionId();
                if (!(currentCollectionId == null || currentCollectionId.length() == 0)) {
                    searchLabel = this.navigationTitle + '+' + search_key;
                }
            }
        }

        String qaId = viewModel.getQaId();
        if (qaId == null || qaId.length() == 0) {
            viewModel.getQaCollectionId();
        }
    }

    /**
     * Static forwarders let code that holds a fragment reference switch children or reach binding
     * and contentFragment.
     */
    public static final void toggleChildFragment(HelpContainerFragment $this, boolean isCategoryFragment) {
        $this.switchChildFragment(isCategoryFragment);
    }

    public static final FragmentHelpContaierBinding getBinding(HelpContainerFragment $this) {
        return $this.binding;
    }

    public static final HelpContentFragment getContentFragment(HelpContainerFragment $this) {
        return $this.contentFragment;
    }

}
