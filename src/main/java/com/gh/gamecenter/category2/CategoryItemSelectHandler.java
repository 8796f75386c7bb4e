/*
 * Handles a tap on one fuzzy-search result in the category search pop. It reports the pick to
 * analytics and asks the pop's listener whether another tag may be selected. If so, it clears the
 * search box and hands the tag to the listener.
 */
package com.gh.gamecenter.category2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.category2.SearchCategoryPop.SearchCategoryPopListener;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import org.jetbrains.annotations.NotNull;

import app.utils.ToastUtils2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemSelectHandler extends Lambda<Unit> implements Function1<CategoryV2ViewModel.SelectedTags, Unit> {
    public final SearchCategoryPop pop;

    public CategoryItemSelectHandler(SearchCategoryPop pop) {
        super(1);
        this.pop = pop;
    }

    @Override
    public final Unit invoke(@NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 分类搜索结果选中事件
        SensorsBridge sensors = SensorsBridge.INSTANCE;
        String pageId = SearchCategoryPop.getPageId(pop);
        String pageName = SearchCategoryPop.getPageName(pop);
        String keyword = SearchCategoryPop.getBinding(pop).searchView.getSearchKey();
        String name = it.getCategory().getName();
        // The report goes out before the limit check, so a pick that is then refused is still
        // tracked; a null category name is sent as an empty string.
        sensors.reportClassificationSearchReturn(pageId, pageName, keyword, name == null ? "" : name);

        // 选中的回调
        boolean canSelect = false;
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        // With no listener set, canSelect stays false, so the pick is refused with the max-tags
        // toast, just as when the limit is reached.
        if (listener != null) canSelect = listener.canSelectMore();
        if (!canSelect) {
            ToastUtils2.show(ExtensionsKt.getStringRes(R.string.selected_category_tags_max_toast));
            return Unit.INSTANCE;
        }

        // The search key is cleared before the listener hears of the pick.
        SearchCategoryPop.callClearSearch(pop);
        // 回调选中
        SearchCategoryPopListener l = SearchCategoryPop.getListener(pop);
        if (l != null) l.onCategorySelected(it);
        return Unit.INSTANCE;
    }
}
