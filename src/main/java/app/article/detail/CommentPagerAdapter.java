/*
 * Supplies the fragments for the article detail's comment pager: a comment list tab and, when
 * requested, a related content tab. Both fragments receive the same entrance argument, and the
 * page count follows the title list chosen in the constructor.
 */
package app.article.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * These indices must match the branches in getItem and the order of tabTitles.
     */
    public static final int TAB_COMMENT = 0;
    public static final int TAB_RELATED = 1;
    @NonNull
    public final String entrance;
    @NonNull
    public final List<String> tabTitles;

    public CommentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull String entrance, boolean showRelated) {
        super(fragmentManager);
        List<String> list;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        this.entrance = entrance;
        if (showRelated) {
            // With showRelated true there are two pages; otherwise only position 0 exists.
            list = CollectionsKt.listOf(new String[]{"评论 0", "相关"});
        } else {
            list = CollectionsKt.listOf("评论 0");
        }
        this.tabTitles = list;
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when a page's fragment does not exist yet, so the
        // arguments set here are what each fragment later reads in onCreate.
        if (i == 0) {
            ArticleDetailCommentFragment articleDetailCommentFragment = new ArticleDetailCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("entrance", this.entrance);
            articleDetailCommentFragment.setArguments(bundle);
            return articleDetailCommentFragment;
        } else if (i == 1) {
            ArticleDetailRelatedContentListFragment relatedContentListFragment = new ArticleDetailRelatedContentListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("entrance", this.entrance);
            relatedContentListFragment.setArguments(bundle2);
            return relatedContentListFragment;
        } else {
            // Reached only for a position beyond the two known pages.
            throw new IndexOutOfBoundsException("illegal fragment type!");
        }
    }

    @Override
    public int getCount() {
        return this.tabTitles.size();
    }

    @NonNull
    public final List<String> getTabTitles() {
        return this.tabTitles;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
