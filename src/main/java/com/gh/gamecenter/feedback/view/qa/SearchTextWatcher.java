package com.gh.gamecenter.feedback.view.qa;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the clear button in step with the search text and undoes a search when the text is
 * emptied.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final boolean needSwitchToCategory;
    public final HelpContainerFragment fragment;

    public SearchTextWatcher(boolean needSwitchToCategory, HelpContainerFragment fragment) {
        this.needSwitchToCategory = needSwitchToCategory;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            HelpContainerFragment.getBinding(this.fragment).clearButton.setVisibility(View.VISIBLE);
        } else {
            // When the text is emptied, a category-rooted screen goes back to the category list. A
            // screen opened on content keeps the content fragment and only resets its key to
            // empty.
            if (!this.needSwitchToCategory) {
                if (HelpContainerFragment.getContentFragment(this.fragment) != null) {
                    HelpContentFragment contentFragment = HelpContainerFragment.getContentFragment(this.fragment);
                    if (contentFragment != null) {
                        contentFragment.setSearchKey("");
                    }
                }
            } else {
                HelpContainerFragment.toggleChildFragment(this.fragment, true);
            }

            HelpContainerFragment.getBinding(this.fragment).clearButton.setVisibility(View.GONE);
        }

    }
}
