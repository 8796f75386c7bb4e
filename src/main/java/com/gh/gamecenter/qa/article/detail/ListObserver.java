/*
 * Function object that passes each list from the related-articles LiveData to the adapter's
 * submitList.
 */
package com.gh.gamecenter.qa.article.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.MutableListAdapter;
import com.gh.gamecenter.feature.entity.ArticleEntity;

import java.util.List;

public final class ListObserver extends Lambda implements Function1 {
    /**
     * invoke assigns this to a MutableListAdapter variable, so the adapter type must be one.
     */
    public final ArticleDetailRelatedContentListAdapter adapter;

    public ListObserver(ArticleDetailRelatedContentListAdapter articleDetailRelatedContentListAdapter) {
        super(1);
        this.adapter = articleDetailRelatedContentListAdapter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public final void invoke(List<ArticleEntity> list) {
        MutableListAdapter listAdapter = this.adapter;
        // A null list fails here with an exception instead of reaching submitList.
        Intrinsics.checkNotNull(list);
        listAdapter.submitList(list);
    }
}
