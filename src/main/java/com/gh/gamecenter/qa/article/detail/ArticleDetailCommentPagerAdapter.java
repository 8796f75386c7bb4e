/*
 * Supplies the tabs under an article: a comment list and, when relatedVisibility is true, a
 * related-content list. The titles list sets the tab count. getItem creates a new fragment for
 * each position and puts the entrance string in its arguments under the key entrance, which
 * ArticleDetailCommentListFragment reads in onCreate.
 */
package com.gh.gamecenter.qa.article.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ArticleDetailCommentPagerAdapter
        extends FragmentPagerAdapter {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Tab positions that match the branches in getItem.
     */
    public static final int TAB_COMMENT = 0;
    public static final int TAB_RELATED = 1;

    @NotNull
    public final String entrance;

    @NotNull
    public final List<String> titles;

    /**
     * @param fragmentManager The fragments manager.
     */
    public ArticleDetailCommentPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull String entrance, boolean relatedVisibility) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        this.entrance = entrance;
        // One title without the related tab and two with it, so getCount returns 1 or 2. The first
        // title always belongs to the comment list at position 0.
        this.titles = relatedVisibility ? CollectionsKt.listOf("评论 0", "相关") : CollectionsKt.listOf("评论 0");
    }

    @NotNull
    public final List<String> getTitles() {
        return this.titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Fragment pagerItem;
        // Any position other than 0 or 1 throws. With a single title the pager only requests
        // position 0.
        if (position != 0) {
            if (position == 1) {
                pagerItem = new ArticleDetailRelatedContentListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("entrance", this.entrance);
                pagerItem.setArguments(bundle);
            } else {
                throw new IndexOutOfBoundsException("illegal fragment type!");
            }
        } else {
            pagerItem = new ArticleDetailCommentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("entrance", this.entrance);
            pagerItem.setArguments(bundle);
        }
        return pagerItem;
    }

    /**
     * Empty holder with no members beyond its two constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
