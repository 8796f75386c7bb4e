/*
 * Function object that fills the article-detail extras together with a SpecialColumn, for use with
 * TheRouter's fillParams. The untyped invoke casts to Bundle and delegates to the typed invoke,
 * returning Unit. The typed invoke stores entrance combined with path, the source entrance,
 * article id, community, path, and the column under the generic "data" key. It does not set
 * scroll_to_comment_area. Fields are final and set once by the constructor.
 */
package com.gh.gamecenter.qa.article.detail;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.SpecialColumn;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleDetailWithColumnBundle extends Lambda implements Function1 {
    public final String entrance;
    public final String path;
    public final String sourceEntrance;
    public final String articleId;
    public final CommunityEntity community;
    public final SpecialColumn column;

    public ArticleDetailWithColumnBundle(String entrance, String path, String sourceEntrance, String articleId, CommunityEntity community, SpecialColumn column) {
        // Arity 1 for the single Bundle argument.
        super(1);
        this.entrance=entrance;
        this.path=path;
        this.sourceEntrance=sourceEntrance;
        this.articleId=articleId;
        this.community=community;
        this.column=column;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Bundle argument throws ClassCastException.
        invoke((Bundle) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Only the combined value is stored under "entrance". Path is also stored under its own
        // key.
        bundle.putString("entrance", BaseActivity.combineTitles(this.entrance, this.path));
        bundle.putString("source_entrance", this.sourceEntrance);
        bundle.putString("community_article_id", this.articleId);
        bundle.putParcelable("community_data", this.community);
        bundle.putString("path", this.path);
        // column may be null, because createIntentWithColumn accepts null and its default helper
        // sets it to null. In that case the "data" key holds null.
        bundle.putParcelable("data", this.column);
    }
}
