/*
 * Adapts the shared search screen for Bravimex. It holds a BravimexSearchViewModel and pushes
 * every accepted keyword into it. It uses SearchHistoryRepository as the history store and
 * switches between a default fragment and a result list fragment. search() sends each request by
 * SearchType to auto search, history or typed input, with the dispatching flag set around the
 * call. Typed input is trimmed and ignored when it repeats the current key while results are
 * shown. A non-empty key is saved to history; an empty one triggers a toast.
 */
package com.gh.gamecenter.bravimex.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.DisplayType;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import search.SearchDefaultFragment;

import bravimex.search.BravimexSearchListFragment;
import bravimex.search.BravimexSearchViewModel;
import bravimex.search.SearchHistoryRepository;

import app.assist.SearchHistoryStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BravimexSearchActivity extends SearchActivity {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned in onCreate. The search methods dereference it, so they must not run before
     * onCreate.
     */
    public BravimexSearchViewModel viewModel;

    /**
     * createIntent builds an explicit intent for this activity with no extras.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            return new Intent(context, BravimexSearchActivity.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = ViewModelProviders.of(this, null).get(BravimexSearchViewModel.class);
    }

    @Override
    public void showDisplayType(@NotNull DisplayType displayType) {
        FragmentTransaction transaction;
        // Only DEFAULT shows the default fragment. GAME_DETAIL, GAME_DIGEST and any other type
        // show the result list.
        switch (displayType) {
            case DEFAULT: {
                String name = SearchDefaultFragment.class.getName();
                transaction = showFragment(name, DefaultSearchFactory.INSTANCE, null);
                break;
            }
            default: {
                String name = BravimexSearchListFragment.class.getName();
                transaction = showFragment(name, SearchResultFactory.INSTANCE, null);
                break;
            }
        }
        // The display type is recorded before the commit. commitAllowingStateLoss lets the switch
        // happen even after the activity state has been saved.
        setDisplayType(displayType);
        transaction.commitAllowingStateLoss();
    }

    @Override
    @NotNull
    public SearchHistoryStore createPresenter() {
        return new SearchHistoryRepository();
    }

    @Override
    public void search(@NotNull SearchType searchType, @Nullable String keyword) {
        setSearchType(searchType);
        setDispatching(true);
        // AUTO and HISTORY use the keyword passed in. Every other type reads the edit text
        // instead.
        switch (searchType) {
            case AUTO:
                searchAuto(keyword);
                break;
            case HISTORY:
                searchHistory(keyword);
                break;
            default:
                searchByInput();
                break;
        }
        setDispatching(false);
    }

    public final void searchByInput() {
        String keyword = getSearchEt().getText().toString().trim();
        // Example: with the key already "abc" and results shown, submitting "abc " trims to "abc"
        // and does nothing. A different keyword, or any other display type, lets the search run.
        if (!TextUtils.equals(keyword, getSearchKey()) || getDisplayType() != DisplayType.GAME_DETAIL) {
            setSearchKey(keyword);
            if (!TextUtils.isEmpty(getSearchKey())) {
                this.viewModel.setSearchKey(getSearchKey());
                SearchHistoryStore presenter = getPresenter();
                presenter.addItem(getSearchKey());
                showDisplayType(DisplayType.GAME_DETAIL);
                return;
            }
            // Reached when the trimmed text is empty, such as input made only of spaces; nothing
            // is searched or saved.
            showToast("请先输入游戏名再搜索~");
        }
    }

    @Override
    public void searchHistory(@Nullable String keyword) {
        setSearchKey(keyword);
        getSearchEt().setText(keyword);
        // Moves the cursor to the end of the keyword just filled in.
        getSearchEt().setSelection(getSearchEt().getText().length());
        this.viewModel.setSearchKey(getSearchKey());
        showDisplayType(DisplayType.GAME_DETAIL);
    }

    @Override
    public void searchAuto(@Nullable String keyword) {
        setSearchKey(keyword);
        // Shows the digest view before updating the view model. Unlike typed input, it adds
        // nothing to history.
        showDisplayType(DisplayType.GAME_DIGEST);
        this.viewModel.setSearchKey(getSearchKey());
    }
}
