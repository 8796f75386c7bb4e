/*
 * Shows a popup for finding and picking category tags, with three lists: a directory of all
 * categories, fuzzy-search results driven by the search box, and a horizontal list of the tags
 * already selected, with their count. setData flattens the category tree into the candidate list
 * that searches run over, and setSelectedItems refreshes the selected area. User picks reach the
 * owner through SearchCategoryPopListener, by way of the handler objects the lazy adapters are
 * built with. Typing is debounced on a main-looper Handler and each search runs as an RxJava
 * Single kept in a CompositeDisposable; both are cancelled on every edit and on dismiss.
 * refreshResults switches between directory and results and records isSearching, which later
 * selection changes consult.
 */
package com.gh.gamecenter.category2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.databinding.PopSearchCategoryBinding;
import com.gh.gamecenter.entity.CategoryEntity;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.sequences.SequencesKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import me.xdrop.fuzzywuzzy.FuzzySearch;

import me.xdrop.fuzzywuzzy.model.BoundExtractedResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.widget.DrawablePopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 分类搜索提示弹框
 */
public final class SearchCategoryPop extends DrawablePopupWindow {

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a pop by inflating its view binding with the given context's LayoutInflater.
         * height goes to the window, and focusOnShow decides whether showAtLocation focuses the
         * search box or a focus listener tracks the search instead.
         */
        @NotNull
        public final SearchCategoryPop create(@NotNull Context context, int height, boolean focusOnShow, @NotNull String pageId, @NotNull String pageName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pageId, "pageId");
            Intrinsics.checkNotNullParameter(pageName, "pageName");
            PopSearchCategoryBinding binding = PopSearchCategoryBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new SearchCategoryPop(height, focusOnShow, pageId, pageName, binding);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Callbacks to the pop's owner; canSelectMore gates picks from the search results, while the
     * other methods report reset, submit and tag picks.
     */
    public interface SearchCategoryPopListener {
        boolean canSelectMore();

        void onClear();

        void onDismiss();

        void onCategorySelected(@NotNull CategoryV2ViewModel.SelectedTags selected);

        void onSubCategorySelected(@NotNull String parentId, @NotNull String subCategoryId);
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final long FOCUS_DELAY_MS = 200L;
    public static final long SEARCH_DEBOUNCE_MS = 300L;
    /**
     * Null until setListener is called; every reader in this file checks for null first.
     */
    @Nullable
    public SearchCategoryPopListener listener;
    @NotNull
    public final PopSearchCategoryBinding binding;
    @NotNull
    public final String pageId;
    @NotNull
    public final String pageName;
    /**
     * When true, showAtLocation focuses the search box; when false, initViews installs a focus
     * listener that tracks the search instead.
     */
    public final boolean focusSearchOnShow;
    /**
     * Main-looper handler for the debounced search and the delayed keyboard call.
     * removeCallbacksAndMessages(null) is called on it in three places, and each call drops
     * whichever of those tasks is pending.
     */
    @NotNull
    public final Handler handler;
    /**
     * Holds in-flight search subscriptions; clear() disposes them but keeps the container usable,
     * so later searches can still be added.
     */
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Each adapter is created on first access and wired back to this pop through a handler object.
     */
    @NotNull
    public final Lazy directoryAdapter$delegate;
    @NotNull
    public final Lazy resultAdapter$delegate;
    @NotNull
    public final Lazy selectedAdapter$delegate;
    /**
     * Flat list of every child tag, built by setData; null before setData, which queryCategories
     * treats as having no candidates.
     */
    @Nullable
    public List<CategoryV2ViewModel.SelectedTags> categories;
    /**
     * Set only by refreshResults, true while search results are shown; setSelectedItems reads it
     * to rerun the current search.
     */
    public boolean isSearching;

    public SearchCategoryPop(
        int height,
        boolean focusSearchOnShow,
        @NotNull String pageId,
        @NotNull String pageName,
        @NotNull PopSearchCategoryBinding binding) {
        // The pop spans the full width and uses the given height.
        super(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, height);
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.focusSearchOnShow = focusSearchOnShow;
        this.pageId = pageId;
        this.pageName = pageName;
        this.binding = binding;
        this.handler = new Handler(Looper.getMainLooper());
        this.disposables = new CompositeDisposable();
        this.directoryAdapter$delegate = LazyKt.lazy(new Function0() {
            @Override
            @NotNull
            public final CategoryDirectoryAdapter invoke() {
                return new CategoryDirectoryAdapter(new CategoryListenerForwarder(SearchCategoryPop.this));
            }
        });
        this.resultAdapter$delegate = LazyKt.lazy(new Function0() {
            @Override
            @NotNull
            public final SearchCategoryResultsAdapter invoke() {
                return new SearchCategoryResultsAdapter(new CategoryItemSelectHandler(SearchCategoryPop.this));
            }
        });
        this.selectedAdapter$delegate = LazyKt.lazy(new Function0() {
            @Override
            @NotNull
            public final SelectedTagsAdapter invoke() {
                return new SelectedTagsAdapter(new SubCategorySelectHandler(SearchCategoryPop.this));
            }
        });
        // Outside touches dismiss the window. The background is transparent, and being focusable
        // with INPUT_METHOD_NEEDED lets the search box use the soft keyboard.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard appears, so
        // the given height stays fixed.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // initViews runs last because it reads binding and focusSearchOnShow, both assigned above.
        initViews();
    }

    public static final void callClearSearch(SearchCategoryPop pop) {
        pop.clearSearch();
    }

    public static final void callRefreshResults(
        SearchCategoryPop pop,
        boolean searching,
        String query,
        List<CategoryV2ViewModel.SelectedTags> items) {
        pop.refreshResults(searching, query, items);
    }

    /**
     * Static accessors through which CategoryItemSelectHandler, CategoryListenerForwarder and
     * SubCategorySelectHandler read the pop's binding, listener and page identifiers.
     */
    public static final PopSearchCategoryBinding getBinding(SearchCategoryPop pop) {
        return pop.binding;
    }

    public static final SearchCategoryPopListener getListener(SearchCategoryPop pop) {
        return pop.listener;
    }

    public static final String getPageId(SearchCategoryPop pop) {
        return pop.pageId;
    }

    public static final String getPageName(SearchCategoryPop pop) {
        return pop.pageName;
    }

    /**
     * Fuzzy-search key for a tag: its category name, with null mapped to an empty string.
     */
    public static final String getCategoryName(CategoryV2ViewModel.SelectedTags selected) {
        String name = selected.getCategory().getName();
        return name == null ? "" : name;
    }

    public final CategoryDirectoryAdapter getDirectoryAdapter() {
        return (CategoryDirectoryAdapter) this.directoryAdapter$delegate.getValue();
    }

    public final SearchCategoryResultsAdapter getResultAdapter() {
        return (SearchCategoryResultsAdapter) this.resultAdapter$delegate.getValue();
    }

    public final SelectedTagsAdapter getSelectedAdapter() {
        return (SelectedTagsAdapter) this.selectedAdapter$delegate.getValue();
    }

    public static final void hideKeyboard() {
        KeyboardUtils.showSoftInput();
    }

    public final void initViews() {
        this.binding.rvCategory.setLayoutManager(new LinearLayoutManager(this.binding.getRoot().getContext()));
        this.binding.rvCategory.setAdapter(getDirectoryAdapter());
        // Applies the number-only font from assets to the selected-count label.
        this.binding.tvSelectedNumber.setTypeface(Typeface.createFromAsset(this.binding.getRoot().getContext().getAssets(), "fonts/d_din_bold_only_number.ttf"));
        // A tap on the root, outside the content panel, dismisses the pop.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchCategoryPop.onRootClick(SearchCategoryPop.this, view);
            }
        });
        // The empty listener makes clContent consume taps inside the panel, so they don't reach
        // the root's dismissing listener.
        this.binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchCategoryPop.onContentClick(view);
            }
        });
        this.binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchCategoryPop.onResetClick(SearchCategoryPop.this, view);
            }
        });
        this.binding.vSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchCategoryPop.onSubmitClick(SearchCategoryPop.this, view);
            }
        });
        this.binding.searchView.addTextChangedCallback(new Function1<Editable, Unit>() {
            @Override
            public final Unit invoke(final Editable editable) {
                // Each edit first drops any pending debounced search and disposes running
                // searches. Only the last edit within 300 ms reaches search, and an older result
                // can't arrive after a newer edit.
                SearchCategoryPop.this.handler.removeCallbacksAndMessages(null);
                SearchCategoryPop.this.disposables.clear();
                String text = editable != null ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                if (text.length() == 0) {
                    // Empty text leaves search mode at once: mask 6 turns this into
                    // refreshResults(false, "", null), which clears isSearching.
                    SearchCategoryPop.refreshResultsDefault(SearchCategoryPop.this, false, null, null, 6, null);
                } else {
                    SearchCategoryPop.this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            SearchCategoryPop pop = SearchCategoryPop.this;
                            // The text is read from editable when the delayed task runs, not
                            // captured at the time of the edit.
                            String currentText = editable != null ? editable.toString() : null;
                            if (currentText == null) {
                                currentText = "";
                            }
                            SearchCategoryPop.onSearchTextChanged(pop, currentText);
                        }
                    }, 300L);
                }
                return Unit.INSTANCE;
            }
        });
        // The focus listener only tracks search starts; with focusSearchOnShow the box is focused
        // in code, and no listener is installed.
        if (!this.focusSearchOnShow) {
            this.binding.searchView.setEditTextOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    SearchCategoryPop.onSearchFocusChange(SearchCategoryPop.this, view, hasFocus);
                }
            });
        }
    }

    public static final void onRootClick(SearchCategoryPop this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onContentClick(View view) {
    }

    /**
     * Reset only notifies the listener; the pop's own search text and lists are left as they are.
     */
    public static final void onResetClick(SearchCategoryPop this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SearchCategoryPopListener searchCategoryPopListener = this$0.listener;
        if (searchCategoryPopListener != null) {
            searchCategoryPopListener.onClear();
        }
    }

    /**
     * Submit closes the pop and then reports onDismiss; dismiss itself and the root tap do not
     * call the listener.
     */
    public static final void onSubmitClick(SearchCategoryPop this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        SearchCategoryPopListener searchCategoryPopListener = this$0.listener;
        if (searchCategoryPopListener != null) {
            searchCategoryPopListener.onDismiss();
        }
    }

    public static final void onSearchFocusChange(SearchCategoryPop this$0, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Tracks a search start each time the box gains focus; losing focus is ignored.
        if (hasFocus) {
            SensorsBridge.INSTANCE.trackClassificationSearch(this$0.pageId, this$0.pageName);
        }
    }

    public static final void onSearchTextChanged(SearchCategoryPop pop, String query) {
        pop.search(query);
    }

    /**
     * Default-argument bridge. Bit 2 of mask replaces query with an empty string and bit 4
     * replaces list with null, so mask 4 keeps the keyword but drops the list, and mask 6 drops
     * both.
     */
    public static /* synthetic */ void refreshResultsDefault(
        SearchCategoryPop pop, boolean searching, String query, List list, int mask, Object unused) {
        if ((mask & 2) != 0) {
            query = "";
        }
        if ((mask & 4) != 0) {
            list = null;
        }
        pop.refreshResults(searching, query, list);
    }

    /**
     * Body of the search Single. Candidates are the flat tags whose category is not marked
     * selected. They are ranked best first by fuzzy match of the keyword against the category
     * name, with a cutoff score of 1, then unwrapped back to tags and emitted.
     */
    public static final void queryCategories(SearchCategoryPop pop, String keyword, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        List<CategoryV2ViewModel.SelectedTags> list = pop.categories;
        Collection<CategoryV2ViewModel.SelectedTags> candidates;
        if (list != null) {
            candidates = new ArrayList<>();
            for (CategoryV2ViewModel.SelectedTags selectedTags : list) {
                if (!selectedTags.getCategory().isSelected()) {
                    candidates.add(selectedTags);
                }
            }
        } else {
            candidates = CollectionsKt.emptyList();
        }
        List<BoundExtractedResult<CategoryV2ViewModel.SelectedTags>> sorted = FuzzySearch.extractSorted(keyword, candidates,
            selected -> SearchCategoryPop.getCategoryName(selected), 1);
        Intrinsics.checkNotNullExpressionValue(sorted, "extractSorted(...)");
        List<CategoryV2ViewModel.SelectedTags> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (BoundExtractedResult<CategoryV2ViewModel.SelectedTags> item : sorted) {
            result.add((CategoryV2ViewModel.SelectedTags) item.getReferent());
        }
        // A null or empty categories list ends here with an empty result, which search reports as
        // no match.
        emitter.onSuccess(result);
    }

    /**
     * Subscribing runs queryCategories over the current categories. Success and failure both send
     * a search-return event saying whether anything was found, then refresh the results in search
     * mode.
     */
    public final void search(final String keyword) {
        final Disposable disposable = Single.<List<CategoryV2ViewModel.SelectedTags>>create(
            emitter -> SearchCategoryPop.queryCategories(SearchCategoryPop.this, keyword, emitter)
        ).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<List<CategoryV2ViewModel.SelectedTags>>() {
            @Override
            public void onSuccess(@NotNull List<CategoryV2ViewModel.SelectedTags> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                final boolean hasSearchResult = !data.isEmpty();
                SensorsBridge.INSTANCE.trackClassificationSearchReturn(SearchCategoryPop.this.pageId, SearchCategoryPop.this.pageName, keyword, hasSearchResult);
                SearchCategoryPop.callRefreshResults(SearchCategoryPop.this, true, keyword, data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                SensorsBridge.INSTANCE.trackClassificationSearchReturn(SearchCategoryPop.this.pageId, SearchCategoryPop.this.pageName, keyword, false);
                // On failure the keyword is kept and mask 4 passes a null list, so the results
                // adapter gets an empty list.
                SearchCategoryPop.refreshResultsDefault(SearchCategoryPop.this, true, keyword, null, 4, null);
            }
        });
        // Kept so the next edit or dismiss can dispose it before it delivers.
        this.disposables.add(disposable);
    }

    public final void setData(@NotNull List<CategoryEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Maps each parent with its index through CategoryListBuilder and flattens. For example,
        // parents A(a1, a2) and B(b1) give tags for a1 and a2 with index 0 and child indices 0 and
        // 1, then b1 with index 1 and child index 0.
        this.categories = SequencesKt.toList(SequencesKt.flattenSequenceOfIterable(SequencesKt.mapIndexed(CollectionsKt.asSequence(data), CategoryListBuilder.INSTANCE)));
        // The directory list gets the tree as given, while categories holds only the flattened
        // children for searching.
        getDirectoryAdapter().replaceData(data);
    }

    public final void setListener(@NotNull SearchCategoryPopListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setSelectedItems(@Nullable final List<CategoryV2ViewModel.SelectedTags> items) {
        // Null items count as zero selected.
        int totalCount = items != null ? items.size() : 0;
        TextView tvSelectedNumber = binding.tvSelectedNumber;
        Intrinsics.checkNotNullExpressionValue(tvSelectedNumber, "tvSelectedNumber");
        final class UpdateSelectedCount extends Lambda implements Function0 {
            public final int size;

            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

            public final void update() {
                final SearchCategoryPop pop = SearchCategoryPop.this;
                pop.binding.tvSelectedNumber.setText(String.valueOf(size));
            }

            UpdateSelectedCount(int count) {
                super(0);
                size = count;
            }
        }
        // The count text is set inside the block passed along with the totalCount == 0 condition;
        // for example, three items give the label 3.
        ExtensionsKt.setVisibleOrHide(tvSelectedNumber, totalCount == 0, new UpdateSelectedCount(totalCount));
        // The selected list gets its horizontal layout manager and adapter only on the first call,
        // detected by the missing adapter.
        if (binding.rvSelected.getAdapter() == null) {
            PopSearchCategoryBinding popBinding = binding;
            popBinding.rvSelected.setLayoutManager(new LinearLayoutManager(popBinding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
            binding.rvSelected.setAdapter(getSelectedAdapter());
        }
        getSelectedAdapter().submitList(items);
        RecyclerView rvSelected = binding.rvSelected;
        Intrinsics.checkNotNullExpressionValue(rvSelected, "rvSelected");
        ExtensionsKt.goneIf(rvSelected, items == null || items.isEmpty());
        // While results are shown, the current search is rerun, so results are recomputed against
        // the categories' current selected flags, which queryCategories filters on.
        if (this.isSearching) {
            search(binding.searchView.getSearchKey());
        }
    }

    /**
     * After the window closes, the search key is cleared. Only then are pending handler tasks and
     * running searches cancelled, so nothing queued up to that point runs afterwards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        clearSearch();
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
    }

    public final void onParentSelected(@NotNull String parentId) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        getDirectoryAdapter().refreshByParentId(parentId);
    }

    /**
     * Stores isSearching first, since setSelectedItems reads it. It then passes the mode to the
     * directory list's goneIf and updates the results list and the no-result hint.
     */
    public final void refreshResults(boolean isSearching, String keyword, List<CategoryV2ViewModel.SelectedTags> items) {
        this.isSearching = isSearching;
        RecyclerView rvCategory = binding.rvCategory;
        Intrinsics.checkNotNullExpressionValue(rvCategory, "rvCategory");
        ExtensionsKt.goneIf(rvCategory, isSearching);
        RecyclerView rvResults = binding.rvResults;
        Intrinsics.checkNotNullExpressionValue(rvResults, "rvResults");
        final class SetupResultsList extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

            public final void update() {
                final SearchCategoryPop pop = SearchCategoryPop.this;
                // The results list gets its layout manager and adapter only once, the first time
                // this block runs.
                if (pop.binding.rvResults.getAdapter() == null) {
                    pop.binding.rvResults.setLayoutManager(new LinearLayoutManager(pop.binding.rvResults.getContext()));
                    pop.binding.rvResults.setAdapter(pop.getResultAdapter());
                }
            }

            SetupResultsList() {
                super(0);
            }
        }
        ExtensionsKt.setVisibleOrHide(rvResults, items == null || items.isEmpty(), new SetupResultsList());
        // The adapter always receives a non-null list and the keyword, even for a null items
        // argument.
        getResultAdapter().updateResults(items == null ? CollectionsKt.emptyList() : items, keyword);
        LinearLayout root = binding.reuseNoConnection.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        final class ShowNoResultHint extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

            public final void update() {
                final SearchCategoryPop pop = SearchCategoryPop.this;
                pop.binding.reuseNoConnection.titleTv.setText(ExtensionsKt.getStringRes(R.string.no_relevant_content_found));
                TextView reuseNoneDataDescTv = pop.binding.reuseNoConnection.descTv;
                Intrinsics.checkNotNullExpressionValue(reuseNoneDataDescTv, "reuseNoneDataDescTv");
                ExtensionsKt.goneIf(reuseNoneDataDescTv, false);
                pop.binding.reuseNoConnection.descTv.setText(ExtensionsKt.getStringRes(R.string.try_a_different_search_term));
            }

            ShowNoResultHint() {
                super(0);
            }
        }
        // The hint's condition is false only while searching with no items, such as a term that
        // matches nothing; its block sets the not-found title and the try-another-term
        // description.
        ExtensionsKt.setVisibleOrHide(root, !isSearching || (items != null && !items.isEmpty()), new ShowNoResultHint());
    }

    @Override
    public void showAtLocation(@Nullable View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (this.focusSearchOnShow) {
            // The search box takes focus, and 200 ms later the soft keyboard is shown for it
            // (blankj's no-argument showSoftInput).
            this.binding.searchView.requestFocus();
            // Clearing the handler first also drops a pending debounced search left from earlier
            // typing.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    hideKeyboard();
                }
            }, 200L);
        }
    }

    /**
     * Called from dismiss and from CategoryItemSelectHandler before a picked tag is reported.
     */
    public final void clearSearch() {
        this.binding.searchView.clearSearchKey();
    }
}
